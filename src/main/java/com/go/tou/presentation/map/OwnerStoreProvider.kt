/*
 * Returns the lazily resolved owner's ViewModelStore, deferring creation of the owner until the
 * store is first requested.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }

    private val owner: ViewModelStoreOwner
        private get() = ownerLazy.value
}
