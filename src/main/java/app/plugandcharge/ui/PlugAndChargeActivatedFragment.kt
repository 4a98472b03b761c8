/*
 * Fragment with no view setup of its own: it binds its layout and sends clicks on its back icon
 * and confirm button through the shared router.
 */
package app.plugandcharge.ui

import android.os.Bundle
import android.view.View
import app.navigation.Screens
import com.go.tou.R
import com.go.tou.databinding.FragmentPlugAndChargeActivatedBinding
import ui.viewBinding

class PlugAndChargeActivatedFragment :
    ChargingBaseFragment(R.layout.fragment_plug_and_charge_activated),
    View.OnClickListener {

    private val binding by viewBinding(ActivatedBindingFunction)

    override fun bindListeners() {
        binding.rightIcon.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    override fun initViews(inflatedView: View, args: Bundle?) {
    }

    /**
     * Views are compared with the bound views, so clicks on any other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.rightIcon -> router.goBack()
            binding.confirmButton -> router.navigateTo(Screens.plugAndChargeActivatedScreen())
        }
    }

    override fun onViewDestroy() {
    }

    /**
     * Function object given to the viewBinding delegate, so the binding is created from the
     * fragment's root view.
     */
    private object ActivatedBindingFunction : (View) -> FragmentPlugAndChargeActivatedBinding {
        override fun invoke(rootView: View): FragmentPlugAndChargeActivatedBinding =
            FragmentPlugAndChargeActivatedBinding.bind(rootView)
    }
}
