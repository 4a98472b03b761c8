/*
 * Shows the signed-in user's profile (name, avatar, car image, bonus, wallet, hours, level) and
 * routes the profile's buttons to other screens. Data flows one way: refreshUser is triggered on
 * resume and on pull-to-refresh, and the userInfo observer redraws the views through bindUser. The
 * loading observer drives the refresh spinner, and failures go to the shared network error
 * handler. Every clickable view uses this fragment as its listener, and onClick picks the
 * destination by comparing the clicked view with the binding's views.
 */
package com.go.tou.presentation.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.go.tou.R
import com.go.tou.data.database.UserEntity
import com.go.tou.databinding.FragmentProfileBinding
import ext.DimenUtils
import ext.applyVerticalInsetPadding
import ext.hide
import ext.loadUrlCenterCrop
import ext.setSwipeRefreshOffset
import ext.show
import app.navigation.Screens
import retrofit2.HttpException
import app.support.SupportBottomSheet
import app.charger.map.AnalyticsLogger
import app.charger.map.NetworkErrorHandler
import ui.viewBinding

class ProfileFragment : ProfileBaseFragment(
    R.layout.fragment_profile
), View.OnClickListener {

    val binding by viewBinding(FragmentProfileBinding::bind)
    private val viewModel: ProfileViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    private fun bindUser(user: UserEntity) {
        // First and last name are shown on two separate lines.
        binding.tvUserNamePro.text = "${user.firstName}\n${user.lastName}"

        binding.ivProfilePhoto.loadUrlCenterCrop(user.avatarUrl, R.drawable.ic_profile_placeholder)

        binding.ivCarIll.loadUrlCenterCrop(user.carModel?.imageUrl, R.drawable.ic_car_placeholder)

        binding.tvBonus.text = "${user.bonusBalance}"
        // A missing wallet counts as 0, so the negative-balance hint below stays hidden.
        val wallet = user.customerWallet?.amount ?: 0f
        binding.tvMoney.text =
            String.format("%1\$.1f", wallet).replace(",", ".")
        // Shows "---" when the user has no wallet.
        binding.tvHours.text = "${user.customerWallet?.getUnitsStrFromWallet(requireContext()) ?: "---"}"
        // Same one-decimal, dot-separated formatting as the wallet amount.
        binding.tvLevel.text = "${String.format("%1.1f", user.level)}".replace(",", ".")

        // The spend description appears only while the wallet amount is below zero.
        if (wallet < 0) binding.tvSpendDesc.show()
        else binding.tvSpendDesc.hide()

    }
    private fun showModalBottomSheet() {
        SupportBottomSheet().show(
            requireActivity().supportFragmentManager,
            "ModalBottomSheet"
        )
    }


    override fun setupObservers() {
        // Null users are ignored, so the views keep the last bound values.
        viewModel.userInfo.observe(viewLifecycleOwner) { it?.let(::bindUser) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.ptrProfile.isRefreshing = it }
        viewModel.failureState.observe(viewLifecycleOwner) {
            // A null content is skipped; otherwise the exception goes to the shared handler with
            // an empty callback.
            val exception = it.content as HttpException?
            exception?.let {
                NetworkErrorHandler.handleNetworkError(it, requireContext()) {}
            }
        }
    }


    override fun setupViews(inflatedView: View, args: Bundle?) {
        // The spinner is turned off by the loading observer, not here.
        binding.ptrProfile.setOnRefreshListener { viewModel.refreshUser() }

    }

    override fun hideKeyboard(){
        binding.svProfile.applyVerticalInsetPadding()
        // Moves the refresh indicator down by 40dp, converted to pixels.
        binding.ptrProfile.setSwipeRefreshOffset(DimenUtils.dpToPx(40))
    }
    override fun setupData() {
        // Each view registered here needs a matching branch in onClick, or its click falls through
        // to the else branch and does nothing.
        binding.btnMyPoints.setOnClickListener(this)
        binding.btnOblaNor.setOnClickListener(this)
        binding.cvYourWallet.setOnClickListener(this)
        binding.cvMyCars.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        binding.btnArchive.setOnClickListener(this)
        binding.btnContact.setOnClickListener(this)
        binding.btnInvite.setOnClickListener(this)
        binding.btnPaymentMethod.setOnClickListener(this)
        binding.topUpLayout.setOnClickListener(this)
        binding.btnSettings.setOnClickListener(this)
        binding.btnFaq.setOnClickListener(this)
        binding.btnHelp.setOnClickListener(this)
        binding.btnNews.setOnClickListener(this)
        binding.imgNotification.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnMyPoints -> router.navigateTo(Screens.openSurvey())
            binding.btnOblaNor -> router.navigateTo(Screens.openOblaNor())
            binding.cvYourWallet -> router.navigateTo(Screens.openWallet())
            binding.cvMyCars -> router.navigateTo(Screens.openCarList())
            binding.btnArchive -> router.navigateTo(Screens.openArchive())
            binding.btnInvite -> router.navigateTo(Screens.openInvitation())
            // The edit button opens the same settings screen as btnSettings.
            binding.btnEdit -> router.navigateTo(Screens.openSettings())
            binding.btnSettings -> router.navigateTo(Screens.openSettings())
            binding.btnContact -> router.navigateTo(Screens.openContact())
            binding.btnPaymentMethod -> router.navigateTo(Screens.openPaymentMethod())
            binding.topUpLayout -> router.navigateTo(Screens.openWalletTopUp(null, null))
            binding.btnFaq -> router.navigateTo(Screens.openFaq())
            binding.btnHelp -> showModalBottomSheet()
            binding.btnNews -> {
                // Only an explicit false opens the partner screen and logs the event; true, or no
                // user loaded yet, opens news.
                if(viewModel.userInfo.value?.becomePartner == false) {
                    AnalyticsLogger.logEvent("become_a_partner_screen_opened")
                    router.navigateTo(Screens.openPartner())
                } else {
                    router.navigateTo(Screens.openNews())
                }
            }
            binding.imgNotification -> router.navigateTo(Screens.openNotification())
            else -> return
        }
    }

    override fun onResume() {
        // Refreshes the user on every resume, so data changed on other screens shows up when the
        // user returns.
        viewModel.refreshUser()
        super.onResume()
    }

}
