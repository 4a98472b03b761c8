/*
 * Shows the user's current charging reservation in a bottom sheet and turns taps into reservation
 * view-model calls or screen changes. Each emission of the reservation LiveData cancels that
 * reservation's notification, fills every child view and sets the sheet's peek height from the
 * status. Two websocket topics carry charger status and meter values; they are parsed with Gson
 * and posted into the view model, and observers re-registered on every resume read events back.
 * Status events steer the reservation, and meter values update the cost and charger views only
 * while charging. The main action button branches on reservation status, some branches behind a
 * 500 m distance check or a location permission request.
 */
package com.go.tou.presentation.map.btlocation

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import android.animation.LayoutTransition
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.go.tou.data.notifications.ReservationNotifier
import com.go.tou.databinding.FragmentUpcomingReservationBinding
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.domain.entities.steve.Status
import com.go.tou.domain.entities.steve.SteveChargersStatus
import com.go.tou.domain.entities.steve.SteveMeterValue
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel
import com.go.tou.presentation.map.viewmodels.UpcomingReservationViewModel
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import app.location.LocationFetcher
import app.location.RuntimePermissionsManager
import app.navigation.Screens
import app.websocket.WebSocketManager
import app.websocket.WebSocketSubscription
import app.ui.dialogs.DialogHelper
import ext.DimenUtils
import ext.Logger
import ext.hide
import ext.showSnackbar
import app.resources.DrawableIds
import app.resources.StringResourceIds
import app.charger.map.NetworkErrorHandler
import event.CheckInResponseEvent
import payment.PaymentSource
import retrofit2.HttpException
import javax.inject.Inject
import ui.viewBinding

/**
 * The layout id passed to the base class comes from DrawableIds as written; the fragment also acts
 * as the single click listener for all its buttons, and onClick tells them apart by view identity.
 */
