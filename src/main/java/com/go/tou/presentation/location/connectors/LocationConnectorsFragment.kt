/*
 * Shows the connectors of one charging location in a list and starts either a reservation payment
 * or a fast-track session from a chosen connector. The location id comes from the arguments set by
 * newInstance. setupObservers collects the view model's connectors flow, where null means loading
 * and a response fills the adapter. The adapter reports taps, price requests and payment changes
 * through ExpandableItemListener, and the payment sheet answers through PaymentTypeCallback. Both
 * paths read and write the shared selectedPayment on the connectors view model, from which every
 * request body is built. Fast-track results and failures arrive as one-shot events observed on the
 * view lifecycle.
 */
package com.go.tou.presentation.location.connectors

import android.content.Context
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.go.tou.R
import com.go.tou.data.network.rest.requestbody.FastTrackBody
import com.go.tou.databinding.FragmentLocationConnectorsBinding
import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.domain.entities.location.LocationConnector
import com.go.tou.domain.entities.payment.PaymentDTO
import com.go.tou.domain.entities.payment.PaymentType
import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody
import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import com.go.tou.domain.entities.reservations.ReservationUpdate
import app.gallery.LocationDetailFragment
import com.go.tou.presentation.locdetailf.viewmodel.FastTrackViewModel
import app.tou.paymenttype.PaymentTypeCallback
import app.tou.paymenttype.PaymentTypeSheet
import app.tou.paymenttype.UserPaymentType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialogs.DialogHelper
import ext.fadeIn
import ext.fadeOutGone
import ext.makeInvisible
import ext.showShortToast
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import kotlinx.coroutines.launch
import app.location.LocationFetcher
import app.navigation.Screens
import payment.PaymentSource
import app.user.UserProfileRepository
import app.charger.map.NetworkErrorHandler
import app.charger.map.TimeFormats
import ui.viewBinding

