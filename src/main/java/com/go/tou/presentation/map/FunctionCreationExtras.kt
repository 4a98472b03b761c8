/*
 * Builds creation extras on each call from an optional provider, or from the owner's defaults, or
 * as an empty value, so callers always get a non-null result.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class FunctionCreationExtras(
    private val creationExtrasProvider: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return creationExtrasProvider?.invoke()
            ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    /**
     * The owner is read only when the provider is absent or returns null, so the lazy is not
     * initialized otherwise.
     */
    private val owner: ViewModelStoreOwner
        private get() = ownerLazy.value
}
