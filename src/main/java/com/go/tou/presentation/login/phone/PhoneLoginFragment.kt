/*
 * A submit tap stores the trimmed number in phoneNumber and starts the captcha. A successful
 * captcha result is parsed and handed to the view model together with that number. The view
 * model's events then drive the screen: a sent code starts the countdown and navigates, the
 * countdown toggles the submit button, and failures fill the error text. phoneNumber is the state
 * shared by the click, the captcha callback and the navigation, so it must be set before either of
 * them runs.
 */
package com.go.tou.presentation.login.phone

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.LoginFormBinding2
import app.navigation.Screens
import com.geetest.captcha.GTCaptcha4Client
import com.go.tou.R
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.requestbody.GTCaptcha4Response
import com.go.tou.data.network.rest.requestbody.PhoneVerificationType
import com.squareup.moshi.Moshi
import ext.fadeIn
import ext.hide
import ext.show
import ext.showKeyboard
import javax.inject.Inject
import org.threeten.bp.Duration
import ui.viewBinding

/**
 * Phone number entry: after the captcha, a code is requested by SMS and the code screen opens for
 * the number. The 30-second countdown keeps the button from requesting another code too soon.
 */
class PhoneLoginFragment : HiltPhoneFragment(R.layout.fragment_login_phone), View.OnClickListener {

    val binding by viewBinding(LoginFormBinding2::bind)

    private val viewModel by viewModels<LoginPhoneViewModel>()
    @Inject lateinit var gtCaptcha4Client: GTCaptcha4Client

    private var phoneNumber: String? = null

    override fun setupData() {
        binding.submitButton.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
    }

    override fun setupViews(root: View, savedInstanceState: Bundle?) {
        binding.inputEditText.showKeyboard()
    }

    override fun setupObservers() {
        // Each result is consumed once through getContentIfNotHandled. A result delivered again to
        // a new observer, as after rotation, does not restart the countdown or navigate a second
        // time.
        viewModel.sendResult.observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled()?.also {
                viewModel.startCountdown(Duration.ofSeconds(30))
                hideKeyboard()
                router.navigateTo(Screens.openPhoneVerification(phoneNumber!!))
            }
        }

        viewModel.countdownSeconds.observe(viewLifecycleOwner) { seconds ->
            if (seconds != null) {
                // A non-null value means a countdown is running and the label shows the seconds
                // left. null restores the normal label and the enabled button.
                binding.submitButton.disableButton()
                binding.submitButton.text = getString(R.string.resend_sms_countdown, seconds.toString())
            } else {
                binding.submitButton.enableButton()
                binding.submitButton.text = getString(R.string.login_phone_submit)
            }
        }

        viewModel.failureState.observe(viewLifecycleOwner) {
            // Failures are cast to GTUHttpException to reach customMessage, and any other type
            // would throw here.
            it.getContentIfNotHandled()?.also { failure -> showError((failure as GTUHttpException).customMessage) }
        }

        viewModel.errorState.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.also { error -> showError(error.toString()) }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            binding.inputPanel.root.let { if (loading) it.fadeIn() else hide(it) }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Blank input, such as spaces only, trims to empty and is ignored without an error
            // message.
            binding.submitButton -> binding.inputEditText.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.also {
                // The previous error is hidden before a new attempt.
                hide(binding.errorText)
                phoneNumber = it
                gtCaptcha4Client
                    .addOnSuccessListener { flag, rid -> onCaptchaResult(flag, rid) }
                    .addOnFailureListener { error -> showError(error) }
                    .verifyWithCaptcha()
            }
            binding.closeImage -> {
                hideKeyboard()
                router.exit()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        gtCaptcha4Client.configurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        gtCaptcha4Client.destroy()
    }

    private fun showError(message: String?) {
        binding.errorText.text = message
        show(binding.errorText)
    }

    private fun onCaptchaResult(flag: Boolean, rid: String?) {
        // A false flag or a null rid ends here without a request. Otherwise rid is JSON parsed
        // into GTCaptcha4Response by a fresh Moshi. A null parse result sends nothing, and
        // malformed JSON throws from fromJson.
        if (flag) Moshi.Builder().build().adapter(GTCaptcha4Response::class.java).fromJson(rid ?: return)?.also {
            viewModel.sendVerificationCode(phoneNumber!!, PhoneVerificationType.SMS, it)
        }
    }
}