@AndroidEntryPoint
class LocationConnectorsFragment : HiltConnectorsFragment(
    R.layout.fragment_location_connectors
), ConnectorsAdapter.ExpandableItemListener, PaymentTypeCallback {

    /**
     * Answers the email and car-model checks in ensurePaymentReady, which gate taps and fast-track
     * starts but not price estimates.
     */
    @Inject
    lateinit var userRepository: UserProfileRepository

    /**
     * Supplies the user's position for the distance check, and is asked only when the location has
     * GPS tracking on.
     */
    @Inject
    lateinit var userLocationManager: LocationFetcher

    /**
     * Both view models are scoped to this fragment, so they outlive configuration changes but are
     * not shared with the parent fragment.
     */
    private val connectorsViewModel: LocationConnectorsViewModel by viewModels()
    private val fastTrackViewModel: FastTrackViewModel by viewModels()

    val binding by viewBinding(FragmentLocationConnectorsBinding::bind)
    /**
     * Must be created by setupAdapter before the flow delivers a non-null response, or the
     * lateinit access in the collector throws.
     */
    private lateinit var expandableChargersAdapter: ConnectorsAdapter

    override fun setupObservers() {
        // A missing bundle and a missing key both yield 0L.
        val locationId = arguments?.getLong(LOCATION_ID) ?: 0L

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on return, so no UI
            // update reaches a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                connectorsViewModel.connectorsFlow.collect { response ->
                    if (response == null) {
                        showLoading()
                    } else {
                        // The selection is reset to the default on every response and before the
                        // adapter is filled, so the adapter gets the matching payment type; a
                        // choice made in the sheet is replaced when a new response arrives.
                        selectDefaultPayment()
                        showConnectors()
                        // A null list, an empty list or a single option all give false; two or
                        // more options give true.
                        val hasSeveralPayments =
                            !response.paymentOptions.isNullOrEmpty() && response.paymentOptions.size > 1
                        expandableChargersAdapter.setChargers(
                            response.connectors,
                            connectorsViewModel.selectedPayment?.paymentType,
                            locationId,
                            response.pinType,
                            hasSeveralPayments,
                        )
                    }
                }
            }
        }
        // Loading starts after the collector is launched, and the spinner shows until a non-null
        // response arrives.
        connectorsViewModel.loadConnectors(locationId)

        fastTrackViewModel.startResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Both branches reset navigation to the main screen; a payment URL additionally
                // opens a checkout page in a custom tab on top of it.
                when (it.paymentUrl) {
                    null -> router.newRootScreen(Screens.openMainNavigation())
                    else -> {
                        router.newRootScreen(Screens.openMainNavigation())
                        val paymentUrl = it.paymentUrl
                        val paymentSource = paymentUrl.paymentSource
                        // For one source the URL is assembled from the data and signature fields;
                        // for the other the data field is used as the URL itself. Any other source
                        // gives an empty string.
                        val url = when (paymentSource) {
                            PaymentSource.LIQPAY -> "https://www.liqpay.ua/api/3/checkout?data=${paymentUrl.data}&signature=${paymentUrl.signature}"
                            PaymentSource.I_PAY -> paymentUrl.data
                            else -> ""
                        }
                        openCustomTab(url)
                    }
                }
            }
        }
        // Failures are handled only while a context is attached. Code 605 shows a registration
        // notice that leads to phone login, and every other code goes to the network error
        // handler.
        fastTrackViewModel.failureState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { httpException ->
                context?.let { ctx ->
                    if (httpException.code() == 605) {
                        DialogHelper.showRegistrationNotice(ctx) {
                            router.navigate(Screens.openPhoneLogin())
                        }
                    } else {
                        NetworkErrorHandler.handleNetworkError(httpException, ctx) { error ->
                            if (httpException.code() == 402) {
                                showNotEnoughUnits(error)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun setupViews(inflatedView: View, savedInstanceState: Bundle?) {
        setupAdapter()
    }

    override fun setupData() {}

    private fun setupAdapter() {
        // The fragment itself is the listener, so adapter events come back through the overrides
        // below.
        expandableChargersAdapter = ConnectorsAdapter(this)
        with(binding.rvConnectors) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = expandableChargersAdapter
        }
    }

    /**
     * A plain tap opens the payment screen once the account checks pass, and it skips the distance
     * check that fast-track uses.
     */
    override fun onItemClick(chargerId: Long, locationId: Long) {
        ensurePaymentReady {
            navigateToReservation(chargerId, locationId)
        }
    }

    /**
     * Builds a window from now to now plus the given minutes, in epoch millis for the device zone,
     * then asks for its price and passes the estimate back through the callback. For example, 30
     * minutes at 10:00 gives a window ending at 10:30.
     */
    override fun onPurchase(
        minutes: Long,
        chargerId: Long,
        locationId: Long,
        reservationPriceReceived: (EstimatedKwCost) -> Unit
    ) {
        val now = LocalDateTime.now()
        val zoneOffset = ZoneId.systemDefault()
        val reservationFrom = TimeFormats.toEpochMillis(now, zoneOffset)
        val reservationTo =
            TimeFormats.toEpochMillis(now.plusMinutes(minutes), zoneOffset)

        val body = ReservationUpdate(
            chargerId = chargerId,
            startReserve = reservationFrom,
            endReserve = reservationTo,
            locationId = locationId,
        )
        fastTrackViewModel.requestPriceEstimate(chargerId, body) {
            reservationPriceReceived(it)
        }
    }

    /**
     * The account checks run first and the distance check second. The request is built only inside
     * the innermost action, so it uses the payment selected at that moment.
     */
    override fun onItemSelected(chargerId: Long, locationId: Long, minutes: Long) {
        ensurePaymentReady {
            runAfterLocationCheck {
                val requestBody =
                    FastTrackBody(
                        chargerId,
                        minutes,
                        locationId,
                        buildPaymentRequestBody()
                    )
                fastTrackViewModel.startFastTrack(requestBody)
            }
        }
    }

    /**
     * Opens the invoice screen for the connector, passing a missing working-hours value as an
     * empty string.
     */
    override fun onNavigate(
        locationConnector: LocationConnector,
        context: Context
    ) {
        val workingHours = locationConnector.workingHours ?: ""
        val uiTariffs = locationConnector.getAllUniversalUiTariffs(context)
        val location =
            locationConnector

        router.navigate(
            Screens.openInvoice(
                location,
                workingHours,
                uiTariffs,
            )
        )
    }

    override fun onPaymentChanged(position: Int, previousSelectedDuration: Int?) {
        showPaymentSheet(position, previousSelectedDuration)
    }

    /**
     * Collapses the parent's app bar before expanding the row. The cast requires the fragment to
     * be hosted by LocationDetailFragment, or it throws.
     */
    override fun onExpandToggle(position: Int) {
        (parentFragment as LocationDetailFragment).collapseAppBar()
        expandableChargersAdapter.toggleExpanded(position)
        binding.rvConnectors.smoothScrollToPosition(position)
    }

    /**
     * Maps the sheet's choice back to an option by payment type and stores it as the shared
     * selection, which becomes null when no option matches. The adapter row is then updated with
     * the same type and the previous duration.
     */
    override fun onPaymentTypeSelected(
        position: Int,
        userPaymentType: UserPaymentType?,
        previousSelectedDuration: Int?
    ) {
        val paymentOptions = connectorsViewModel
            .connectorsFlow
            .value
            ?.paymentOptions
        val selectedPayment = paymentOptions?.firstOrNull { it.paymentType == userPaymentType?.getPaymentType() }
        connectorsViewModel.selectedPayment = selectedPayment
        expandableChargersAdapter.updatePayment(
            position,
            userPaymentType?.getPaymentType(),
            previousSelectedDuration
        )
    }

    /**
     * Opens the URL in a browser custom tab, and does nothing while the fragment is detached.
     */
    private fun openCustomTab(location: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        context?.let { safeContext -> customTabsIntent.launchUrl(safeContext, Uri.parse(location)) }
    }

    /**
     * Opens the wallet top-up, passing null as the first argument and the needed units from the
     * error, which may themselves be null.
     */
    private fun showNotEnoughUnits(notEnoughUnitsError: ReservationNotEnoughUnitsError?) {
        router.navigate(
            Screens.openWalletTopUp(
                null,
                notEnoughUnitsError?.neededUnits
            )
        )
    }

    /**
     * Selects the default payment option, or the first one if none is marked as default.
     */
    private fun selectDefaultPayment() {
        val paymentOptions = connectorsViewModel
            .connectorsFlow
            .value
            ?.paymentOptions
        connectorsViewModel.selectedPayment =
            paymentOptions?.firstOrNull { it.default } ?: paymentOptions?.firstOrNull()
    }

    /**
     * Sends the same body that fast-track uses, so both paths carry the wallet id whenever one is
     * linked.
     */
    private fun navigateToReservation(chargerId: Long, locationId: Long) {
        val paymentDto: PaymentTypeParamsRequestBody =
            buildPaymentRequestBody()
        router.navigate(
            Screens.openPayment(
                stationId = locationId, connectorId = chargerId,
                paymentTypeParamsRequestBody = paymentDto
            )
        )
    }

    /**
     * Ensures that the user may pay, then invokes the provided action.
     *
     * - If the user has no e-mail → shows registration notice, and exits.
     * - If no car model and payment type is CARD → shows profile notice, and exits.
     * - Otherwise → executes `onSuccess`.
     */
    private fun ensurePaymentReady(onSuccess: () -> Unit) {
        val selectedPayment: PaymentDTO? = connectorsViewModel.selectedPayment

        // Payment type determined by selectedPayment; used only for the card+vehicle rule.
        val paymentType: PaymentType? = selectedPayment?.paymentType

        // The email check comes first, so a user missing both the email and the car model sees
        // only the registration notice.
        if (!userRepository.hasEmail()) {
            DialogHelper.showRegistrationNotice(requireContext()) {
                router.navigate(Screens.openPhoneLogin())
            }
        } else if (!userRepository.hasCarModel() && paymentType == PaymentType.CARD) {
            // The confirm action opens the email screen with true, while dismissing runs an empty
            // action. Either way, onSuccess is skipped.
            DialogHelper.showOpenEmailPrompt(
                requireContext(),
                { router.navigate(Screens.openEmail(true)) },
                {},
            )
        } else {
            onSuccess()
        }
    }

    /**
     * Runs the action directly unless GPS tracking is on for the location; then it runs only
     * when the user is within 500 m of the location, otherwise a message is shown.
     */
    private fun runAfterLocationCheck(action: () -> Unit) {
        val isGpsTrackOn = connectorsViewModel.connectorsFlow.value?.isGPSTrackOn
        // Missing coordinates default to 0.0; they are only used when tracking is on.
        val targetLatitude = connectorsViewModel.connectorsFlow.value?.latitude ?: 0.0
        val targetLongitude = connectorsViewModel.connectorsFlow.value?.longitude ?: 0.0
        // A null flag counts as off, so the action runs without a position check.
        if (isGpsTrackOn != null && isGpsTrackOn != false) {
            val targetLocation = Location("").apply {
                latitude = targetLatitude
                longitude = targetLongitude
            }
            // This runs in the fragment's lifecycle scope rather than the view's, so the action
            // runs later, after the position is fetched.
            lifecycleScope.launch {
                val userLocation = userLocationManager.getLocationIfReady()
                // When no position is ready, the action is dropped and no message is shown.
                if (userLocation != null) {
                    if (userLocation.distanceTo(targetLocation) > 500f) {
                        context?.getString(R.string.error_far_from_location)?.let { showShortToast(it) }
                    } else {
                        action()
                    }
                }
            }
        } else {
            action()
        }
    }

    private fun showPaymentSheet(position: Int, previousSelectedDuration: Int?) {
        val paymentOptions = connectorsViewModel
            .connectorsFlow
            .value
            ?.paymentOptions

        // Wallet values take precedence over the option's own gradient and picture. For example,
        // an option whose wallet has a picture shows that picture instead of the option's picture.
        val userPayment = (paymentOptions?.map {
            val paymentType = it.paymentType
            val isDefaultPayment = it.default
            val walletAmount = it.wallet?.amount
            val walletCurrency = it.wallet?.currency?.name
            val gradientStart = it.wallet?.gradientStart ?: it.gradientStart
            val gradientEnd = it.wallet?.gradientEnd ?: it.gradientEnd
            val pictureUrl = it.wallet?.pictureUrl ?: it.pictureUrl

            UserPaymentType(
                paymentType = paymentType,
                default = isDefaultPayment,
                walletAmount = walletAmount,
                walletCurrency = walletCurrency,
                walletStartGradient = gradientStart,
                walletEndGradient = gradientEnd,
                walletImageUrl = pictureUrl,
            )
        } ?: emptyList()) as ArrayList<UserPaymentType>

        // The row position and previous duration go to the sheet and come back through
        // onPaymentTypeSelected, so the same row gets updated.
        PaymentTypeSheet.newInstance(
            position,
            previousSelectedDuration,
            userPayment,
            this,
        ).show(requireActivity().supportFragmentManager, "ModalBottomSheet")
    }

    /**
     * Shows the placeholder's loading state and hides the list until the connectors arrive.
     */
    private fun showLoading() {
        with(binding.connectorsView) {
            showLoadingState()
            fadeIn()
        }
        binding.rvConnectors.makeInvisible()
    }

    /**
     * Does the reverse of showLoading: it stops the loading state, fades the placeholder out and
     * fades the list in.
     */
    private fun showConnectors() {
        binding.connectorsView.hideLoadingState()
        binding.connectorsView.fadeOutGone()
        binding.rvConnectors.fadeIn()
    }

    /**
     * Builds a `PaymentTypeParamsRequestBody` representing the currently selected payment method.
     *
     * Behavior:
     * - Arguments:
     *   - No parameters.
     * - Return value:
     *   - `PaymentTypeParamsRequestBody`:
     *       A request body object containing:
     *         - `paymentType` — the payment type from the selected payment option, or `null` if none.
     *         - `params` — a map of additional payment parameters (`"walletId"` when a wallet is linked),
     *           or `null` if no extra parameters are needed.
     * - Side effects:
     *   - Reads the currently selected payment from `connectorsViewModel.selectedPayment`.
     * - Nullability:
     *   - Never returns `null`, but specific fields in the returned object may be `null` if the
     *     underlying data is not set.
     */
    private fun buildPaymentRequestBody(): PaymentTypeParamsRequestBody {
        val selectedPayment = connectorsViewModel.selectedPayment
        val paymentType = selectedPayment?.paymentType
        // For example, a wallet id of 42 gives params mapping walletId to "42"; with no wallet or
        // no selection, params stay null.
        val walletIdParams = selectedPayment?.wallet?.id?.let { mapOf("walletId" to it.toString()) }
        return PaymentTypeParamsRequestBody(
            paymentType = paymentType,
            params = walletIdParams,
        )
    }

    companion object {

        private const val LOCATION_ID = "locationId"

        /**
         * The id is stored in the arguments, so it survives fragment recreation, and
         * setupObservers reads it back.
         */
        fun newInstance(locationId: Long): LocationConnectorsFragment {
            return LocationConnectorsFragment().apply {
                arguments = Bundle().apply {
                    putLong(LOCATION_ID, locationId)
                }
            }
        }
    }
}
