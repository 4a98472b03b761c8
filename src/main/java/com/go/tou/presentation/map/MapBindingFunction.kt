package com.go.tou.presentation.map

import android.view.View
import com.go.tou.databinding.FragmentMapBinding

/**
 * Binds an already inflated view; it does not inflate the layout.
 */
internal object MapBindingFunction : (View) -> FragmentMapBinding {
    override operator fun invoke(p0: View): FragmentMapBinding = FragmentMapBinding.bind(p0)
}
