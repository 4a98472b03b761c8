/*
 * Runs the phone code-entry screen: a hidden six-digit input mirrors each typed digit into six
 * inflated chip views and, once six digits are present, asks PhoneVerificationViewModel to verify
 * them, then routes by the returned login to the main screen, to the name screen or back to an
 * empty input. The submit button is a resend control locked by a 30-second countdown from the view
 * model; pressing it runs a GeeTest captcha, and the captcha's JSON result goes with the resend
 * request, by SMS the first time and by call afterwards. An SMS user-consent flow, with its
 * receiver registered between onStart and onStop, can fill the input from an incoming message,
 * which then takes the same verification path.
 */
package com.go.tou.presentation.login.phone.verification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.geetest.captcha.GTCaptcha4Client
import com.go.tou.R
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.requestbody.GTCaptcha4Response
import com.go.tou.data.network.rest.requestbody.NewLoginRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationType
import app.binding.SearchFormBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.squareup.moshi.Moshi

import app.ui.dialogs.DialogHelper

import ext.DimenUtils
import ext.Logger
import ext.addInputFilter
import ext.fadeIn
import ext.fadeOutGone
import ext.getColorCompat
import ext.hide
import ext.hideKeyboard
import ext.show
import ext.showKeyboard

import javax.inject.Inject

import app.navigation.Screens

import org.threeten.bp.Duration

import text.SimpleTextWatcher
import ui.viewBinding


class PhoneVerificationFragment : HiltVerificationFragment(R.layout.fragment_login_phone_verify_new), View.OnClickListener {

    val binding by viewBinding(SearchFormBinding::bind)

    private val viewModel by viewModels<PhoneVerificationViewModel>()
    @Inject lateinit var gtCaptcha4Client: GTCaptcha4Client

    /**
     * Holds six chip views built by setupCodeInput, one per code digit; index i shows the i-th
     * typed character.
     */
    private val digitViews = ArrayList<View>()

    private var phoneNumber: String? = null
    /**
     * Counts resend requests plus one: 1 means the next resend goes by SMS, 2 or more means by
     * call, and the same threshold picks the button labels.
     */
    private var attemptCount = 1

    companion object {
        /**
         * The number is stored under "PHONE_NUMBER", which setupViews reads; the later !! uses
         * depend on the fragment being created here.
         */
        fun newInstance(phoneNumber: String) =
            PhoneVerificationFragment().apply { arguments = Bundle().apply { putString("PHONE_NUMBER", phoneNumber) } }
    }

    override fun setupData() {
        with(binding) {
            contentRow.setOnClickListener(this@PhoneVerificationFragment)
            icon.setOnClickListener(this@PhoneVerificationFragment)
            submitButton.setOnClickListener(this@PhoneVerificationFragment)
        }
    }

    override fun setupObservers() {
        viewModel.countdownSeconds.observe(viewLifecycleOwner) { seconds -> updateCountdown(seconds) }

        // Each time the screen opens, the first resend is offered only after a 30-second wait.
        viewModel.startCountdown(Duration.ofSeconds(30))

        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled()?.also { newLogin ->
                if (newLogin.verificated == false) {
                    // Clearing the input fires codeTextWatcher, which empties the chips and starts
                    // fading the hint out, so the reset below must come after this line.
                    binding.searchInput.text = null
                    // The fade-out left the hint transparent: it is stopped and made opaque again.
                    binding.hintText.animate().cancel()
                    binding.hintText.alpha = 1f
                    show(binding.hintText)
                } else newLogin.registrationToken.let { token ->
                    if (token.isNullOrEmpty()) {
                        hideKeyboard()
                        router.newRootScreen(Screens.openMainNavigation())
                    } else {
                        hideKeyboard()
                        router.navigateTo(Screens.openLoginName(phoneNumber!!, token.toString()))
                    }
                }
            }
        }

        // Each completed resend locks the button for another 30 seconds.
        viewModel.resendResult.observe(viewLifecycleOwner) {
            viewModel.startCountdown(Duration.ofSeconds(30))
        }

