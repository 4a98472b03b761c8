/*
 * Wraps a fixed fragment as a lambda that returns that same instance.
 */
package com.go.tou.presentation.map

import androidx.fragment.app.Fragment

internal class FragmentReturner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