class UpcomingReservationFragment :
    HiltBtLocationFragment(
        DrawableIds.fragment_upcoming_reservation
    ),
    View.OnClickListener {

    private val binding by viewBinding(FragmentUpcomingReservationBinding::bind)
    /**
     * Scoped to this fragment, unlike bottomSheetViewModel below, which is shared with the parent
     * fragment so sheet state changes made here reach the sheet that hosts it.
     */
    private val reservationViewModel: UpcomingReservationViewModel by viewModels()

    @Inject
    lateinit var notificationCenter: ReservationNotifier

    @Inject
    lateinit var userLocationRepository: LocationFetcher
    @Inject
    lateinit var webSocketManager: WebSocketManager
    @Inject
    lateinit var runtimePermissionsManager: RuntimePermissionsManager
    private val bottomSheetViewModel: BottomSheetUIViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches the started state; the result is routed to
     * onLocationPermissionResult.
     */
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onLocationPermissionResult(isGranted)
        }


    /**
     * Appearing children ease in over 300 ms, and setAnimateParentHierarchy(false) keeps the
     * change from animating ancestor layouts as well.
     */
    override fun setupViews(inflatedView: View, savedInstanceState: Bundle?) {
        val transition = LayoutTransition()
        transition.setInterpolator(LayoutTransition.APPEARING, LinearOutSlowInInterpolator())
        transition.setDuration(300)
        transition.setAnimateParentHierarchy(false)
        binding.root.layoutTransition = transition
    }

    override fun setupData() {
        binding.reservationDefaultBtStart.setOnClickListener(this)
        // Both the outer reservationDefaultBtStart view and its inner btnDefault get this
        // listener; onClick gives them different actions, sheet toggling for the outer view and
        // the stop prompt for the inner one.
        binding.reservationDefaultBtStart.binding.btnDefault.setOnClickListener(this)
        binding.reservationInfoHolder.binding.circleButton.setOnClickListener(this)
        binding.reservationDuration.binding.details.setOnClickListener(this)
        binding.beforeReservationLayout.binding.btnAction.setOnClickListener(this)
        binding.beforeReservationLayout.binding.btChargerInfo.setOnClickListener(this)
        binding.beforeReservationLayout.binding.btChargerDetails.setOnClickListener(this)
        binding.beforeReservationLayout.binding.btStopReservation.setOnClickListener(this)
        binding.beforeReservationLayout.binding.btShowMore.setOnClickListener(this)
        binding.chargerPower.binding.btClose.setOnClickListener(this)
        binding.stationPreviewImage.setOnClickListener(this)
    }

    override fun setupObservers() {
        // Cancelling first means that once the reservation is on screen, its pending notification
        // for the same id is gone; a null emission skips both steps.
        reservationViewModel.getReservations().observe(viewLifecycleOwner, { reservation ->
            dismissNotification(reservation)
            showReservation(reservation)
        })

        // getContentIfNotHandled consumes the event; only HttpException content reaches
        // NetworkErrorHandler, but the buttons are re-enabled for every error emission, undoing
        // the disabling done in onClick.
        reservationViewModel.errorState.observe(viewLifecycleOwner, { event ->
            (event.getContentIfNotHandled() as? HttpException)?.let {
                it.localizedMessage
                NetworkErrorHandler.handleNetworkError(it, requireContext()) {
                }
            }
            enableActionButtons()
        })

        // Subscriptions are tied to viewLifecycleOwner, so they last only as long as the current
        // view.
        subscribeForSteveUpdates()
    }

    /**
     * A denied permission does nothing, so the action that asked for it is not retried.
     */
    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            (activity as MainActivity).onLocationAccessGranted()
        }
    }

    override fun hideKeyboard() = Unit

    private fun openCustomTab(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .build()

        // With no attached context the tab is not opened and no error is shown.
        context?.let {
            customTabsIntent.launchUrl(it, Uri.parse(url))
        }
    }

    /**
     * Navigation uses the id of whatever value the LiveData holds after clearReservation returns;
     * if it is null, no screen opens.
     */
    private fun openReservationDetails() {
        reservationViewModel.clearReservation()
        val reservation = reservationViewModel.getReservations().value
        if (reservation != null) {
            router.g(Screens.reservationDetails(reservation.id))
        }
    }

    private fun openLocationDetails() {
        reservationViewModel.clearReservation()
        val reservation = reservationViewModel.getReservations().value
        if (reservation != null) {
            // A null location name is passed on as an empty string.
            router.g(Screens.reservationSummary(reservation.id, reservation.locationName ?: ""))
        }
    }

    /**
     * Re-enables the three buttons that onClick disables, so a failed request or a failed distance
     * check lets the user try again.
     */
    private fun enableActionButtons() {
        binding.beforeReservationLayout.binding.btnAction.isEnabled = true
        binding.reservationDefaultBtStart.binding.btnDefault.isEnabled = true
        binding.beforeReservationLayout.binding.btStopReservation.isEnabled = true
    }

    /**
     * Every child view receives the same reservation object and renders its own part of it.
     */
    private fun setReservationInfo(reservation: CurrentReservation) {
        binding.reservationDuration.setInfo(reservation)
        binding.reservationInfoHolder.setInfo(reservation)
        binding.reservationDefaultBtStart.setInfo(reservation)
        binding.totalCost.setInfo(reservation)
        binding.beforeReservationLayout.setInfo(reservation)
        binding.freeReservationTimer.setInfo(reservation)
        binding.chargerPower.setInfo(reservation)
        binding.stationPreviewImage.setInfo(reservation)
        binding.videoPreviewImage.setInfo(reservation)
    }

    /**
     * btnAction is re-enabled even for a null reservation, which then leaves all other views
     * unchanged.
     */
    private fun showReservation(reservation: CurrentReservation?) {
        binding.beforeReservationLayout.binding.btnAction.isEnabled = true
        reservation ?: return

        binding.alert.hide()
        setReservationInfo(reservation)

        // For example, STATUS_CHARGING gives 88 dp converted by DimenUtils.dpToPx, while
        // STATUS_PAYMENT_FAILED falls into the else branch and passes -1 to setSheetState.
        val peekHeight = getPeekHeight(reservation.reservationStatus)
        setSheetState(peekHeight)

        // The peek height is computed a second time here just for the log entry.
        Logger.log(
            "getPeekHeightByStatus",
            "peekHeight::" + getPeekHeight(reservation.reservationStatus)
        )
    }

    private fun getPeekHeight(reservationStatus: ReservationStatus) =
        when (reservationStatus) {
            ReservationStatus.STATUS_WAITING,
            ReservationStatus.STATUS_USER_ARRIVED,
            ReservationStatus.STATUS_CHARGING,
            ReservationStatus.STATUS_ACCEPT,
            ReservationStatus.STATUS_WAIT_CHARGING -> DimenUtils.dpToPx(88)
            else -> -1
        }

    private fun openDirections() {
        val reservation = reservationViewModel.getReservations().value
        reservation?.apply {
            DialogHelper.showCurrentReservationDetails(requireContext(), this)
        }
    }

    /**
     * Reads currentReservation rather than the LiveData value; when it is null the tap does
     * nothing.
     */
    private fun openChargerLocation() {
        reservationViewModel.currentReservation?.apply {
            router.g(Screens.openMapLocation(LatLng(locationLatitude, locationLongitude)))
        }
    }

    /**
     * The status payload is posted to mutableStatus and the meter payload to
     * getMutableActionGetter(); postValue lets the callbacks deliver from any thread, and wrapping
     * in CheckInResponseEvent lets each message be consumed once.
     */
    private fun subscribeForSteveUpdates() {
        webSocketManager.also {
            it.subscribe(
                WebSocketSubscription(
                    viewLifecycleOwner,
                    it,
                    "/user/steve/status"
                )
            ) { topicMessage ->
                val chargersStatus = Gson().fromJson<SteveChargersStatus>(
                    String(topicMessage.payload),
                    object : TypeToken<SteveChargersStatus>() {}.type
                )
                reservationViewModel.mutableStatus.postValue(CheckInResponseEvent(chargersStatus))
            }
            it.subscribe(
                WebSocketSubscription(
                    viewLifecycleOwner,
                    it,
                    "/user/steve/meter_values"
                )
            ) { topicMessage ->
                val meterValue = Gson().fromJson<SteveMeterValue>(
                    String(topicMessage.payload),
                    object : TypeToken<SteveMeterValue>() {}.type
                )
                reservationViewModel.getMutableActionGetter().postValue(CheckInResponseEvent(meterValue))
            }
        }
    }

    /**
     * A null reservation cancels nothing.
     */
    private fun dismissNotification(reservation: CurrentReservation?) {
        reservation?.let {
            notificationCenter.cancelNotification(it.id)
        }
    }

    private fun handleSteveStatus(steveChargersStatus: SteveChargersStatus) {
        // START_CHARGING maps to charging, STOP_CHARGING reloads the reservation, and a
        // connection error ends the reservation. Any other status is ignored.
        when (steveChargersStatus.status) {
            Status.START_CHARGING -> {
                reservationViewModel.setCharging()
            }

            Status.STOP_CHARGING -> {
                reservationViewModel.checkAndClearReservation()
            }

            Status.STATUS_CHARGER_CONNECTION_ERROR -> {
                reservationViewModel.setEndOfReservation()
            }

            else -> Unit
        }
    }

    // Runs the action only when the user is known to be within 500 m of the charger
    private fun checkDistanceThen(onDistanceChecked: () -> Unit) {
        // Runs in the fragment's lifecycleScope; distance stays null when either the user location
        // or the charger location is unavailable. For example, 620 shows the too-far message and
        // re-enables buttons, while 480 runs the action.
        lifecycleScope.launch {
            val userLocation = userLocationRepository.getLocationIfReady()
            val chargerLocation = reservationViewModel.currentReservation?.getLocation()
            val distance =
                chargerLocation?.let { _ -> userLocation?.let { user -> user.distanceTo(chargerLocation) } }

            when {
                distance == null -> {
                    context?.getString(StringResourceIds.location_unavailable)?.let { string ->
                        this@UpcomingReservationFragment.showSnackbar(string)
                    }
                    enableActionButtons()
                }

                distance > 500 -> {
                    context?.getString(StringResourceIds.charger_too_far)?.let {  string ->
                        this@UpcomingReservationFragment.showSnackbar(string)
                    }
                    enableActionButtons()
                }

                else -> {
                    onDistanceChecked()
                }
            }
        }
    }

    /**
     * On API 29 (Q) and above the action runs at once; below it the fine location permission is
     * checked, and if missing a request is launched instead, whose grant only notifies
     * MainActivity and does not run this action.
     */
    private fun checkLocationPermission(onDistanceChecked: () -> Unit) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onDistanceChecked()
        } else {
            if (runtimePermissionsManager.hasFineLocationPermission()) {
                onDistanceChecked()
            } else {
                locationPermissionRequest.launch(runtimePermissionsManager.getFineLocationPermission())
            }
        }
    }

    /**
     * The sheet is reported as not visible on resume.
     */
    override fun isSheetVisibleOnResume(): Boolean = false

    override fun onResume() {
        Logger.log("Lifecycle", "onResume")
        super.onResume()
        // Each resume marks the reservation viewed and reloads it before the status observer below
        // applies any pending charger status.
        reservationViewModel.checkAndClearReservation()
        // Earlier observers are removed first because these use the fragment, not its view, as
        // owner and would otherwise pile up with each resume, handling every event several times.
        reservationViewModel.status.removeObservers(this)
        reservationViewModel.action.removeObservers(this)
        reservationViewModel.status.observe(this, { event ->
            event.getContentIfNotHandled()?.let { steveChargersStatus ->
                handleSteveStatus(steveChargersStatus)
            }
        })

        // While the reservation is not charging, the event is not read, so it stays unhandled and
        // can still be consumed by a later delivery.
        reservationViewModel.action.observe(this, { event ->
            if (reservationViewModel.getReservations().value?.reservationStatus == ReservationStatus.STATUS_CHARGING) {
                event?.getContentIfNotHandled()?.let {
                    binding.totalCost.setMeterValue(it)
                    binding.reservationDefaultBtStart.updateDowntime(it)
                    binding.stationPreviewImage.updatePlugAndCharge(it)
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view) {
            // The charger info and charger details buttons lead to the same charger page.
            binding.beforeReservationLayout.binding.btChargerInfo -> {
                openChargerPage()
            }

            binding.beforeReservationLayout.binding.btChargerDetails -> {
                openChargerPage()
            }

            binding.reservationInfoHolder.binding.circleButton -> {
                openChargerLocation()
            }

            binding.reservationDuration.binding.details -> {
                openDirections()
            }

            // The button is disabled only after the user confirms, and the error observer
            // re-enables it if the request fails.
            binding.reservationDefaultBtStart.binding.btnDefault -> {
                DialogHelper.showStopChargingPrompt(requireContext()) {
                    binding.reservationDefaultBtStart.binding.btnDefault.isEnabled = false
                    reservationViewModel.endReservation()
                }

            }

            // Same confirm-then-disable pattern as the stop charging button, also calling
            // endReservation.
            binding.beforeReservationLayout.binding.btStopReservation -> {
                DialogHelper.showDeleteConfirm(requireContext()) {
                    binding.beforeReservationLayout.binding.btStopReservation.isEnabled = false
                    reservationViewModel.endReservation()
                }
            }

            binding.chargerPower.binding.btClose -> {
                reservationViewModel.clearReservation()
            }

            binding.beforeReservationLayout.binding.btShowMore -> {
                openReservationDetails()
            }

            // The id may be null when no reservation is loaded, and it is passed to the screen as
            // is.
            binding.stationPreviewImage -> {
                val reservation = reservationViewModel.getReservations().value
                router.g(Screens.reservationInfo(reservation?.id))
            }

            binding.beforeReservationLayout.binding.btnAction -> {
                // Disabled before branching to block repeated taps; it becomes enabled again when
                // a reservation is emitted, on an error or after a failed distance check.
                binding.beforeReservationLayout.binding.btnAction.isEnabled = false
                val reservation = reservationViewModel.getReservations().value
                val status = reservation?.reservationStatus
                when (status) {
                    // Only WAITING goes through the distance check. USER_ARRIVED and
                    // CHARGER_CONNECT_ERROR report the arrival and start charging with no location
                    // check.
                    ReservationStatus.STATUS_WAITING -> checkDistanceThen { reservationViewModel.startReservation() }
                    ReservationStatus.STATUS_USER_ARRIVED,
                    ReservationStatus.STATUS_CHARGER_CONNECT_ERROR -> reservationViewModel.cancelReservation()
                    // Charging requires both the distance check and the permission check before
                    // MainActivity is told that location access is granted.
                    ReservationStatus.STATUS_CHARGING -> checkDistanceThen {
                        checkLocationPermission {
                            (activity as MainActivity).onLocationAccessGranted()
                        }
                    }
                    ReservationStatus.STATUS_PAYMENT_SUCCESS,
                    ReservationStatus.STATUS_END_OF_RESERVATION,
                    ReservationStatus.STATUS_CLICK_STOP,
                    ReservationStatus.STATUS_PAYMENT_FAILED -> openLocationDetails()

                    ReservationStatus.STATUS_VIRTUAL_STOP -> reservationViewModel.setChargerConnectError()

                    // With no paymentUrl nothing opens and the button stays disabled until the
                    // next reservation emission; the LIQPAY source builds a checkout address from
                    // data and signature, I_PAY uses data directly, and any other source yields an
                    // empty string that is still passed to openCustomTab.
                    ReservationStatus.STATUS_WAITING_FOR_PAYMENT -> reservationViewModel.getReservations().value?.paymentUrl?.also {
                        val url = when (it.paymentSource) {
                            PaymentSource.LIQPAY ->
                                "https://www.liqpay.ua/api/3/checkout?data=${it.data}&signature=${it.signature}"

                            PaymentSource.I_PAY -> it.data
                            else -> ""
                        }
                        openCustomTab(url)
                    }

                    else -> {
                        showSnackbar("Not implemented yet :(")
                    }
                }
            }

            // Toggles the shared sheet state: STATE_COLLAPSED becomes STATE_EXPANDED, and any
            // other state, such as dragging or hidden, becomes STATE_COLLAPSED.
            binding.reservationDefaultBtStart -> {
                bottomSheetViewModel.setState(if (bottomSheetViewModel.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    BottomSheetBehavior.STATE_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_COLLAPSED
                })
            }
        }
    }

    /**
     * Uses currentReservation's locationId, chargerId and reservation id; nothing happens when it
     * is null.
     */
    private fun openChargerPage() {
        reservationViewModel.currentReservation?.apply {
            router.g(
                Screens.chargerDetails(
                    locationId,
                    chargerId,
                    id
                )
            )
        }
    }

    companion object

}
