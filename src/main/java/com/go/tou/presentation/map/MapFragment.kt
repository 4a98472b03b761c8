/*
 * Drives the map screen: a MapWrapperFragment in map_container takes camera and location commands,
 * a search bar opens the search screen or an overlay SmartDirectionsFragment, and a horizontal
 * strip shows filter categories. setupObservers watches the seven fragment-scoped view models and
 * turns most of their state into bottomSheetViewModel.reserve calls, and mapCallbacks applies the
 * resulting eventFlow. Location access runs as a loop: requestLocationPermission passes both
 * activity result launchers to ensureLocation, and a success from either launcher calls
 * requestLocationPermission again. The launchers are property initializers, so they are registered
 * during construction, before the fragment is created, as registerForActivityResult requires.
 */
package com.go.tou.presentation.map

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.go.tou.databinding.FragmentMapBinding
import com.go.tou.domain.entities.SearchResult
import com.go.tou.domain.entities.fasttrack.FastTrackPreparingResponse
import com.go.tou.domain.entities.pin.MapMarker
import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import com.go.tou.presentation.locdetailf.viewmodel.FastTrackViewModel
import com.go.tou.presentation.map.btlocation.mc2.Mc2ViewModel
import com.go.tou.presentation.map.btlocation.views.MapNavigationViewModel
import com.go.tou.presentation.map.filter.MapFilterViewModel
import com.go.tou.presentation.map.map.MapCommand
import com.go.tou.presentation.map.map.MapWrapperFragment
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel
import com.go.tou.presentation.map.viewmodels.MapViewModel
import com.go.tou.presentation.map.viewmodels.UpcomingReservationViewModel
import com.go.tou.presentation.search.SearchFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import app.directions.SmartDirectionsFragment
import app.charger.map.NetworkErrorHandler
import ext.applyTopInsetPadding
import ext.hideFragmentKeyboard
import ext.logDebug
import ext.hide
import ext.show
import ext.performHaptic
import ext.fadeTo
import ext.showSnackbar
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.location.LocationFetcher
import app.websocket.WebSocketManager
import app.location.RuntimePermissionsManager
import app.mapfilter.MapFilterAdapter
import app.navigation.Screens
import app.prefs.PreferencesWriter
import resources.R
import auth.AuthSession
import ui.viewBinding

/**
 * Implements View.OnClickListener so that setupData can point all five clickable views at one
 * onClick, which tells them apart by reference.
 */
class MapFragment : HiltMapFragment(R.layout.fragment_map), View.OnClickListener {

  val binding by viewBinding(FragmentMapBinding::bind)

  /**
   * These fields are read from lifecycle callbacks, click handlers and permission callbacks, and
   * reading a lateinit field before it is injected throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var runtimePermissionsManager: RuntimePermissionsManager
  @Inject lateinit var appRuntimePermissionPreferences: PreferencesWriter
  @Inject lateinit var userLocationRepository: LocationFetcher
  @Inject lateinit var webSocketManager: WebSocketManager
  @Inject lateinit var analyticsTracker: AuthSession

  /**
   * viewModels() scopes each view model to this fragment rather than to its view, so each one
   * outlives a view recreation and is cleared only when the fragment is destroyed.
   */
  val bottomSheetViewModel by viewModels<BottomSheetUIViewModel>()
  private val mapNavigationViewModel by viewModels<MapNavigationViewModel>()
  internal val upcomingReservationViewModel by viewModels<UpcomingReservationViewModel>()
  private val mapFilterViewModel by viewModels<MapFilterViewModel>()
  internal val fastTrackViewModel by viewModels<FastTrackViewModel>()
  private val mapViewModel by viewModels<MapViewModel>()
  private val mc2ViewModel by viewModels<Mc2ViewModel>()

  /**
   * Built on first access, which comes from the eventFlow collector in setupObservers or from
   * onBackPressed, and it holds a reference to this fragment.
   */
  internal val mapCallbacks: BottomSheetController by
    lazy {
      BottomSheetController(this)
    }

  /**
   * Kept across view recreation: setupCategoriesRecycler creates it only while it is null, so each
   * new RecyclerView gets the same adapter back.
   */
  private var categoryAdapter: MapFilterAdapter? = null
  /**
   * Holds the overlay most recently added by showOverlayFragment, which is the instance that
   * removeOverlayFragment takes out.
   */
  private var overlayFragment: SmartDirectionsFragment? = null

