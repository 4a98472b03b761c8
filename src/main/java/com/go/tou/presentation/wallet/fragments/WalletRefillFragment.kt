/*
 * Lets the user top up a wallet by typing a whole number of units. After a one-second pause in
 * typing, the amount is sent to PopUpViewModel for pricing, and the priced result relabels the
 * submit button and refreshes the pay buttons. The wallet list from WalletViewModel picks the
 * wallet, sets up the Stripe customer and payment session, pre-fills any needed units and applies
 * the currency's refill limits. Submitting routes by the wallet's payment source: LiqPay and iPay
 * answers open a checkout page in a Custom Tab, while Stripe confirms a payment intent with a
 * chosen card or a Google Pay payment method. The button-state helpers read paymentBody,
 * paymentMethod, minUnits and maxUnits whenever input, pricing or card selection changes. When the
 * server reports an existing transaction, the help screen opens first and the payment continues
 * only if it returns true.
 */
package com.go.tou.presentation.wallet.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import payment.PaymentSource
import com.go.tou.data.network.rest.requestbody.PaymentBody
import com.go.tou.databinding.FragmentWalletPopUpBinding
import com.go.tou.domain.entities.Currency
import com.go.tou.domain.entities.UserWallet
import com.go.tou.domain.entities.user.ReplenishWalletDTO
import com.go.tou.presentation.wallet.viewmodel.PopUpViewModel
import com.go.tou.presentation.wallet.viewmodel.WalletViewModel
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.stripe.android.ApiResultCallback
import com.stripe.android.CustomerSession
import com.stripe.android.GooglePayJsonFactory
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import dagger.hilt.android.AndroidEntryPoint
import app.charger.map.ConnectorUtils
import app.charger.map.PriceFormatter
import app.charger.map.QuantityFormatter
import app.keys.KeyProviderConfig
import app.navigation.Screens
import app.ui.dialogs.DialogHelper
import googlepay.awaitReadyToPay
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import text.SimpleTextWatcher
import org.json.JSONArray
import org.json.JSONObject
import app.keys.EphemeralKeyProvider as StripeEphemeralKeyProvider
import resources.R
import org.threeten.bp.Duration as TimeSpan
import ext.Logger
import ext.DimenUtils
import ext.applyBottomInsetPadding
import ext.applyVerticalInsetPadding
import ext.getColorCompat
import ext.hide
import ext.setDebouncedClickListener
import ext.show
import ext.showKeyboard
import ext.showShortToast
import ui.viewBinding

