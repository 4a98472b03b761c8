/*
 * Returns the lazy owner's view model store on each call, creating the owner on first use.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider4(val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = viewModelLazy.value.viewModelStore
}