  /**
   * Handles a search result chosen for navigation: it clears the bottom sheet reservation, opens
   * the directions overlay and then gives the result to the navigation view model. The overlay
   * closes again once directionsLive emits a non-null route.
   */
  private fun onSearchResultFor(searchResult: SearchResult) {
    bottomSheetViewModel.clearReservation()
    showOverlayFragment()
    mapNavigationViewModel.setSelectedSearchResult(searchResult)
    performHaptic()
  }

  /**
   * Handles a plain search result. If the result asks for the navigation window, the camera is
   * centred on it and SHORT_NAVIGATION is reserved; otherwise the id and position go to the map
   * wrapper.
   */
  private fun showSearchResultFor(searchResult: SearchResult) {
    binding.editText.setText(searchResult.name)
    if (searchResult.isNeedToShowNavigationWindow) {
      showLocationMarker(locationPin = searchResult.id to searchResult.latLng)
      bottomSheetViewModel.reserve(BottomSheetController.Reservation2.SHORT_NAVIGATION)
      mapNavigationViewModel.setSearchResult(
        searchResult,
      )
    } else
      showLocationOnMap(
        locationId = searchResult.id,
        latLng = searchResult.latLng,
      )
  }

  // Suspends until the map list is loaded, then stops observing it.
  internal suspend fun awaitMapList(): List<MapMarker> {
    // Removing the observer before resuming keeps the continuation from being resumed twice, which
    // suspendCancellableCoroutine rejects with an exception. Null emissions are skipped, so the caller keeps
    // waiting until a non-null list arrives.
    return suspendCancellableCoroutine { continuation ->

      mapViewModel.pins.observeForever(
        object : Observer<List<MapMarker>?> {
          override fun onChanged(value: List<MapMarker>?) {
            value?.let {
              mapViewModel.pins.removeObserver(this)
              continuation.resume(it)
            }
          }
        }.also { observer -> continuation.invokeOnCancellation { mapViewModel.pins.removeObserver(observer) } }
      )
    }
  }

  /**
   * Called once from onCreate. withResumed runs its block when the lifecycle first reaches
   * RESUMED, and the inner launch belongs to the outer lifecycleScope coroutine, so it can suspend
   * on awaitMapList. The location prompt therefore waits for the first non-null pin list and is
   * skipped while a reservation exists.
   */
  private fun collectLocationWhenResumed() {
    lifecycleScope.launch {
      lifecycle.withResumed {
        launch {
          awaitMapList()
          if (!hasUpcomingReservation()) requestLocationPermission()
        }
      }
    }
  }

  /**
   * This collector lives in the fragment's lifecycleScope, which outlives the view, so the view !=
   * null check keeps it from touching binding between onDestroyView and the next view.
   */
  private fun collectSearchWhenResumed() {
    lifecycleScope.launch {
      lifecycle.withResumed {
        launch {
          mapNavigationViewModel.navigationEvent.asFlow().collect { if (view != null) clearSearchText() }
        }
      }
    }
  }

  /**
   * Runs only when the fragment is attached to an activity that has an intent, and the intent is
   * processed in a coroutine tied to the fragment lifecycle.
   */
  private fun handleActivityIntent() {
    activity?.intent?.let { intent ->
      lifecycleScope.launch {
        pinIntentCoroutine(intent)
      }
    }
  }

  private fun removeOverlayFragment() {
    binding.overlayBackground.visibility = View.GONE
    childFragmentManager.beginTransaction().apply {
      // Custom animations apply only to the operations added after this call, so this must come
      // before remove.
      setCustomAnimations(R.anim.overlay_enter, R.anim.overlay_exit)
      // Only a fragment added by showOverlayFragment is removed, since it is the only place that sets
      // overlayFragment.
      overlayFragment?.let { remove(it) }
      commit()
    }
  }

  internal fun clearSearchText() {
    binding.editText.text = null
  }

  /**
   * Each call creates a new SmartDirectionsFragment, adds it to overlay_container and overwrites
   * the stored reference.
   */
  private fun showOverlayFragment() {
    binding.overlayBackground.visibility = View.VISIBLE
    childFragmentManager.beginTransaction().apply {
      setCustomAnimations(R.anim.overlay_enter, R.anim.overlay_exit)
      val overlayFragment = SmartDirectionsFragment()
      this@MapFragment.overlayFragment = overlayFragment
      add(R.id.overlay_container, overlayFragment)
      commit()
    }
    binding.overlayBackground.visibility = View.VISIBLE
  }

