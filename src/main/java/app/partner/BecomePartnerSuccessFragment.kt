/*
 * Shows a layout whose only behaviour is an action button that leaves the screen through
 * router.navigateBack; the fragment itself is the click listener, registered in setupData, while
 * the other setup hooks do nothing.
 */
package app.partner

import android.os.Bundle
import android.view.View
import com.go.tou.R
import com.go.tou.databinding.FragmentBecomeAPartnerSuccessBinding
import ui.BaseFragment
import ui.viewBinding

class BecomePartnerSuccessFragment : BaseFragment(R.layout.fragment_become_a_partner_success), View.OnClickListener {

    val binding by viewBinding(FragmentBecomeAPartnerSuccessBinding::bind)

    override fun setupObservers() {

    }

    override fun setupViews(inflatedView: View, args: Bundle?) {

    }

    override fun setupData() {
        binding.actionButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        with(binding) {
            if (v == actionButton) {
                router.navigateBack()
            }
        }
    }
}
