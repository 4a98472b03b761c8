package com.go.tou.presentation.map.map

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store owner from the given producer.
 */
internal class OwnerProviderLambdaH(
    private val producer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    /**
     * The producer runs again on each call; nothing is stored between calls.
     */
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