  /**
   * Sets up the category strip and then asks for the categories to load, and the loaded list comes
   * back through the selectedCategories observer. The cast needs the RecyclerView's default
   * SimpleItemAnimator, because a null or different animator makes it throw. Switching off change
   * animations stops items from cross-fading when their selection changes.
   */
  private fun setupCategoriesRecycler() {
    if (categoryAdapter == null) {
      categoryAdapter = MapFilterAdapter(mapFilterViewModel)
    }
    binding.rvMapCategories.apply {
      (itemAnimator as SimpleItemAnimator)
        .supportsChangeAnimations = false
      adapter = categoryAdapter
      setHasFixedSize(false)
      layoutManager =
        LinearLayoutManager(
          context,
          RecyclerView.HORIZONTAL,
          false,
        )
    }
    mapFilterViewModel.loadCategories()
  }

  /**
   * Reads the view model's current value directly, so it answers false until a reservation has
   * been loaded.
   */
  internal fun hasUpcomingReservation(): Boolean {
    return upcomingReservationViewModel.currentReservation != null
  }

  /**
   * A grant retries requestLocationPermission, which now passes the permission check. A denial
   * while a rationale can still be shown turns the stored location preference off. When that
   * preference is already off, nothing is shown. Otherwise the request was refused without a
   * rationale, so a snackbar offers the app settings screen.
   */
  private fun handleLocationPermissionResult(isGranted: Boolean) {
    if (isGranted) requestLocationPermission()
    else {
      when {
        shouldShowRequestPermissionRationale(
          runtimePermissionsManager.getFineLocationPermission(),
        ) -> {
          appRuntimePermissionPreferences.disableRuntimePermissionLocation()
        }

        !appRuntimePermissionPreferences.isRuntimePermissionLocationEnabled() || shouldShowRequestPermissionRationale(
          runtimePermissionsManager.getFineLocationPermission(),
        ) -> {
        }

        else -> {
          view?.run {
            Snackbar
              .make(
                this,
                context.getText(
                  R.string.location_permission_denied,
                ),
                Snackbar.LENGTH_LONG,
              )
              .setAction(context.getString(R.string.open_settings)) {
                retryLocationPermission()
              }
              .show()
          }
        }
      }
    }
  }

  /**
   * Opens the system settings for this app, since once a permission is refused for good,
   * requesting it again returns a denial without showing a dialog.
   */
  private fun retryLocationPermission() {
    runtimePermissionsManager.openAppSettings()
  }

  /**
   * Does nothing when map_container holds no MapWrapperFragment, because the as? cast then yields
   * null.
   */
  private fun clearMapWrapperSearch() {
    (childFragmentManager.findFragmentById(R.id.map_container) as? MapWrapperFragment)?.clearNavigation()
  }

  // The notification permission result needs no handling.
  private fun onNotificationPermissionResult(isGranted: Boolean?) {
  }

  /**
   * A null response is ignored, and FAST_TRACK is reserved only when at least one connector is
   * available, so an empty list leaves the sheet unchanged.
   */
  internal fun onFastTrackResponse(fastTrack: FastTrackPreparingResponse?) {
    fastTrack ?: return
    if (fastTrack.availableConnectors.isNotEmpty()) {
      bottomSheetViewModel.reserve(BottomSheetController.Reservation2.FAST_TRACK)
    }
  }

  /**
   * A null exception still navigates, with null passed as the needed units.
   */
  internal fun showNotEnoughUnitsError(exception: ReservationNotEnoughUnitsError?) {
    val neededUnits = exception?.neededUnits
    router.navigate(
      Screens.toNotEnoughUnits(
        null,
        neededUnits,
      ),
    )
  }

  /**
   * LiveData observers use viewLifecycleOwner, so they are removed with the view and added again
   * when setupObservers runs for a new view.
   */
  override fun setupObservers() {
    mapViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
      with(binding.progressIndicator) {
        if (isLoading) show() else hide()
      }
    }
    mapFilterViewModel.filterEnabled.observe(viewLifecycleOwner) {
      binding.btnFilter.background =
        context?.let { ctx ->
          ContextCompat.getDrawable(
            ctx,
            if (it) R.drawable.bg_filter_active else R.drawable.bg_filter_inactive,
          )
        }
    }

