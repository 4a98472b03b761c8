/*
 * Picks the factory used to create ViewModels, taking the owner's default factory when the owner
 * provides one and otherwise the fragment's default.
 */
package com.go.tou.presentation.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This is evaluated on every invoke, and the chosen factory is not cached.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.let { owner ->
            owner.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
