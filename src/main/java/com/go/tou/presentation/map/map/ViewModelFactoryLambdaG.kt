package com.go.tou.presentation.map.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Supplies the owner's default view model factory, falling back to the
 * fragment's own default factory.
 */
internal class ViewModelFactoryLambdaG(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * When the owner is not an HasDefaultViewModelProviderFactory, the fragment's own factory is returned, whatever the owner is.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
