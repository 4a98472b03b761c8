/*
 * Chooses the view model factory, using the lazy owner's default factory when it has one.
 */
package com.go.tou.presentation.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider2(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The first call forces the lazy owner and later calls reuse it; an owner without a default
     * factory falls back to the fragment's default factory.
     */
    override fun invoke() = viewModelLazy.value
        .let { it as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
