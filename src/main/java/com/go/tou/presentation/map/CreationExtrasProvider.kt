/*
 * Supplies creation extras for building a view model, taking them from the caller's block when it
 * gives any, otherwise from the lazy owner's defaults.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    val block: (() -> CreationExtras?)?,
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A null block, or a block that returns null, forces the lazy owner; an owner without default
     * factory support yields CreationExtras.Empty.
     */
    override fun invoke() = block?.invoke() ?: run {
        viewModelLazy.value
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
