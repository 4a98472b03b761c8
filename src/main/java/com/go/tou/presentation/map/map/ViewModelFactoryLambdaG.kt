package com.go.tou.presentation.map.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.t0_2
import c4.g1_2
import c4.i1_2
import c4.n_2

/**
 * Supplies the owner's default view model factory, falling back to the
 * fragment's own default factory.
 */
internal class ViewModelFactoryLambdaG(
    private val fragment: Fragment,
    private val owner: Lazy<i1_2>,
) : Function0<g1_2.c_2> {
    /**
     * When the owner is not an n_2, the fragment's own factory is returned, whatever the owner is.
     */
    override fun invoke(): g1_2.c_2 {
        return (t0_2.a(owner) as? n_2)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
