package com.go.tou.presentation.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Reading the store forces the lazy owner once; later calls reuse that owner.
        return ownerLazy.value.viewModelStore
    }

}