@AndroidEntryPoint
class WalletRefillFragment :
    WalletBaseFragment(R.layout.fragment_wallet_pop_up), View.OnClickListener {
    private val binding by viewBinding(FragmentWalletPopUpBinding::bind)
    /**
     * Read from arguments in setupViews, then overwritten by the id of the wallet the observer
     * selects. Null means no wallet, and the submit listener checks for that before calling
     * submitRefill.
     */
    private var walletId: Long? = null
    /**
     * Units requested by the caller. fillAmountFromNeeded rounds this up into the input field once
     * a wallet has been selected.
     */
    private var neededUnits: Double? = null
    private var selectedWallet: UserWallet? = null
    /**
     * The card chosen through the Stripe payment session or created from Google Pay data. The
     * Stripe submit state keeps the button disabled while this is null.
     */
    private var paymentMethod: PaymentMethod? = null
    /**
     * Created on the first positive input and restarted on each later edit, so pricing only runs
     * after typing pauses.
     */
    private var countDownTimer: CountDownTimer? = null
    private val walletViewModel: WalletViewModel by viewModels()
    private val popUpViewModel: PopUpViewModel by viewModels()

    /**
     * Text sizes for the amount (large) and the currency suffix (small) in bindWalletInfo.
     */
    private val bigSpan = AbsoluteSizeSpan(DimenUtils.dpToPx(20))
    private val smallSpan = AbsoluteSizeSpan(DimenUtils.dpToPx(14))

    /**
     * Built lazily because requireActivity only works once the fragment is attached. Used both for
     * the readiness check and for loadPaymentData.
     */
    private val paymentsClient: PaymentsClient by lazy {
        Wallet.getPaymentsClient(requireActivity(),
            Wallet.WalletOptions.Builder()
                .setEnvironment(1)
                .build()
        )
    }
    private val paymentConfiguration: GooglePayJsonFactory by lazy {
        GooglePayJsonFactory(requireContext())
    }

    @Inject
    lateinit var stripeEphemeralKeyProvider: StripeEphemeralKeyProvider

    /**
     * Built lazily from KeyProviderConfig. Serves confirmPayment, createPaymentMethod and
     * onPaymentResult.
     */
    private val stripe: Stripe by lazy { KeyProviderConfig(requireContext()).createConfig() }

    /**
     * Assigned only in setupPaymentSession, and only when the selected wallet's source is Stripe.
     * Card selection in onClick and the non-Google-Pay branch of onActivityResult use it.
     */
    private lateinit var paymentSession: PaymentSession

    /**
     * Set when the Google Pay readiness check completes. Together with a Stripe wallet, it decides
     * whether the Google Pay button is shown.
     */
    private var isStripeAvailable = false

    /**
     * Units currently entered. Zero stands for blank or non-positive input, which keeps every
     * limit check failing while the default minimum is 1.
     */
    var paymentBody: PaymentBody = PaymentBody(0)

    /**
     * Inclusive refill bounds. These defaults hold until applyCurrencyLimits replaces them with
     * the wallet currency's values after pricing exists.
     */
    private var minUnits: Int = 1
    private var maxUnits: Int = 1000

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the asynchronous Google Pay readiness check. The button visibility is updated
        // when it finishes.
        checkStripeAvailability()
    }

    override fun observeViewModels() {
        // Prefers the wallet id from arguments; without one, takes the default wallet. If no
        // wallet matches, selectedWallet becomes null and nothing below runs.
        walletViewModel.wallets.observe(viewLifecycleOwner) { list ->
            selectedWallet = if (walletId != null) {
                list.firstOrNull { it.id == walletId }
            } else {
                list.firstOrNull { it.default }
            }
            walletId = selectedWallet?.id
            selectedWallet?.let { wallet ->
                bindWalletInfo(wallet)
                // Runs on every wallet list emission, so the customer session and payment session
                // are rebuilt each time the list changes.
                CustomerSession.initCustomerSession(requireContext(), stripeEphemeralKeyProvider)
                setupPaymentSession()
                fillAmountFromNeeded()
                applyCurrencyLimits(wallet.currency)
            }
        }
        // Users without an email get a prompt: accepting opens the email screen, declining leaves
        // this screen.
        if (!popUpViewModel.userRepository.hasEmail()) {
            DialogHelper.showOpenEmailPrompt(requireContext(), {
                hideKeyboard()
                router.navigate(Screens.openEmail(true))
            }, {
                router.goBack()
            })
        }
        popUpViewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                showShortToast(error.localizedMessage.orEmpty())
            }
        }
        // Requested after the wallets observer is registered, so the loaded list reaches it.
        walletViewModel.loadWallets()
        popUpViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.cvLoader.root.show()
            } else {
                binding.cvLoader.root.hide()
            }
        }
        // Handles each pricing result. The result's amount is truncated to a whole number for the
        // button label, next to the uppercase currency code.
        popUpViewModel.calculate.observe(viewLifecycleOwner) { dto ->
            val currency = dto.currency.uppercase(Locale.getDefault())
            // applyCurrencyLimits ignores calls until calculate holds a value. The call made at
            // wallet selection may therefore do nothing, and this call applies the limits once the
            // first price arrives.
            selectedWallet?.currency?.let { applyCurrencyLimits(it) }
            binding.gtubWalletReplenish.setText(getString(R.string.pay_amount, dto.amount.toInt(), currency))
            binding.btnPayLiq.enableButton()
            updatePaymentButtons()
            updateButtonsForLimits()
        }
        // LiqPay answers carry data and a signature, which are placed into a checkout URL. For
        // other sources, data itself is opened as the URL.
        popUpViewModel.replenishResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { dto ->
                if (dto.existingTransaction) {
                    handleDuplicatePayment(false, dto.data, dto.signature, dto.paymentSource)
                } else {
                    openUrl(
                        if (dto.paymentSource == PaymentSource.LIQPAY)
                            "https://www.liqpay.ua/api/3/checkout?data=${dto.data}&signature=${dto.signature}"
                        else dto.data
                    )
                }
            }
        }
        // The pair's first value is passed as the payment method id and the second carries the
        // client secret. A new transaction is confirmed immediately, while an existing one goes
        // through the help screen first.
        popUpViewModel.paymentIntent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { pair ->
                if (pair.second.existingTransaction) {
                    handleDuplicatePayment(true, pair.first, pair.second.clientSecret, PaymentSource.STRIPE)
                } else {
                    stripe.confirmPayment(
                        this,
                        ConfirmPaymentIntentParams.createWithPaymentMethodId(pair.first, pair.second.clientSecret)
                    )
                }
            }
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        // Each value is read only if its key is present, since Bundle getters return 0 for missing
        // keys. This leaves the fields null when newInstance omitted them.
        arguments?.let {
            if (requireArguments().containsKey(ARG_NEEDED_UNITS)) {
                neededUnits = requireArguments().getDouble(ARG_NEEDED_UNITS)
            }
            if (requireArguments().containsKey(ARG_WALLET_ID)) {
                walletId = requireArguments().getLong(ARG_WALLET_ID)
            }
        }

        binding.gtubWalletReplenish.setText(R.string.replenish_wallet)
        binding.etUnits.showKeyboard()
        // With paymentBody still at 0, this disables the pay buttons until a valid amount is
        // typed.
        updateButtonsForLimits()
    }

    override fun onBackPressed(): Boolean {
        hideKeyboard()
        return super.onBackPressed()
    }

    override fun onViewDestroyed() {
        // Re-applies the window inset padding to the root view and the refill container.
        view?.applyVerticalInsetPadding()
        binding.refillContainer.applyBottomInsetPadding()
    }

    override fun setupListeners() {
        binding.etUnits.addTextChangedListener(amountWatcher)
        // Debounced so repeated taps do not start several refills. A missing wallet shows a notice
        // instead of submitting.
        binding.gtubWalletReplenish.setDebouncedClickListener {
            binding.etUnits.clearFocus()
            if (walletId == null) {
                DialogHelper.showTextNotice(requireContext(), getString(R.string.no_wallet_selected))
            } else {
                submitRefill()
            }
        }

        // Close icon
        binding.imgClose.setOnClickListener(this)

        binding.btnPayLiq.setOnClickListener(this)
        binding.btnPayGoogle.setOnClickListener(this)

        // On the keyboard's done action, clears focus and hides the keyboard. Exceptions are
        // ignored, and returning false lets the default action handling continue.
        binding.etUnits.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    val manager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = requireActivity().currentFocus
                    if (currentFocus != null) {
                        currentFocus.clearFocus()
                        manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                } catch (e: Exception) {
                }
            }
            false
        }
    }

    /**
     * On each edit, a positive amount disables both pay buttons until pricing returns, stores the
     * units, updates submit state and label, then schedules pricing. For example, typing 1, 15 and
     * 150 quickly restarts the timer each time, so calculateAmount runs once with 150.
     */
    private val amountWatcher = object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.toString()?.let { units ->
                if (!units.isBlank() && units.toInt() > 0) {
                    binding.btnPayLiq.disableButton()
                    binding.btnPayGoogle.disableButton()
                    paymentBody = PaymentBody(units.toInt())
                    updatePaymentButtons()

                    // Shows the entered units formatted by the selected wallet. The text stays
                    // null while no wallet is selected.
                    binding.tvLiqPayMethod.text = selectedWallet?.getUnitsStr(
                        paymentBody.units,
                        context!!
                    )

                    // Total time and tick interval are both one second, so onTick does nothing
                    // useful and only onFinish matters.
                    val timerDelay = TimeSpan.ofSeconds(1L)
                    //each time we change value of units we update timer with 1 sec delay
                    if (countDownTimer != null) {
                        // Cancelling and starting again restarts the full one-second countdown.
                        countDownTimer?.cancel()
                        countDownTimer?.start()
                    } else {
                        countDownTimer = object : CountDownTimer(
                            timerDelay.toMillis(),
                            TimeSpan.ofSeconds(1L).toMillis()
                        ) {
                            override fun onTick(millisUntilFinished: Long) {}

                            override fun onFinish() {
                                // Rechecked because the field may have been cleared during the
                                // delay, which resets paymentBody to 0.
                                if (paymentBody.units > 0)
                                    popUpViewModel.calculateAmount(paymentBody)
                            }
                        }
                        countDownTimer?.start()
                    }
                } else {
                    // Blank or zero input resets the amount to 0, hides the error icon, disables
                    // pay buttons and replaces the submit label.
                    binding.imgError.hide()
                    binding.btnPayLiq.disableButton()
                    paymentBody = PaymentBody(0)
                    updatePaymentButtons()
                    updateButtonsForLimits()
                    binding.gtubWalletReplenish.setText("\u00af\\_(\u30c4)_/\u00af")
                }
            }
        }
    }

    /**
     * Shows Google Pay only when the device is ready and the wallet's source is Stripe. Returns
     * that visibility so callers only change the button's enabled state while it is shown.
     */
    private fun checkStripeVisibility(): Boolean {
        return if (
            isStripeAvailable &&
            selectedWallet?.paymentSource == PaymentSource.STRIPE
        ) {
            binding.btnPayGoogle.show()
            true
        } else {
            binding.btnPayGoogle.hide()
            false
        }
    }

    /**
     * Picks the submit-button rules by payment source. For a null or other source, the button is
     * left unchanged.
     */
    private fun updatePaymentButtons() {
        val units = paymentBody.units
        when (selectedWallet?.paymentSource) {
            PaymentSource.LIQPAY, PaymentSource.I_PAY -> updateLiqPayState()
            PaymentSource.STRIPE -> updateStripeState()
            else -> {}
        }
    }

    /**
     * Both bounds are inclusive. With the defaults 1..1000, 1000 enables submit, while 1001
     * disables it and shows the maximum message.
     */
    private fun updateLiqPayState() {
        val units = paymentBody.units
        if (units <= maxUnits && minUnits <= units) {
            binding.gtubWalletReplenish.enableButton()
            binding.tvLimit.hide()
        } else {
            binding.gtubWalletReplenish.disableButton()
            // Takes the currency from the latest pricing result, falling back to an empty string
            // before any price has arrived.
            val currency = popUpViewModel.calculate.value?.currency?.uppercase(Locale.getDefault()) ?: ""
            showLimitMessage(units, currency)
        }
    }

    /**
     * Same limit check as the LiqPay state, with one more condition: a card must have been chosen
     * before submit is enabled.
     */
    private fun updateStripeState() {
        val units = paymentBody.units
        if (units <= maxUnits && minUnits <= units) {
            if (paymentMethod != null) {
                binding.gtubWalletReplenish.enableButton()
            } else {
                binding.gtubWalletReplenish.disableButton()
            }
            binding.tvLimit.hide()
        } else {
            binding.gtubWalletReplenish.disableButton()
            val currency = popUpViewModel.calculate.value?.currency?.uppercase(Locale.getDefault()) ?: ""
            showLimitMessage(units, currency)
        }
    }

    /**
     * Enables the card button (and Google Pay if shown) only inside the limits. Pricing results
     * also enable the card button directly, before this check runs.
     */
    private fun updateButtonsForLimits() {
        val amount = paymentBody.units
        if (amount in minUnits..maxUnits) {
            if (checkStripeVisibility()) {
                binding.btnPayGoogle.enableButton()
            }
            binding.btnPayLiq.enableButton()
        } else {
            if (checkStripeVisibility()) {
                binding.btnPayGoogle.disableButton()
            }
            binding.btnPayLiq.disableButton()
        }
    }

    /**
     * Lists the accepted auth methods and card networks. awaitReadyToPay uses this request to
     * decide isStripeAvailable.
     */
    private fun createPaymentDataRequest(): IsReadyToPayRequest {
        val paymentDataRequestJson = JSONObject().apply {
            put(
                "allowedAuthMethods",
                JSONArray()
                    .put("PAN_ONLY")
                    .put("CRYPTOGRAM_3DS")
            )
            put(
                "allowedCardNetworks",
                JSONArray()
                    .put("AMEX")
                    .put("DISCOVER")
                    .put("JCB")
                    .put("MASTERCARD")
                    .put("VISA")
            )
        }

        return IsReadyToPayRequest.fromJson(paymentDataRequestJson.toString())
    }

    /**
     * Builds the balance text as the formatted amount, then a space, the currency name, a dash and
     * a formatted quantity. Each span range runs from the length before an append to the length
     * after it. For example, if the amount formats as 12.50, the large span covers 0 to 5 and the
     * currency spans start at 5.
     */
    private fun bindWalletInfo(userWallet: UserWallet) {

        val strokeColor = requireContext().getColorCompat(R.color.wallet_currency_text)
        val foregroundColorSpan = ForegroundColorSpan(strokeColor)

        val spannable = SpannableStringBuilder()
        val amountStart = spannable.length
        spannable.append(PriceFormatter.formatDecimal(userWallet.amount))
        spannable.setSpan(bigSpan, amountStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val currencySpans = arrayOf<Any>(smallSpan, foregroundColorSpan)
        val currencyStart = spannable.length
        spannable.append(
            " ${userWallet.currency.name}-${QuantityFormatter.formatQuantity(requireContext(), userWallet.amount)}"
        )
        currencySpans.forEach { span ->
            spannable.setSpan(span, currencyStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        binding.tvWallet.text = spannable

        // Create gradient drawable
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ConnectorUtils.parseColorOrNull(userWallet.gradientStart) ?: gradientStartColor,
                ConnectorUtils.parseColorOrNull(userWallet.gradientEnd) ?: gradientEndColor
            )
        )
        // The wallet's own gradient colors are used when they parse. A color that returns null
        // falls back to the fragment's default start or end color.
        view?.background = gradientDrawable
    }

    /**
     * Turns Google Pay data into a Stripe PaymentMethod, then sends the refill with its id and
     * shows the loader. The intent answer arrives through the paymentIntent observer. Missing
     * payment data returns silently, and creation errors are only logged.
     */
    private fun handlePaymentData(data: Intent) {
        val paymentInformation = PaymentData.getFromIntent(data) ?: return
        val paymentMethodCreateParams = PaymentMethodCreateParams.createFromGooglePay(
            JSONObject(paymentInformation.toJson())
        )

        stripe.createPaymentMethod(
            paymentMethodCreateParams,
            callback = object : ApiResultCallback<PaymentMethod> {
                override fun onError(e: Exception) {
                    Logger.logError("StripeExample", "Exception while creating PaymentMethod", e)
                }

                override fun onSuccess(result: PaymentMethod) {
                    // Stored so the Stripe submit state counts a card as chosen.
                    paymentMethod = result
                    popUpViewModel.replenishStripe(
                        ReplenishWalletDTO(paymentBody.units.toFloat(), walletId!!),
                        paymentMethod?.id
                    )
                    binding.cvLoader.root.show()
                    Logger.debug(
                        "Created PaymentMethod ${result.id}",
                        "Success"
                    )

                }
            })
    }

    private fun checkStripeAvailability() {
        // Runs in lifecycleScope, so the check is tied to the fragment's lifecycle. Visibility is
        // refreshed once the answer arrives.
        lifecycleScope.launch {
            isStripeAvailable = paymentsClient.awaitReadyToPay(
                createPaymentDataRequest()
            )

            checkStripeVisibility()
        }
    }

    /**
     * Opens the URL in a Custom Tab. Nothing opens if the fragment has no context.
     */
    private fun openUrl(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        context?.let { customTabsIntent.launchUrl(it, Uri.parse(url)) }
    }

    /**
     * Called only after the click listener confirms walletId is set. Stripe also needs a chosen
     * card, which updateStripeState requires before enabling the button. Other or null sources do
     * nothing.
     */
    private fun submitRefill() {
        val replenish = ReplenishWalletDTO(paymentBody.units.toFloat(), walletId!!)
        when (selectedWallet?.paymentSource) {
            PaymentSource.LIQPAY -> popUpViewModel.replenishLiqPay(replenish)
            PaymentSource.STRIPE -> {
                // Submit stays disabled until a later updatePaymentButtons call re-enables it.
                binding.gtubWalletReplenish.disableButton()
                popUpViewModel.replenishStripe(
                    replenish,
                    paymentMethod?.id!!
                )
            }

            PaymentSource.I_PAY -> popUpViewModel.replenishIPay(replenish)
            else -> {}
        }
    }

    /**
     * Registers the result listener before navigating to help. A true result continues the
     * payment: for Stripe, data is the payment method id and signature is the client secret;
     * otherwise the same LiqPay-or-plain URL rule as the replenish observer applies. Any false
     * result leaves this screen. The result is cast to Boolean.
     */
    private fun handleDuplicatePayment(
        isFromStripe: Boolean,
        paymentData: String,
        paymentSignature: String?,
        paymentSource: PaymentSource?
    ) {
        router.setResultListener(
            "DUPLICATED_PAYMENT_KEY",
        ) { isSuccess: Any ->
            if (isSuccess as Boolean) {
                if (isFromStripe) {
                    stripe.confirmPayment(
                        this@WalletRefillFragment,
                        ConfirmPaymentIntentParams.createWithPaymentMethodId(
                            paymentData,
                            paymentSignature!!
                        )
                    )
                } else {
                    val url = if (paymentSource == PaymentSource.LIQPAY)
                        "https://www.liqpay.ua/api/3/checkout?data=$paymentData&signature=$paymentSignature"
                    else paymentData

                    openUrl(url)
                }

            } else {
                router.goBack()
            }
        }
        router.navigate(Screens.openHelp())
    }

    /**
     * Requests a final total with full, required billing details. AutoResolveHelper shows the
     * Google Pay sheet and delivers the outcome to onActivityResult under GOOGLE_PAY_REQUEST_CODE.
     */
    private fun requestGooglePayment(
        price: Int,
        currency: String
    ) {
        val paymentDataRequestJson = paymentConfiguration.createPaymentDataRequest(
            transactionInfo = GooglePayJsonFactory.TransactionInfo(
                currencyCode = currency.uppercase(),
                totalPriceStatus = GooglePayJsonFactory.TransactionInfo.TotalPriceStatus.Final,
                totalPrice = price
            ),
            billingAddressParameters = GooglePayJsonFactory.BillingAddressParameters(
                true,
                GooglePayJsonFactory.BillingAddressParameters.Format.Full,
                true
            ),
            merchantInfo = GooglePayJsonFactory.MerchantInfo("Example Merchant")
        ).toString()
        val paymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson)
        val future =
            paymentsClient.loadPaymentData(paymentDataRequest)
        AutoResolveHelper.resolveTask(future, requireActivity(), GOOGLE_PAY_REQUEST_CODE)
    }

    /**
     * Has no effect until a pricing result exists. A missing bound keeps its previous value, and
     * toInt truncates, so a minimum of 9.99 becomes 9.
     */
    private fun applyCurrencyLimits(currency: Currency) {
        if (popUpViewModel.calculate.value != null) {
            currency.minimumRefillAmount?.let { minUnits = it.toInt() }
            currency.maximumRefillAmount?.let { maxUnits = it.toInt() }
        }
    }

    /**
     * Rounds up so the refill covers the need, for example 2.3 becomes 3. Setting the text fires
     * amountWatcher, which schedules pricing, and the cursor is moved to the end.
     */
    private fun fillAmountFromNeeded() {
        neededUnits?.let { units ->
            val neededWholeUnits = Math.ceil(units).toInt()
            val neededText = neededWholeUnits.toString()
            binding.etUnits.setText(neededText)
            binding.etUnits.setSelection(neededText.length)
        }
    }

    /**
     * Google Pay results arrive under the request code passed to AutoResolveHelper. All other
     * codes belong to Stripe.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.debug("Payment", "$requestCode")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            GOOGLE_PAY_REQUEST_CODE -> {
                // Value passed in AutoResolveHelper

                when (resultCode) {
                    Activity.RESULT_OK ->
                        data?.let { handlePaymentData(it) }

                    Activity.RESULT_CANCELED -> {
                        Logger.debug("RESULT_CANCELED::", "Payment cancelled by user")
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        Logger.error("UNKNOWN_ERROR::", "Unknown error")
                        // For an error, the status is read from the intent and its message logged
                        // if present.
                        val status = AutoResolveHelper.getStatusFromIntent(data)
                        status?.let { Logger.error("UNKNOWN_ERROR::", it.statusMessage) }
                    }
                }
            }

            else -> {

                // The payment session first checks whether this is a card-selection result. Only
                // if it does not consume it does Stripe treat it as a payment confirmation result.
                if (data != null && paymentSession.handlePaymentData(requestCode, resultCode, data)) {
                    return
                }
                stripe.onPaymentResult(requestCode,
                    data,
                    PaymentResultCallback(
                        this,
                        walletViewModel
                    )
                )
            }
        }
    }

    /**
     * The close icon leaves the screen, the card button opens Stripe card selection, and Google
     * Pay starts from the latest pricing result.
     */
    override fun onClick(v: View?) {

        when (v) {
            binding.imgClose -> {
                router.goBack()
            }

            binding.btnPayLiq -> {
                paymentSession.presentPaymentMethodSelection()
            }

            binding.btnPayGoogle -> {
                // Focus and keyboard are dismissed before the Google Pay sheet opens. If no price
                // exists yet, nothing happens.
                binding.etUnits.clearFocus()
                hideKeyboard()
                // Google Pay takes the total in minor units, so 12.5 becomes 1250. The total is
                // rounded to the nearest minor unit.
                popUpViewModel.calculate.value?.let { requestGooglePayment(Math.round(it.amount.times(100)).toInt(), it.currency) }
            }
        }
    }

    /**
     * The payment session and card button exist only for Stripe wallets. Google Pay visibility is
     * refreshed for every wallet.
     */
    private fun setupPaymentSession() {
        if (selectedWallet?.paymentSource == PaymentSource.STRIPE) {
            // Setup payment session
            paymentSession = PaymentSession(
                this@WalletRefillFragment,
                PaymentSessionConfig.Builder().setShippingInfoRequired(false).setShippingMethodsRequired(false).build()
            )
            observePaymentSession()
            binding.btnPayLiq.show()
        }
        checkStripeVisibility()
    }

    private fun observePaymentSession() {
        // A card chosen in the session's selection screen becomes the fragment's paymentMethod
        // through showPaymentMethod. Errors are only logged.
        paymentSession.init(
            object : PaymentSession.PaymentSessionListener {
                override fun onPaymentSessionDataChanged(data: PaymentSessionData) {

                    val selectedPaymentMethod = data.paymentMethod
                    selectedPaymentMethod?.let { paymentM ->
                        showPaymentMethod(paymentM)
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Logger.error("PaymentSession.PaymentSessionListener", errorMessage)
                }

                override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                }
            }
        )
    }

    /**
     * Units above the maximum get the maximum message; anything else that failed the limit check
     * gets the minimum message.
     */
    private fun showLimitMessage(units: Int, userCurrency: String) {

        binding.tvLimit.text = if (units > maxUnits)
            getString(R.string.max_refill_amount_message, maxUnits, userCurrency)
        else getString(R.string.min_refill_amount_message, minUnits, userCurrency)

        binding.tvLimit.show()
    }

    /**
     * Labels the card button with the card's last four digits, then re-runs the submit-state rules
     * now that a card is chosen.
     */
    fun showPaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod
        val last4 = paymentMethod.card?.last4
        val label = getString(R.string.card_ending, last4)

        binding.btnPayLiq.setText(label)
        updatePaymentButtons()
    }

    /**
     * Keys are added only for non-null values, so setupViews leaves the matching fields null when
     * the caller passes none.
     */
    companion object Factory {
        const val ARG_WALLET_ID = "WALLET_ID"
        const val ARG_NEEDED_UNITS = "NEEDED_UNITS"
        const val GOOGLE_PAY_REQUEST_CODE = 53

        fun newInstance(walletId: Long?, units: Double?): WalletRefillFragment {
            return WalletRefillFragment().apply {
                arguments = Bundle().apply {
                    walletId?.let { putLong(ARG_WALLET_ID, it) }
                    units?.let { putDouble(ARG_NEEDED_UNITS, it) }
                }
            }
        }
    }

    /**
     * Handles Stripe payment confirmation results. It holds the fragment through a WeakReference,
     * so once the fragment is gone only the logging runs.
     */
    private class PaymentResultCallback(
        fragment: WalletRefillFragment, private val walletInfoViewModel: WalletViewModel
    ) : ApiResultCallback<PaymentIntentResult> {

        private val fragmentRef: WeakReference<WalletRefillFragment> = WeakReference(fragment)

        /**
         * On success, reloads wallets and closes the screen.
         */
        override fun onSuccess(result: PaymentIntentResult) {
            Logger.debug("OnPaymentSuccess:", result.toString())
            fragmentRef.get()?.let { fragment ->
                fragment.hideKeyboard()
                walletInfoViewModel.loadWallets()
                fragment.router.goBack()
            }
        }

        /**
         * On error, hides the loader and shows a payment error toast.
         */
        override fun onError(e: Exception) {
            Logger.error("OnPaymentError:", "$e")
            fragmentRef.get()?.let { fragment ->
                fragment.run {
                    binding.cvLoader.root.hide()
                    val string = getString(R.string.payment_error)
                    val message: String = String.format(string)
                    showShortToast(message)
                }
            }
        }
    }

    /**
     * Fallback gradient colors for bindWalletInfo, used when a wallet's own colors do not parse.
     */
    private val gradientStartColor: Int by lazy {
        Color.parseColor("#0B63F6")
    }

    private val gradientEndColor: Int by lazy {
        Color.parseColor("#003CC5")
    }
}