        viewModel.failureState.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.also { failure ->
                val message = (failure as GTUHttpException).customMessage
                DialogHelper.showTextMessage(message = message, context = binding.root.context)
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            error.getContentIfNotHandled()?.also { DialogHelper.showTextNotice(binding.root.context, it.toString()) }
        }

        // The toolbar's root view serves as the loading indicator: it fades in while loading and
        // is hidden otherwise.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            binding.toolbar.root.let { if (loading) it.fadeIn() else hide(it) }
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        // Starts listening for a consent SMS, whose arrival reaches smsReceiver as an
        // SMS_RETRIEVED_ACTION broadcast.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        phoneNumber = requireArguments().getString("PHONE_NUMBER")
        attemptCount = 1

        setupVerificationMessage()
        setupCodeInput()
        // With an empty input this enables only the first chip, marking it as the next slot.
        updateDigits(binding.searchInput.text.toString())
        binding.searchInput.showKeyboard()
        binding.scrollView.postDelayed({ scrollToBottom() }, 100)
    }

//==================================================================================================

    override fun onClick(view: View?) {
        when (view) {
            // The real input is invisible, so tapping the chip row is how the user brings up the
            // keyboard.
            binding.contentRow -> binding.searchInput.showKeyboard()
            // Submit is the resend control; the resend is requested only after the captcha
            // succeeds.
            binding.submitButton -> startCaptchaVerification(phoneNumber!!)
            binding.icon -> {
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
        // The consent launcher and captcha client are released here, with the fragment itself, not
        // with its view.
        consentLauncher.unregister()
        gtCaptcha4Client.destroy()
    }

//==================================================================================================

    fun updateDigits(code: String) {
        // Disables every chip, then enables the one at index code.length, the next empty slot:
        // "123" enables the fourth chip, and a six-digit code enables none because getOrNull
        // returns null.
        digitViews.forEach { it.isEnabled = false }
        (digitViews.getOrNull(code.length) as? TextView)?.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= 33)
            // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver; from
            // API 33 the receiver must also be declared exported, which ContextCompat passes on.
            ContextCompat.registerReceiver(requireActivity(), smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        else requireActivity().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so the receiver is active only while the fragment is started.
        requireActivity().unregisterReceiver(smsReceiver)
    }

//==================================================================================================

    private fun updateCountdown(time: Int?) = time?.also {
        binding.submitButton.disableButton()
        binding.submitButton.setText(
            if (attemptCount >= 2) getString(R.string.resend_call_countdown, time.toString())
            else getString(R.string.resend_sms_countdown, time.toString())
        )
    } ?: run {
        binding.submitButton.enableButton()
        binding.submitButton.setText(
            if (attemptCount >= 2) getString(R.string.resend_call)
            else getString(R.string.resend_sms)
        )
    }

    private fun clearDigitViews() = digitViews.forEach { (it as TextView).text = "" }

    /**
     * Registers the success and failure callbacks, then verifyWithCaptcha starts the challenge; a
     * success passes the phone number on to onCaptchaResult.
     */
    private fun startCaptchaVerification(phoneNumber: String) = gtCaptcha4Client
        .addOnSuccessListener { flag, rid -> onCaptchaResult(phoneNumber, flag, rid) }
        .addOnFailureListener { onCaptchaFailure(it) }
        .verifyWithCaptcha()

    private fun onCaptchaResult(phoneNumber: String, flag: Boolean, rid: String?) {
        Logger.debug("LoginPhoneFragment::", "onSuccess: status:$flag, $rid")
        // The resend is requested only when the captcha reports success and rid parses as
        // GTCaptcha4Response JSON; otherwise only the log line above runs.
        if (flag) Moshi.Builder().build().adapter(GTCaptcha4Response::class.java).fromJson(rid)?.also {
            requestVerificationCode(phoneNumber, it)
        }
    }

    private fun onCaptchaFailure(it: String?) {
        Logger.debug("LoginPhoneFragment::", "onFailure: $it")
    }

    private fun requestVerificationCode(userPhoneNumber: String, gTCaptcha4Response: GTCaptcha4Response) {
        // The counter is read before it is incremented: the first resend, at count 1, goes by SMS,
        // and every later one goes by call.
        val type = if (attemptCount >= 2) PhoneVerificationType.CALL else PhoneVerificationType.SMS
        viewModel.resendCode(userPhoneNumber, type, gTCaptcha4Response)
        attemptCount++
    }

    private fun setupVerificationMessage() {
        val userPhoneNumber = phoneNumber

        val numberColor = requireContext().getColorCompat(R.color.phone_number_highlight)
        val numberSpan = ForegroundColorSpan(numberColor)
        val textSizeSpan = AbsoluteSizeSpan(DimenUtils.dpToPx(16))

        val messageText = SpannableStringBuilder().apply {
            append(context?.getText(R.string.verification_code_sent))
            append(System.lineSeparator())

            val spansToApply = arrayOf<Any>(
                numberSpan,
                textSizeSpan
            )
            // start marks where the number begins, so both spans cover exactly the number up to
            // the builder's new length; INCLUSIVE_EXCLUSIVE makes them grow over text inserted at
            // the start but not at the end.
            val start = length
            append(userPhoneNumber)
            for (span in spansToApply) {
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        binding.messageText.text = messageText
    }

    private val codeTextWatcher = object : SimpleTextWatcher {
        // The trailing run is not null-safe, so every text change, including clearing, fades the
        // hint out.
        override fun afterTextChanged(editable: Editable?) = editable?.also {
            // The chips are emptied and refilled from the whole text on each change, so deletions
            // clear trailing chips; the six-character length filter keeps the index within the six
            // chips.
            clearDigitViews()
            it.toString().forEachIndexed { index, char ->
                (digitViews[index] as TextView).apply {
                    text = char.toString()
                    isEnabled = false
                }
            }
            updateDigits(it.toString())
            // Verification fires as soon as the sixth digit arrives, whether it was typed or
            // filled from the SMS.
            if (it.length == 6) {
                viewModel.verifyLogin(NewLoginRequestBody(phoneNumber!!, it.toString()))
            }
        }.run { binding.hintText.fadeOutGone() }
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only a SUCCESS status is acted on; any other status code is ignored.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent =
                            if (Build.VERSION.SDK_INT >= 33) extras.getParcelable(
                                SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                            else extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // The consent intent asks the user to share the message; a failure to
                            // launch is only logged.
                            consentLauncher.launch(consentIntent)
                        } catch (e: Exception) {
                            Logger.debug("SmsRetriever", "ActivityNotFoundException")
                        }
                    }
                }
            }
        }
    }

    private fun setupCodeInput() {
        val inputField = binding.searchInput
        inputField.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            isFocusableInTouchMode = true
            isClickable = false
            // The field stays invisible, accepts digits only and holds at most six characters; the
            // chips are its only visible form.
            alpha = 0f
            filters = addInputFilter(this, InputFilter.LengthFilter(6))
            addTextChangedListener(codeTextWatcher)
        }

        // digitViews is a fragment field, so it is cleared before six new chips are inflated into
        // contentRow, all disabled until updateDigits enables one.
        digitViews.clear()
        for (i in 0 until 6) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.search_chip, binding.contentRow, false).apply {
                isEnabled = false
            }
            digitViews.add(itemView)
            binding.contentRow.addView(itemView)
        }
    }

    private fun scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Created as a field initializer, because registerForActivityResult must be called before the
     * fragment is created.
     */
    private val consentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSmsConsentResult(it) }

    private fun onSmsConsentResult(result: ActivityResult) = when (result.resultCode) {
        Activity.RESULT_OK -> {
            // Get SMS message content
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Takes the text after the first ": ", so "Code: 123456" gives "123456"; without that
            // separator the whole message is kept. Setting the text fires codeTextWatcher, which
            // submits once six digits are present.
            val code = message?.substringAfter(": ")
            binding.searchInput.setText(code)
        }
        else -> Unit
    }

}
