/*
 * Function object that hands back the one fragment given at construction.
 */
package com.go.tou.presentation.map

import androidx.fragment.app.Fragment

internal class FragmentSupplierF(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() : Fragment = fragment
}
