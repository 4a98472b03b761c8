package com.go.tou.presentation.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The lazy is read on each call, not when this object is constructed. Reading the store
     * forces the lazy owner once; later calls reuse that owner.
     */
    override fun invoke() = viewModelLazy.value.viewModelStore
}
