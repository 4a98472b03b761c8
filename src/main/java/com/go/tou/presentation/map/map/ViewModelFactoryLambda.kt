package com.go.tou.presentation.map.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default view model factory, falling back to the
 * fragment's own default factory.
 */
internal class ViewModelFactoryLambda<VS : ViewModelStoreOwner>(
    private val fragment: Fragment,
    private val owner: Lazy<VS>
) : () -> ViewModelProvider.Factory {
    /**
     * If the owner is not a HasDefaultViewModelProviderFactory, the fragment's factory is used
     * even when the owner is another object.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the owner's default factory when it has one. Otherwise it falls back to the
        // fragment's default factory.
        return owner.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
