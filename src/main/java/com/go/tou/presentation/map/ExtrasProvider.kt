/*
 * Supplies ViewModel creation extras lazily, so the store owner is only resolved when extras are
 * actually requested.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProvider(private val creationExtrasProvider: (() -> CreationExtras)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * The fallback order is the explicit provider, then the owner's default extras if it has any,
     * then CreationExtras.Empty, so the result is never null.
     */
    override fun invoke(): CreationExtras = creationExtrasProvider?.invoke()
        ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty

    private val owner: ViewModelStoreOwner
        get() = ownerLazy.value
}
