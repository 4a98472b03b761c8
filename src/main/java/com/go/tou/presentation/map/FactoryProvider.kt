package com.go.tou.presentation.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.t0_2
import c4.HasDefaultViewModelProviderFactory
import c4.ViewModelProvider
import c4.ViewModelStoreOwner

class FactoryProvider(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Prefers the owner's own default factory. Owners without HasDefaultViewModelProviderFactory
     * get the fragment's default factory instead.
     */
    override fun invoke() = t0_2.a(viewModelLazy)
        .let { it as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
