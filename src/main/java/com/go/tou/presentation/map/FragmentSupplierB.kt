/*
 * Returns the captured fragment unchanged each time it is invoked.
 */
package com.go.tou.presentation.map

import androidx.fragment.app.Fragment

internal class FragmentSupplierB(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() : Fragment = fragment
}
