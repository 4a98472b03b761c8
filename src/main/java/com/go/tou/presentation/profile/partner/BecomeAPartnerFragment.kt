/*
 * Shows a join screen whose button is enabled only while the checkbox is checked. Tapping the
 * button asks the view model to verify the account, and the tap alone does not navigate. When the
 * view model posts a success event, the fragment opens the news screen and logs an analytics
 * event. The loading state shows or hides the included bar, and an HttpException failure goes to
 * the network error handler.
 */
package com.go.tou.presentation.profile.partner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.charger.map.AnalyticsLogger
import app.charger.map.NetworkErrorHandler
import app.navigation.Screens
import app.resources.DrawableIds
import com.go.tou.databinding.FragmentBecomeAPartnerBinding
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver
import ext.applyVerticalInsetPadding
import ext.fadeIn
import ext.hide
import retrofit2.HttpException
import ui.viewBinding

@AndroidEntryPoint
class BecomeAPartnerFragment
  : HiltPartnerFragment(DrawableIds.fragment_become_a_partner), View.OnClickListener {

    // Built from the fragment's view through BecomeAPartnerBindingFactory.
    val binding: FragmentBecomeAPartnerBinding by
    viewBinding(BecomeAPartnerBindingFactory)

    val viewModel: BecomeAPartnerViewModel by viewModels()

    // The join button is only active while the checkbox is checked
    private fun updateJoinButton() {
        if (binding.checkBox.isChecked) with(binding.actionButton) { enableButton() }
        else with(binding.actionButton) { disableButton() }
    }

    override fun setupObservers() {
        // Navigation and the analytics event happen only after verification succeeds, never on the
        // tap itself, and once for each success.
        viewModel.joinEnabled.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                router.navigate(Screens.openNews())
                AnalyticsLogger.logEvent("become_a_partner_join_clicked")
            }
        })

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) binding.includedBar.root.fadeIn()
            else binding.includedBar.root.hide()
        }

        viewModel.failureState.observe(viewLifecycleOwner) { event ->
            (event.content as HttpException?)?.let {
                NetworkErrorHandler.handleNetworkError(it, requireContext()) {
                }
            }
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        binding.checkBox.setOnCheckedChangeListener { _, _ -> updateJoinButton() }
        // Sets the button state once at the start, since the listener fires only on later changes,
        // so an unchecked box starts with a disabled button.
        updateJoinButton()
    }

    override fun hideKeyboard() {
        val main = binding.main
        main.applyVerticalInsetPadding()
    }

    override fun setupData() {
        binding.imageView.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    // setupData registers this fragment as the click listener for both views, so the clicked view
    // picks the action: the image navigates back and the button starts verification.
    override fun onClick(v: View?) {
        if (v == binding.imageView) {
            router.navigateBack()
        } else if (v == binding.actionButton) {
            viewModel.joinPartner()
        }
    }
}
