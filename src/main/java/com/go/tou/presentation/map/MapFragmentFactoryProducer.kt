/*
 * Supplies a ViewModelProvider.Factory on demand: the owner is resolved only when invoked, its
 * default factory is used when it offers one, and otherwise the fragment's default factory is
 * used.
 */
package com.go.tou.presentation.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MapFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy here defers resolving the owner until a factory is actually requested.
        val ownerFactory = ownerLazy.value
        return if (ownerFactory is HasDefaultViewModelProviderFactory) {
            ownerFactory.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }

}
