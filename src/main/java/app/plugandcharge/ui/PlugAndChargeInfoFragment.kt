/*
 * Plug and charge info screen with two modes, chosen by the arguments that newInstance writes.
 * With a reservation id, it shows a button that opens the plug and charge screen for that
 * reservation. Without one, it shows a switch seeded from the stored activation flag, and each
 * toggle sends the new state back through the router under a result key.
 */
package app.plugandcharge.ui

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.navigation.Screens
import com.go.tou.R
import com.go.tou.databinding.FragmentPlugAndChargeInfoBinding
import ext.hide
import ext.performHaptic
import ext.show
import ui.viewBinding

class PlugAndChargeInfoFragment :
    ChargingInfoBaseFragment(R.layout.fragment_plug_and_charge_info),
    View.OnClickListener {

    /**
     * Bundle.getLong returns 0 when the key is absent; newInstance always writes the key and
     * stores -1 for a null id.
     */
    private val reservationId: Long? by lazy { arguments?.getLong("RESERVATION_ID") }

    private val binding by viewBinding(InfoBindingFunction)

    companion object FACTORY {
        fun newInstance(reservationId: Long?, isActivated: Boolean): PlugAndChargeInfoFragment {
            val fragment = PlugAndChargeInfoFragment()
            val args = Bundle()
            args.putBoolean("IS_PLUG_AND_CHARGE_ACTIVATED", isActivated)
            args.putLong("RESERVATION_ID", reservationId ?: -1)
            fragment.arguments = args
            return fragment
        }
    }

    private fun onPlugAndChargeToggled(button: CompoundButton, isChecked: Boolean) {
        performHaptic()
        // The button argument is unused; only the checked state is sent as the result.
        router.sendResult("CAR_PLUG_AND_CHARGE_KEY", isChecked)
    }

    override fun bindListeners() {
        binding.backButton.setOnClickListener(this)
        binding.openPlugAndChargeButton.setOnClickListener(this)
    }

    override fun initViews(inflatedView: View, args: Bundle?) {
        // -1 is stored when the fragment was created without a reservation id
        if (reservationId != -1L) {
            binding.openPlugAndChargeButton.show()
            binding.toggleContainer.hide()
        } else {
            binding.openPlugAndChargeButton.hide()
            binding.toggleContainer.show()

            val isActivated = arguments?.getBoolean("IS_PLUG_AND_CHARGE_ACTIVATED", false) ?: false
            binding.plugAndChargeSwitch.isChecked = isActivated
        }

        // The listener is registered after isChecked is assigned, so seeding the switch from the
        // arguments does not send a result.
        binding.plugAndChargeSwitch.setOnCheckedChangeListener { button, isChecked ->
            onPlugAndChargeToggled(button, isChecked)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backButton -> router.goBack()
            binding.openPlugAndChargeButton ->
                router.replaceWith(Screens.openPlugAndCharge(arguments?.getLong("RESERVATION_ID")))
        }
    }

    override fun onViewDestroy() {
    }

    private object InfoBindingFunction : (View) -> FragmentPlugAndChargeInfoBinding {
        override fun invoke(rootView: View): FragmentPlugAndChargeInfoBinding =
            FragmentPlugAndChargeInfoBinding.bind(rootView)
    }
}
