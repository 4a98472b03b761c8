/*
 * Wraps FragmentBecomeAPartnerBinding.bind as a function from View, handed to viewBinding in the
 * partner fragment.
 */
package com.go.tou.presentation.profile.partner

import android.view.View
import com.go.tou.databinding.FragmentBecomeAPartnerBinding

object BecomeAPartnerBindingFactory : (View) -> FragmentBecomeAPartnerBinding {
    override fun invoke(view: View): FragmentBecomeAPartnerBinding {
        return FragmentBecomeAPartnerBinding.bind(view)
    }
}
