/*
 * Forwards to the given owner provider on every call, without caching the returned owner.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerSupplier(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}
