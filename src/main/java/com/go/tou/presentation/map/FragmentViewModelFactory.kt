/*
 * Yields the ViewModel factory lazily, taking the owner's default factory when it has one and
 * otherwise the fragment's default.
 */
package com.go.tou.presentation.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactory(
    internal val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Each call reads the lazy owner, so the first call triggers its initializer.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.let { owner ->
            owner.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
