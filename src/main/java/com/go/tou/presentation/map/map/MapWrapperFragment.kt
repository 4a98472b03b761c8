/*
 * Hosts a Google map that shows location pins loaded over a websocket, groups them into clusters,
 * draws route polylines and moves the camera. A camera update goes through updateVisibleArea,
 * which builds the screen corner coordinates, sets the loading flag and sends a request. The
 * socket answer subscribed in onResume clears the flag and passes the pins to mapViewModel, whose
 * pins LiveData feeds updateMarkers and the cluster manager. Camera commands from both view models
 * go through executeCommand, and every map access first suspends on getMapAsync. The
 * clusterManager field exists between map readiness on resume and onDestroyView, and
 * navigationData holds the route currently drawn.
 */
package com.go.tou.presentation.map.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.charger.map.ClusterIconFactory
import com.go.tou.domain.entities.DirectionsData
import com.go.tou.domain.entities.map.MapScreenCoordinates
import com.go.tou.domain.entities.pin.MapMarker
import com.go.tou.presentation.map.BottomSheetController
import com.go.tou.presentation.map.btlocation.views.MapNavigationViewModel
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel
import com.go.tou.presentation.map.viewmodels.MapViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.clustering.Cluster
import route.NavigationRoute
import ext.distanceBetween
import ext.logDebug
import ext.showShortToast
import ext.toLatLng
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import preferences.BooleanPreferenceLiveData
import app.location.LocationFetcher
import mapcluster.MapClusterBaseFragment
import mapcluster.MarkerClusterManager
import app.mapstyle.MapStyleProvider
import com.google.maps.android.PolyUtil.decode as decodePoly
import app.prefs.AppSharedPreferences
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.websocket.WebSocketManager

/**
 * Every use of the GoogleMap suspends inside suspendCancellableCoroutine until getMapAsync
 * delivers it, so work asked for before the map exists waits instead of failing.
 */
class MapWrapperFragment : MapClusterBaseFragment() {

    @Inject
    lateinit var userLocationRepository: LocationFetcher

    @Inject
    lateinit var webSocketManager: WebSocketManager

