/*
 * Shows a summary card for one charging location whose id comes from the fragment arguments.
 * refreshLocation asks MapShortLocationViewModel to load the location, and the locationLiveData
 * observer fills the header, connector info and footer views, clears their loading state and works
 * out the distance to the user. Taps on the card go through the single onClick, which opens
 * directions, a booking page, monitoring screens or the charger monitor. A multi-connector tap
 * calls loadMcs on the grandparent-scoped Mc2ViewModel, and the result comes back through the
 * mcList observer into handleMcList.
 */
package com.go.tou.presentation.map.btlocation.shortLocation.card

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.go.tou.presentation.map.btlocation.mc2.MCInfoResponse
import com.go.tou.presentation.map.btlocation.mc2.Mc2ViewModel
import com.go.tou.presentation.map.btlocation.shortLocation.LocationMonitoringViewModel
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import subscription.ReservationOrderValidator
import app.charger.ActivationType
import app.user.UserProfileRepository
import app.units.meters
import app.prefs.AppSharedPreferences
import app.location.LocationFetcher
import app.navigation.Screens
import app.ui.dialogs.DialogHelper
import ext.Logger
import app.resources.Layouts
import app.charger.map.DistanceFormatter
import app.charger.map.NetworkErrorHandler
import auth.AuthSession
import app.binding.ShortLocationCardBinding
import ui.viewBinding

/**
 * The fragment is its own click listener, so every button that setupData registers is dispatched
 * by one onClick.
 */
