/*
 * Chooses the ViewModel factory at call time. It uses the owner's default factory when the owner
 * offers one, and otherwise the fragment's own default factory.
 */
package com.go.tou.presentation.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentFactoryLookup(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value runs the lazy owner's initializer on the first call.
        return  (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.let { owner ->
                 owner.defaultViewModelProviderFactory
              } ?: this.fragment.defaultViewModelProviderFactory
    }
}
