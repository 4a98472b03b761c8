/*
 * Supplies creation extras on each call. It uses the given provider's result, or the owner's
 * default extras when the provider is absent or returns null, or CreationExtras.Empty.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtras(
    private val creationExtrasProvider: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return creationExtrasProvider?.invoke()
            ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    /**
     * Backed by the lazy, so the owner is touched only on fallback.
     */
    private val owner: ViewModelStoreOwner
        private get() = ownerLazy.value
}
