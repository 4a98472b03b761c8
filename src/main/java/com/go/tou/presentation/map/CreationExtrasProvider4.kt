package com.go.tou.presentation.map

import androidx.fragment.app.t0_2
import c4.HasDefaultViewModelProviderFactory
import c4.ViewModelStoreOwner
import e4.CreationExtras

class CreationExtrasProvider4(
    val block: (() -> CreationExtras?)?,
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null result from block wins. If block is absent or returns null, the owner's defaults
     * are used.
     */
    override fun invoke() = block?.invoke() ?: run {
        // Owners without HasDefaultViewModelProviderFactory fall back to CreationExtras.Empty,
        // never null.
        t0_2.a(viewModelLazy)
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