@AndroidEntryPoint
class ShortLocationCardFragment : HiltShortLocationCardFragment(Layouts.fragment_map_short_location),
    View.OnClickListener {

    @Inject
    lateinit var pref: AppSharedPreferences

    @Inject
    lateinit var analytics: AuthSession

    @Inject
    lateinit var userRepository: UserProfileRepository

    @Inject
    lateinit var userLocationRepository: LocationFetcher

    val binding: ShortLocationCardBinding by viewBinding(ShortLocationCardBinding::bind)

    companion object {
        fun newInstance(locationId: Long): ShortLocationCardFragment {
            val fragment = ShortLocationCardFragment()
            val args = Bundle()
            // This key must match the one read in getLocationIdArg, or the card never loads.
            args.putLong("LOCATION_ID_LONG", locationId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so each card instance keeps its own loaded location.
     */
    private val shortLocationViewModel: MapShortLocationViewModel by viewModels(ownerProducer = { this })

    // Shared with the grandparent fragment
    private val mc2ViewModel: Mc2ViewModel by viewModels(ownerProducer = { this.requireParentFragment().requireParentFragment()})

    private val locationMonitoringViewModel: LocationMonitoringViewModel by viewModels(ownerProducer = { this })


    override fun setupObservers() {

        // An event reloads the card only the first time getContentIfNotHandled returns its
        // content.
        locationMonitoringViewModel.state.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                refreshLocation()
            }
        }

        // Each delivered location clears the loading indicators that setupObservers switches on
        // after the first request.
        shortLocationViewModel.locationLiveData.observe(viewLifecycleOwner) {
            binding.apply {
                header.setInfo(it)
                connectorInfo.setInfo(it)
                footer.setInfo(it)
                header.setLoadingState(false)
                connectorInfo.setLoadingState(false)
            }
            updateDistance(it)
        }
        // Error and failure states share one handler, which ignores null (already handled)
        // contents.
        shortLocationViewModel.errorState.observe(viewLifecycleOwner) { showLoadFailure(it.getContentIfNotHandled()) }
        shortLocationViewModel.failureState.observe(viewLifecycleOwner) { showLoadFailure(it.getContentIfNotHandled()) }

        // The list is cast without a check and handled only when the fragment has a location id
        // argument.
        mc2ViewModel.mcList.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                getLocationIdArg()?.let { locId ->
                    handleMcList(locId, it as List<MCInfoResponse>)
                }
            }
        }

        // Unlike state, every change here reloads, with no handled-once check.
        locationMonitoringViewModel.mutableState.observe(viewLifecycleOwner) {
            refreshLocation()
        }

        // Starts the first load, then shows loading until a location or a failure arrives.
        refreshLocation()
        binding.apply {
            header.setLoadingState(true)
            connectorInfo.setLoadingState(true)
        }

    }

    override fun setupViews(inflatedView: View, savedInstanceState: Bundle?) {
    }

    override fun hideKeyboard() {
    }

    override fun setupData() {
        binding.apply {
            header.binding.imgDirections.setOnClickListener(this@ShortLocationCardFragment)
            footer.binding.btnActionStart.setOnClickListener(this@ShortLocationCardFragment)
            footer.binding.btnActionStop.setOnClickListener(this@ShortLocationCardFragment)
            connectorInfo.setOnClickListener(this@ShortLocationCardFragment)
            header.binding.imgChart.setOnClickListener(this@ShortLocationCardFragment)
            footer.binding.btnActionViewCharging.setOnClickListener(this@ShortLocationCardFragment)
        }
    }

    override fun onClick(v: View?) {
        // Branches compare the clicked view against the bound view instances.
        when (v) {
            binding.header.binding.imgDirections -> {
                shortLocationViewModel.locationLiveData.value?.apply {
                    openDirections(latLng)
                }
            }
            binding.footer.binding.btnActionStart -> {
                // Start checks the MC and view-only cases; for example, a VIEW_ONLY location
                // without mcReservation opens the charger monitor with false.
                handleSelection(true, false, true)
            }
            binding.footer.binding.btnActionViewCharging -> {
                // View charging checks the booking case before view-only, so a BOOKING_COM
                // location with a URL opens the browser.
                handleSelection(false, true, true)
            }
            binding.footer.binding.btnActionStop -> {
                // For a subscribed location, startMonitoring runs only after the user confirms the
                // prompt; otherwise the monitoring screen opens.
                requireLogin{
                    shortLocationViewModel.locationLiveData.value?.apply {
                        if (subscribeStatus != null && ReservationOrderValidator.isSubscribed(subscribeStatus)) {
                            DialogHelper.showStopMonitoringPrompt(requireContext()) {
                                lifecycleScope.launch {
                                    locationMonitoringViewModel.startMonitoring(id)
                                }
                            }
                        } else {
                            router.navigate(Screens.instance.openMonitoring(id))
                        }
                    }

                }

            }
            binding.connectorInfo -> {
                // With every flag false, this always reaches the last branch and opens the charger
                // monitor with true.
                handleSelection()
            }
            binding.header.binding.imgChart -> {
                getLocationIdArg()?.apply {
                    router.navigate(Screens.instance.openChargingMonitor(this, false))
                }
            }
        }
    }

    /**
     * Branches are tried in a fixed order: booking, MC reservation, view-only, then the default.
     * Nothing happens until the location has loaded.
     */
    private fun handleSelection(
        checkMC: Boolean = false,
        checkBooking: Boolean = false,
        checkViewOnly: Boolean = false
    ) {
        getLocationIdArg()?.let { locationId ->
            shortLocationViewModel.locationLiveData.value?.apply {
                if (checkBooking && this.activationType == ActivationType.BOOKING_COM && this.bookingUrl != null) {
                    // The non-null check on bookingUrl is in the condition just above.
                    openBookingPage(this.bookingUrl!!)
                } else if (checkMC && mcReservation) {
                    requireLogin {
                        // The MC list arrives later through the mcList observer, not as a return
                        // value.
                        mc2ViewModel.loadMcs(this.id)
                    }
                } else if (checkViewOnly && activationType == ActivationType.VIEW_ONLY){
                    router.navigate(
                        Screens.instance.openChargingMonitor(
                            locationId, false))
                }
                else {
                    router.navigate(
                        Screens.instance.openChargingMonitor(
                            locationId, true))
                }
            }
        }
    }

    private fun openDirections(latLng: LatLng) {
        router.navigate(Screens.instance.openMapLocation(latLng))
    }

    /**
     * These lifecycle overrides only log before calling super.
     */
    override fun onDestroy() {
        Logger.log("OnShortLocationCarouselFragment::", "onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        Logger.log("OnShortLocationCarouselFragment::", "onPause")
        super.onPause()
    }

    override fun onStop() {
        Logger.log("OnShortLocationCarouselFragment::", "onStop")
        super.onStop()
    }


    private fun handleMcList(locationId: Long, mcList: List<MCInfoResponse>) {
        // More than one MC is published to the shared view model, exactly one opens its charger
        // list directly, and an empty list does nothing.
        if (mcList.size > 1) {
            loadMcChargers(locationId, mcList)
        } else if (mcList.size == 1) {
            router.navigate(
                Screens.instance.openChargerList(
                locationId,
                mcList[0].chargers
            ))
        }
    }

    private fun loadMcChargers(locationId: Long, mcList: List<MCInfoResponse>) {
        mc2ViewModel.publishLocationMcs(locationId, mcList)
    }

    /**
     * This gate checks only for a car model; without one the user is prompted toward the survey
     * and onSuccess never runs.
     */
    private fun requireLogin(onSuccess: () -> Unit) {
        if (!userRepository.hasCarModel()){
            DialogHelper.showSelectCarPrompt(requireContext()){
                router.navigate(Screens.instance.openSurvey())
            }
        }else {
            onSuccess()
        }
    }

    /** A failed load ends the loading state and shows the error. */
    private fun showLoadFailure(error: Throwable?) {
        // Null means no error, or one that was already handled.
        error ?: return
        binding.header.setLoadingState(false)
        binding.connectorInfo.setLoadingState(false)
        NetworkErrorHandler.handleNetworkError(error, requireContext()) {}
    }

    private fun updateDistance(info: ShortLocationInfo) {
        // If getLocationIfReady yields null, the distance is left unset.
        lifecycleScope.launch {
            userLocationRepository.getLocationIfReady()?.apply {
                // The result's meters value is formatted together with the injected preferences.
                val dist = this.distanceTo(info.location)
                binding.header.setDistance(DistanceFormatter.formatDistance(
                    binding.root.context,
                    dist.meters,
                    pref
                ))
            }
        }

    }

    private fun getLocationIdArg(): Long? {
        // Bundle.getLong returns 0 when the key is missing, so null comes only from absent
        // arguments.
        return arguments?.getLong("LOCATION_ID_LONG")
    }

    /**
     * Used by the first load and by both monitoring observers.
     */
    private fun refreshLocation() {
        getLocationIdArg()?.apply {
            shortLocationViewModel.loadShortLocation(this)
        }
    }

    /**
     * The URL is passed to Uri.parse unchanged; the browsable category limits matches to
     * activities that accept browser links.
     */
    private fun openBookingPage(url: String){
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

}
