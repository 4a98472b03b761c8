package com.go.tou.presentation.map

import androidx.fragment.app.Fragment

/**
 * Always returns the fragment it was built with; nothing is created per call.
 */
class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
