package com.go.tou.presentation.map

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same instance it was built with and keeps a strong reference to it.
     */
    override fun invoke() = fragment
}
