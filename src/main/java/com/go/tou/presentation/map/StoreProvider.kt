package com.go.tou.presentation.map

import androidx.fragment.app.t0_2
import c4.ViewModelStore
import c4.ViewModelStoreOwner

class StoreProvider(val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The lazy is read on each call, not when this object is constructed.
     */
    override fun invoke() = t0_2.a(viewModelLazy).viewModelStore
}