    @Inject
    lateinit var bitmapHandler: ClusterIconFactory

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    /**
     * The view models are scoped to the parent fragment, so their state is shared with it and with
     * other children using the same owner.
     */
    internal val mapViewModel: MapViewModel by viewModels({ requireParentFragment() })
    private val mapNavigationViewModel: MapNavigationViewModel by viewModels({ requireParentFragment() })
    internal val bottomSheetViewModel: BottomSheetUIViewModel by viewModels({ requireParentFragment() })
    /**
     * Null before the map is ready and after the view is destroyed; updateMarkers then changes
     * nothing.
     */
    internal var clusterManager: MarkerClusterManager? = null
    /**
     * Replaced by startNavigation and cleared by clearNavigation; drawDirections stores the
     * polyline and destination marker on it.
     */
    private var navigationData: DirectionsData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        webSocketManager.restartClient()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume against the view lifecycle; each answer ends the loading
        // state started in fetchLocationsInArea and replaces the whole pin list.
        webSocketManager.attachSocketSubscription(
            viewLifecycleOwner,
            "/user/location/get_by_area_v31_answer",
        ) { locations: List<MapMarker> ->
            mapViewModel.isLoading.value = false
            mapViewModel.setPins(locations)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        observeMapStyle()
        observeCreatedState()
        observeResumedState(view.context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference makes the next view build a new manager for its own map, since
        // getOrCreateClusterManager would otherwise return the one bound to the old map.
        clusterManager = null
    }

    private fun observeCreatedState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A null reservation means the bottom sheet was cleared, so the highlighted marker is
            // deselected to match.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                bottomSheetViewModel.reservationFlow.collect { state ->
                    if (state == null) showInfoWindow(null)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeSelection()
            }
        }
    }

    private fun observeResumedState(context: Context) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Suspends until the map is ready. The block reruns on each resume, and
                // getOrCreateClusterManager reuses the view's manager, so its click listeners
                // are registered only once per map.
                val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
                    getMapAsync { continuation.resume(it) }
                }
                disableMapControls(map)
                clusterManager = getOrCreateClusterManager(context, map)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { observeIdle(context) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A new MarkerCollectJob is built on each resume, and its collection is cancelled
                // when the view pauses.
                MarkerCollectJob(this@MapWrapperFragment).collectMarkers()
            }
        }
    }

    private fun observeMapStyle() {
        // When detached, neither preference is observed and the style is not applied.
        val context = context ?: return
        // Both preferences call the same method, which reads both values again, so a change to
        // either one applies the combined result.
        BooleanPreferenceLiveData(appSharedPreferences.sharedPreferences, "pref_map_style_auto", false)
            .observe(viewLifecycleOwner) { applyMapStyle(context, appSharedPreferences) }
        BooleanPreferenceLiveData(appSharedPreferences.sharedPreferences, "pref_map_style_night", false)
            .observe(viewLifecycleOwner) { applyMapStyle(context, appSharedPreferences) }
    }

    private fun applyMapStyle(
        context: Context,
        appSharedPreferences: AppSharedPreferences,
    ) {
        // The style is resolved from the stored preferences, not from the value the LiveData just
        // emitted.
        val mapStyleSettings = MapStyleProvider().resolve(appSharedPreferences, context.resources)
        viewLifecycleOwner.lifecycleScope.launch {
            val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
                getMapAsync { continuation.resume(it) }
            }
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, mapStyleSettings.mapStyle.styleResId))
        }
        // The cluster icons switch style at once, while the map style above waits for the map to
        // be ready.
        bitmapHandler.applyMapStyle(mapStyleSettings.mapStyle)
    }

    private fun observeViewModels() {
        with(mapViewModel) {
            // Each new pin list replaces all clustered items.
            pins.observe(viewLifecycleOwner) { markers -> updateMarkers(markers!!) }
            viewLifecycleOwner.lifecycleScope.launch {
                // Commands are collected only while the view is at least STARTED, and collection
                // restarts on each start.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    cameraCommands.collect { command -> executeCommand(command) }
                }
            }
        }

        with(mapNavigationViewModel) {
            // Null responses are skipped; drawing needs a coroutine because it suspends on the
            // map.
            directionsLive.observe(viewLifecycleOwner) { directionsResponse ->
                if (directionsResponse == null) return@observe
                // Uses the view scope, so drawing stops when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    handleDirectionsResponse(directionsResponse)
                }
            }

            waypointEvent.observe(viewLifecycleOwner) { event ->
                val location = event.getContentIfNotHandled()
                // The event gives its location only once, so an already handled waypoint does not
                // recenter the map again.
                location?.let { executeCommand(MapCommand.CenterOnLatLng(LatLng(it.latitude, it.longitude))) }
            }

            navigationEvent.observe(viewLifecycleOwner) { event ->
                val navigationControl = event.getContentIfNotHandled()
                if (navigationControl != null) {
                    // Any unhandled navigation control clears the route; its content is not
                    // inspected.
                    clearNavigation()
                }
            }
        }
    }

    fun clearNavigation() {
        // The old route is stopped before the reference is dropped.
        navigationData?.stopNavigation()
        navigationData = null
    }

    internal suspend fun handleDirectionsResponse(directionData: NavigationRoute) {
        val routes = directionData.response?.routes

        // Only the first route is drawn, and it must have at least one leg; otherwise the toast
        // below is shown.
        if (routes?.isNotEmpty() == true && routes[0]?.legs != null && routes[0]?.legs!!.isNotEmpty()) {
            val polylineOptions = PolylineOptions()

            // Decoded step points are appended in leg and step order into one polyline, so two
            // steps of 3 and 4 points give a 7-point line.
            routes[0]?.legs?.forEach { legs ->
                legs?.steps?.forEach { step ->
                    if (step.polyline!!.points != null) {
                        // Decodes the step's encoded polyline string into a list of LatLng points.
                        polylineOptions.addAll(decodePoly(step.polyline.points))
                    }
                }
            }

            // The new DirectionsData must exist before drawing, because drawDirections attaches
            // the line and marker to it.
            startNavigation(
                directionData.startLocation,
                directionData.startLatLng,
                directionData.destinationLatLng,
                directionData.destination,
            )
            navigationData?.let { data ->
                drawDirections(data, polylineOptions, animateToStart = true)
            }
        } else {
            // Reached when routes are null or empty, or when the first route has no legs.
            showShortToast("No route found")
        }
    }

    private fun startNavigation(
        startLocation: Location,
        startLocationLatLng: LatLng,
        finishLocationLatLng: LatLng,
        destination: String,
    ) {
        // Stops the previous route so two routes are never active at once.
        navigationData?.stopNavigation()
        // smartDirections makes drawDirections add a destination marker for this route.
        navigationData = DirectionsData(
            startLocation,
            startLocationLatLng,
            finishLocationLatLng,
            destination,
        ).apply { smartDirections = true }
    }

    private fun updateMarkers(markers: List<MapMarker>) {
        // Items are cleared, re-added and re-clustered in full each time, with no diffing against
        // the previous list.
        clusterManager?.clearItems()
        clusterManager?.addItems(markers)
        clusterManager?.cluster()
        logDebug("updateMarkers", "updateMarkers size: ${markers.size}")
    }

    fun enableMyLocation() {
        if (context == null) return
        // Without fine location permission the method returns quietly, since enabling the
        // my-location layer needs that permission.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // Runs in the fragment scope rather than the view scope, so it is not cancelled when only
        // the view is destroyed.
        lifecycleScope.launch {
            val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
                getMapAsync { continuation.resume(it) }
            }
            map.isMyLocationEnabled = true
        }
    }

    /**
     * Update current camera state
     */
    fun updateCameraState() {
        viewLifecycleOwner.lifecycleScope.launch {
            val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
                getMapAsync { continuation.resume(it) }
            }
            // Reads the current camera and visible region and requests pins for that area.
            updateVisibleArea(map.cameraPosition, map.projection)
        }
    }

    fun updateLocationPosition(
        locationId: Long,
        latLng: LatLng,
    ) {
        // Selects the location and reserves the bottom sheet for the location list, like a marker
        // click in zoomToMarker.
        mapViewModel.selectLocation(locationId, latLng)
        bottomSheetViewModel.reserve(BottomSheetController.Reservation2.LOCATION_LIST)
    }

    private fun fetchLocationsInArea(mapCoordinates: MapScreenCoordinates) {
        // Set before sending; the socket answer in onResume or the catch in updateVisibleArea
        // turns it off.
        mapViewModel.isLoading.value = true
        webSocketManager.sendMessage(
            "/app/locations.get_by_area_v31",
            mapCoordinates,
        )
    }

    private suspend fun drawDirections(
        directionData: DirectionsData,
        lineOptions: PolylineOptions,
        animateToStart: Boolean,
    ) {
        // The route color is set only while attached; otherwise the polyline keeps its default
        // color.
        if (context != null) {
            lineOptions.color(
                ContextCompat.getColor(
                    requireContext(),
                    ColorResourceIds.directionsLine
                )
            )
        }
        lineOptions.width(9.0f)

        // The previous line of this route is removed first, so only one polyline is shown for it.
        directionData.polyline?.remove()
        directionData.polyline = suspendCancellableCoroutine<GoogleMap> { continuation ->
            getMapAsync { continuation.resume(it) }
        }.addPolyline(lineOptions)

        // The camera is moved to farLocation only when asked to and when that location is known.
        val startLocation = directionData.farLocation
        if (animateToStart && startLocation != null) {
            executeCommand(MapCommand.CenterOnLatLng(startLocation.toLatLng()))
        }

        // A destination marker is added once per DirectionsData; redrawing the same route reuses
        // the stored marker.
        if (directionData.smartDirections && directionData.destinationMarker == null) {
            val options = MarkerOptions()
            options.icon(BitmapDescriptorFactory.fromResource(ColorIds.destinationMarker))
            // With smartDirections set, destinationLocation must be non-null, or the force unwrap
            // throws.
            options.position(directionData.destinationLocation!!)

            directionData.destinationMarker = suspendCancellableCoroutine<GoogleMap> { continuation ->
                getMapAsync { continuation.resume(it) }
            }.addMarker(options)
        }
    }

    fun executeCommand(command: MapCommand) {
        // Each command runs in its own view-scoped coroutine after the map is ready, so commands
        // sent before the map exists still run later.
        viewLifecycleOwner.lifecycleScope.launch {
            val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
                getMapAsync { continuation.resume(it) }
            }
            when (command) {
                is MapCommand.CenterOnLatLng -> command.applyTo(map)
                is MapCommand.CenterOnLatLngWithZoom -> command.applyTo(map)
                is MapCommand.ZoomInAndCenter -> command.applyTo(map)
                is MapCommand.CenterOnLocation -> {
                    // Only centering on the user needs the current location, which is read at the
                    // moment the command runs.
                    val location = userLocationRepository.getLocationIfReady()
                    command.applyTo(map, location)
                }
            }
        }
    }

    internal fun updateVisibleArea(
        cameraPosition: CameraPosition,
        projection: Projection,
    ) {
        // The request uses the northwest and southeast corners: northeast (52, 14) and southwest
        // (50, 12) give (52, 12) and (50, 14).
        val northeast = projection.visibleRegion.latLngBounds.northeast
        val southwest = projection.visibleRegion.latLngBounds.southwest
        val mapCoordinates = MapScreenCoordinates(
            cameraPosition.zoom,
            LatLng(
                northeast.latitude,
                southwest.longitude,
            ),
            LatLng(
                southwest.latitude,
                northeast.longitude,
            ),
        )

        // A failure while sending is printed and clears the loading flag, so a camera update never
        // crashes the fragment.
        try {
            fetchLocationsInArea(mapCoordinates)
        } catch (e: Exception) {
            mapViewModel.isLoading.value = false
            e.printStackTrace()
        }
    }

    internal fun showInfoWindow(marker: MapMarker?) {
        // requireContext is called inside the coroutine, so it needs the fragment attached when
        // the coroutine runs.
        lifecycleScope.launch {
            val context = requireContext()
            val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
                getMapAsync { continuation.resume(it) }
            }
            // Passing null clears the selection on the cluster manager.
            getOrCreateClusterManager(context, map).selectMarker(marker)
        }
    }

    internal fun resetSelection() {
        showInfoWindow(null)
        bottomSheetViewModel.clearReservation()
    }

    /**
     * Returning false leaves the click unconsumed, so the library's default marker handling still
     * runs after this.
     */
    private fun handleMarkerSelected(marker: MapMarker): Boolean {
        viewLifecycleOwner.lifecycleScope.launch {
            showInfoWindow(marker)
            val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
                getMapAsync { continuation.resume(it) }
            }
            // The bounds are taken after the map is ready and passed on with the marker to the
            // view model.
            val currentBounds = map.projection.visibleRegion.latLngBounds
            zoomToMarker(marker, currentBounds)
        }
        return false
    }

    private fun handleClusterClick(cluster: Cluster<MapMarker>): Boolean {
        executeCommand(MapCommand.ZoomInAndCenter(cluster.position))
        // Returning true consumes the click, so only the zoom-and-center command moves the camera.
        return true
    }

    private fun zoomToMarker(
        marker: MapMarker,
        bounds: LatLngBounds,
    ) {
        mapViewModel.onMarkerSelected(marker, bounds)
        bottomSheetViewModel.reserve(BottomSheetController.Reservation2.LOCATION_LIST)
    }

    /**
     * Finds the closest other marker in the first nearby list, skipping any with the same
     * locationId. The fold keeps the earlier marker on ties. For others at distances 40 and 120,
     * 40 is kept and maps to zoom 17. With no list or no other marker, MARKER_NO_NEARBY_ZOOM is
     * used.
     */
    internal fun getZoomForNearestMarker(marker: MapMarker): Float {
        return mapViewModel.nearby.value?.first?.filterNot {
            it.locationId == marker.locationId
        }?.ifEmpty {
            null
        }?.let { list ->
            list.drop(1).fold(list.first()) { acc, element ->
                if (acc.position.distanceBetween(marker.position) > element.position.distanceBetween(marker.position)) {
                    element
                } else {
                    acc
                }
            }
        }?.let { nearestMarker ->
            getZoomForDistance(marker.position.distanceBetween(nearestMarker.position))
        } ?: MARKER_NO_NEARBY_ZOOM
    }

    private fun getZoomForDistance(distanceBetween: Float): Float {
        logDebug("lastSelectedCard", "distanceBetween: $distanceBetween")
        // Ranges are tested top to bottom, so a shared boundary such as 10.0 takes the first match
        // (19); anything above 1000 gives 13.
        return when (distanceBetween.toDouble()) {
            in 0.0..10.0 -> 19f
            in 10.0..30.0 -> 18f
            in 0.3..50.0 -> 17f
            in 50.0..150.0 -> 16f
            in 150.0..500.0 -> 15f
            in 500.0..1000.0 -> 14f
            else -> 13f
        }
    }

    internal fun getOrCreateClusterManager(
        context: Context,
        map: GoogleMap,
    ): MarkerClusterManager {
        // An existing manager is returned unchanged, and click listeners are attached only when a
        // new one is built.
        return clusterManager ?: MarkerClusterManager(context, map, bitmapHandler).also { clusterManager ->
            clusterManager.renderer.setOnClusterClickListener { handleClusterClick(it!!) }
            clusterManager.renderer.setOnClusterItemClickListener { handleMarkerSelected(it!!) }
        }
    }

    internal fun disableMapControls(googleMap: GoogleMap) {
        // Turns off the built-in map buttons, toolbar, compass, indoor picker and tilt gestures.
        googleMap.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isCompassEnabled = false
            isIndoorLevelPickerEnabled = false
            isTiltGesturesEnabled = false
            isZoomControlsEnabled = false
        }
    }

    companion object {
        /**
         * Zoom used when the selected marker has no other nearby marker to measure against.
         */
        private const val MARKER_NO_NEARBY_ZOOM = 13f
    }
}
