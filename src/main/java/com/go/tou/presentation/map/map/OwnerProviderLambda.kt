package com.go.tou.presentation.map.map

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store owner from the given producer.
 */
internal class OwnerProviderLambda(
    private val producer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer on every invocation, so any caching is left to the caller.
     */
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