    mapFilterViewModel.selectedCategories.observe(viewLifecycleOwner) {
      // Each category is copied and isSelected is set on the copy, so the submitted list holds new
      // objects that carry the current selection. A null list is submitted as null.
      categoryAdapter?.submitList(
        it?.toMutableList()?.map { category ->
          category.copy().let {
            it.isSelected = category.isSelected
            it
          }
        },
      )
      clearMapWrapperSearch()
    }

    // Only the chips attached to the RecyclerView at the moment of the change are enabled or
    // disabled.
    mapFilterViewModel.loadingState.observe(viewLifecycleOwner) { disabled ->
      binding.rvMapCategories.children.forEach { it.isEnabled = !disabled }
    }

    mapNavigationViewModel.directionsLive.observe(viewLifecycleOwner) { route ->
      if (route == null) return@observe
      // A non-null route closes the overlay, switches the sheet to the planner and starts a timed
      // hide in the view's scope, which is cancelled when the view is destroyed.
      removeOverlayFragment()
      bottomSheetViewModel.reserve(BottomSheetController.Reservation2.SMART_NAVIGATION_PLANNER)
      bottomSheetViewModel.scheduleHide(viewLifecycleOwner.lifecycleScope)
    }

    upcomingReservationViewModel.getReservations().observe(viewLifecycleOwner) { reservation ->
      if (reservation != null) {
        bottomSheetViewModel.reserve(BottomSheetController.Reservation2.RESERVATION)
      } else {
        // Clears the sheet only when RESERVATION is the current reservation, so other content that
        // has since taken the sheet stays.
        bottomSheetViewModel.clearIfCurrent(BottomSheetController.Reservation2.RESERVATION)
      }
    }

