/*
 * Lambda that yields the ViewModelStore of a lazily resolved owner, initializing that owner on the
 * first call.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStore(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
