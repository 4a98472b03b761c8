/*
 * Picks the view model factory for a lazily found owner, preferring the owner's default factory
 * and otherwise the fragment's.
 */
package app.timetable

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default [ViewModelProvider.Factory], falling back to the
 * fragment's own default factory.
 */
internal class DefaultFactoryProviderAlt(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner lacking HasDefaultViewModelProviderFactory yields null, which sends the elvis
        // to the fragment's default factory.
        return owner.value.let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory)
                storeOwner.defaultViewModelProviderFactory else
                    null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
