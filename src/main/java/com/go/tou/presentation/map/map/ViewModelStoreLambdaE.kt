package com.go.tou.presentation.map.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved store owner.
 */
internal class ViewModelStoreLambdaE(
    private val owner: kotlin.Lazy<ViewModelStoreOwner>,
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    /**
     * The store is fetched from the owner on each call rather than held in this class.
     */
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