    mc2ViewModel.locationMcs.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let {
        bottomSheetViewModel.reserve(BottomSheetController.Reservation2.MC_GROUP_SELECTOR)
      }
    }

    mapNavigationViewModel.searchResultEvent.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let(::onSearchResultFor)
    }

    fastTrackViewModel.errorState.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let { exception ->
        context?.let { ctx ->
          NetworkErrorHandler.handleNetworkError(
            exception,
            ctx,
          ) { error: ReservationNotEnoughUnitsError? -> showNotEnoughUnitsError(error) }
        }
      }
    }

    // Fast-track preparation updates are collected only while the view is at least STARTED, and
    // collection restarts on each return to STARTED.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
      ) { fastTrackViewModel.preparing.collect { onFastTrackResponse(it) } }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // Unlike the collectors around it, this one runs for the whole view lifetime, including
      // while the view is stopped.
      bottomSheetViewModel.eventFlow.collect { mapCallbacks.setBottomSheetState(it) }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
      ) { upcomingReservationViewModel.notEnoughUnitsError.collect { showNotEnoughUnitsError(it) } }
    }

    bottomSheetViewModel.hideBySwipe.observe(viewLifecycleOwner) { isHidden ->
      mapCallbacks.setDraggable(isHidden)
    }

    viewLifecycleOwner.lifecycleScope.launch {
      reservationFlowCoroutine()
    }
    // lifecycleScope dispatches on Main.immediate, so reservationFlowCoroutine runs up to its
    // first suspension before this clearReservation call.
    upcomingReservationViewModel.clearReservation()

    setupCategoriesRecycler()
  }

  override fun setupViews(
    inflatedView: View,
    args: Bundle?,
  ) {
    binding.editText.addTextChangedListener(
      object : TextWatcher {
        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int,
        ) {
        }

        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
          // Shows the clear button only while the field holds text, and hides it as soon as the
          // field is emptied, including by the ivClear click.
          binding.ivClear.fadeTo(s.toString().isNotEmpty())
        }
      },
    )
    // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU), so the request is made only on
    // those versions and only while notifications are off.
    if (!NotificationManagerCompat.from(requireContext())
        .areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    ) {
      notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
    handleActivityIntent()
    applyInsets()
  }

  private fun applyInsets() {
    binding.clTopBarMap.applyTopInsetPadding()
  }

  override fun setupData() {
    binding.run {
      btnMyLocation.setOnClickListener(this@MapFragment)
      btnFilter.setOnClickListener(this@MapFragment)
      overlayBackground.setOnClickListener(this@MapFragment)
      ivClear.setOnClickListener(this@MapFragment)
      searchBar.setOnClickListener(this@MapFragment)
    }
  }

  override fun onBackPressed(): Boolean {
    return !mapCallbacks.ensureCollapsed()
  }

  override fun onClick(v: View?) {
    when (v) {
      binding.btnMyLocation -> requestLocationPermission()
      binding.btnFilter -> {
        router.navigate(Screens.toMapFilter())
        performHaptic()
      }

      binding.overlayBackground -> {
        hideFragmentKeyboard()
        removeOverlayFragment()
      }

      binding.ivClear -> {
        binding.editText.setText("")
        performHaptic()
      }

      // Both result listeners are registered before navigating, so the search screen can report
      // back on either key: RESULT_KEY shows the place and RESULT_KEY_NAVIGATE opens directions.
      binding.searchBar -> {
        router.setResultListener(SearchFragment.RESULT_KEY, this@MapFragment) { data ->
          showSearchResultFor(data as SearchResult)
        }
        router.setResultListener(SearchFragment.RESULT_KEY_NAVIGATE, this@MapFragment) { data ->
          onSearchResultFor(data as SearchResult)
        }
        router.navigate(Screens.toSearch())
        performHaptic()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Attached on every resume and bound to viewLifecycleOwner, and each fast-track answer from
    // this destination goes to the view model's handlePreparingResponse.
    with(webSocketManager) {
      attachSocketSubscription<FastTrackPreparingResponse>(
        viewLifecycleOwner,
        "/user/fastTrack/answer",
      ) { message ->
        logDebug("webSocketManager(FastTrack)", message.toString())
        fastTrackViewModel.handlePreparingResponse(message)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both collectors start here, before any view exists, and wait for RESUMED.
    collectSearchWhenResumed()
    collectLocationWhenResumed()
  }

  private fun requestLocationPermission() {
    // ensureLocation receives the settings-resolution launcher and the permission launcher. Once
    // location is available, the lambda centres the camera, turns on the my-location layer and
    // runs the load action in the view's scope.
    userLocationRepository.ensureLocation(resultLauncher, locationPermissionLauncher) {
      sendMapCommand(MapCommand.CenterOnLocation())
      enableMyLocationOnMap()
      LaunchLoadAction(viewLifecycleOwner.lifecycleScope, this)()
    }
  }

  /**
   * Like sendMapCommand and showLocationOnMap, this looks up the map wrapper on every call and
   * does nothing when map_container holds no MapWrapperFragment.
   */
  fun enableMyLocationOnMap() {
    (
      childFragmentManager.findFragmentById(
        R.id.map_container,
      ) as? MapWrapperFragment
      )?.enableMyLocation()
  }

  fun sendMapCommand(command: MapCommand) {
    (
      childFragmentManager.findFragmentById(
        R.id.map_container,
      ) as? MapWrapperFragment
      )?.executeCommand(command)
  }

  fun showLocationOnMap(
    locationId: Long,
    latLng: LatLng,
  ) {
    (
      childFragmentManager.findFragmentById(
        R.id.map_container,
      ) as? MapWrapperFragment
      )?.updateLocationPosition(locationId, latLng)
  }

  /**
   * Only the LatLng half of the pair is used, and the camera is centred on it without the id.
   */
  private fun showLocationMarker(locationPin: Pair<Long, LatLng>) {
    sendMapCommand(
      MapCommand.CenterOnLatLng(
        locationPin.second,
      ),
    )
  }

  private val notificationPermissionLauncher =
    this.registerForActivityResult(
      ActivityResultContracts.RequestPermission(),
      ::onNotificationPermissionResult,
    )

  /**
   * RESULT_OK from the location settings resolution runs requestLocationPermission again. Any
   * other result shows a snackbar, but only while the fragment still has a context.
   */
  private val resultLauncher =
    this.registerForActivityResult(
      ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
      when (result.resultCode) {
        Activity.RESULT_OK -> requestLocationPermission()
        else -> {
          context?.getString(R.string.location_settings_declined)
            ?.run {
              showSnackbar(this)
            }
        }
      }
    }

  private val locationPermissionLauncher: ActivityResultLauncher<String> =
    this.registerForActivityResult(
      ActivityResultContracts.RequestPermission(),
      ::handleLocationPermissionResult,
    )
}
