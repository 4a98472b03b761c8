/*
 * Runs a plug-and-charge confirmation screen for one reservation. The reservation id comes from
 * the fragment arguments. The view model loads the car and charger info for it, and the screen
 * fills in the car image, title, charger card and two consent texts. Apply stays enabled only
 * while both consent boxes are checked, and it asks the view model to confirm the reservation. A
 * successful result opens the content screen, and failures show dialogs chosen by HTTP code.
 */
package com.go.tou.presentation.plugandcharge.confirm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.go.tou.data.network.rest.responsebody.CustomerEV
import com.go.tou.databinding.FragmentPlugAndChargeConfirmBinding
import com.google.android.material.checkbox.MaterialCheckBox
import app.ui.dialogs.DialogHelper
import event.EventObserver
import ext.fadeIn
import ext.hide
import ext.loadUrlCenterCrop
import app.navigation.Screens
import app.charger.map.NetworkErrorHandler
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.StringResourceIds
import ui.viewBinding

class PlugAndChargeConfirmFragment: PlugAndChargeConfirmBaseFragment(DrawableIds.fragment_plug_and_charge_confirm),
    View.OnClickListener {
    private val binding by viewBinding(FragmentPlugAndChargeConfirmBinding::bind)
    private val viewModel by viewModels<PlugAndChargeConfirmViewModel>()
    /**
     * Falls back to 0 when the fragment has no arguments. Bundle.getLong also returns 0 when the
     * key is absent, so newInstance(null) gives an id of 0.
     */
    private val reservationId by lazy { arguments?.getLong(RESERVATION_ID) ?: 0L }

    companion object Factory {
        private const val RESERVATION_ID = "RESERVATION_ID"

        fun newInstance(reservationId: Long?): PlugAndChargeConfirmFragment {
            val fragment = PlugAndChargeConfirmFragment()
            val args = Bundle()
            // The id is stored only when it is non-null. Otherwise the bundle stays empty, and the
            // lazy reservationId reads it as 0.
            reservationId?.let { args.putLong(RESERVATION_ID, reservationId) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The box and state arguments are ignored. Both handlers just recompute the Apply state from
     * the two boxes.
     */
    private fun onFirstCheckChanged(checkBox: MaterialCheckBox, value: Int){
       updateConfirmButton()
    }

    private fun onSecondCheckChanged(checkBox: MaterialCheckBox, value: Int){
        updateConfirmButton()
    }

    private fun showCarInfo(carInUse: CustomerEV) {
        binding.ivCarIll.loadUrlCenterCrop(
            carInUse.imageUrl,
            ColorIds.car_placeholder
        )
        binding.titleText.text = getString(StringResourceIds.plug_and_charge_car_title, carInUse.evName)
    }

    /**
     * Apply is enabled only while both consent boxes are checked; the screen starts with this and
     * each box calls it when it changes.
     */
    private fun updateConfirmButton() {
        if (binding.fastChargeBox.isChecked && binding.slowChargeBox.isChecked) {
            binding.applyButton.enableButton()
        } else {
            binding.applyButton.disableButton()
        }
    }

    override fun setupObservers() {
        // Null info changes nothing on screen. The order number from the charger info is put into
        // the first consent text.
        viewModel.plugAndChargeInfoLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showCarInfo(it.customerEV)
                binding.chargerCard.setPlugAndChargeInfo(it.shortChargerInfo)
                binding.fastChargeBox.text = getString(StringResourceIds.plug_and_charge_order_consent, it.shortChargerInfo.orderNumberId)
                binding.slowChargeBox.text = getString(StringResourceIds.plug_and_charge_second_consent)
            }
        }
        // Navigation happens only when getContentIfNotHandled returns content. The value true
        // itself is not checked.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                router.navigateTo(Screens.instance.openContent())
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) binding.toolbar.root.fadeIn() else binding.toolbar.root.hide()
        }
        // This observer and failureState use the view lifecycle as owner, so they follow the
        // view's lifetime rather than the fragment's.
        viewModel.errorState.observe(viewLifecycleOwner) {
            DialogHelper.showTextMessage(message = it.toString(), context = binding.root.context)
        }
        // A code of 400 shows the bad-request dialog and 409 shows the conflict dialog. Any other
        // code goes to the general network error handler, with an empty callback.
        viewModel.failureState.observe(viewLifecycleOwner, EventObserver { ex ->
            when (ex.code()) {
                400 -> DialogHelper.showMessageDialog(
                    getString(StringResourceIds.plug_and_charge_bad_request_title),
                    getString(StringResourceIds.plug_and_charge_bad_request_message),
                    context = binding.root.context
                )
                409 -> DialogHelper.showMessageDialog(
                    getString(StringResourceIds.plug_and_charge_conflict_title),
                    getString(StringResourceIds.plug_and_charge_conflict_message),
                    context = binding.root.context
                )
                else -> NetworkErrorHandler.handleNetworkError(ex, requireContext()) { }
            }
        })
        // Starts the info load after every observer is registered. It uses the same reservationId
        // that Apply later confirms.
        viewModel.loadPlugAndChargeInfo(reservationId)
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        binding.fastChargeBox.addOnCheckedStateChangedListener { checkBox, value -> onFirstCheckChanged(checkBox, value) }
        binding.slowChargeBox.addOnCheckedStateChangedListener { checkBox, value -> onSecondCheckChanged(checkBox, value) }
        updateConfirmButton()
    }

    override fun setupData() {
        binding.leftIcon.setOnClickListener(this)
        binding.resetButton.setOnClickListener(this)
        binding.applyButton.setOnClickListener(this)
    }

    /**
     * Back exits the router, and Reset opens the car list. Apply sends the confirmation for the
     * current reservationId.
     */
    override fun onClick(view: View?) {
        if (view == binding.leftIcon) {
            router.exit()
        } else if (view == binding.resetButton) {
            router.navigateTo(Screens.instance.openCarList())
        } else if (view == binding.applyButton) {
            viewModel.confirmReservation(reservationId)
        }
    }

}
