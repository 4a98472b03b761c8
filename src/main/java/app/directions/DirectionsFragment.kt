/*
 * Shows the current route in a bottom sheet: the destination name, a formatted distance and a list
 * of waypoints, all read from the route published by the navigation view model. The route flows
 * one way, from directionsLive through the observer into the title, subtitle and adapter. Taps
 * flow back the other way: a waypoint row goes to selectWaypoint, the right image starts in-app
 * navigation, and the action button opens the same route in Google Maps. Both view models belong
 * to the parent fragment, so this sheet and its parent see the same route and reservation state.
 */
package app.directions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.charger.map.DistanceFormatter
import app.prefs.AppSharedPreferences
import app.ui.adapters.WayPointAdapter
import app.units.meters
import com.go.tou.R
import com.go.tou.databinding.FragmentBottomSheetDirectionsBinding
import com.go.tou.domain.entities.locations.LocationWayPointDTO
import com.go.tou.presentation.map.BottomSheetFragment
import com.go.tou.presentation.map.btlocation.views.MapNavigationViewModel
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel
import com.google.android.gms.maps.model.LatLng
import ext.dpToPx
import ext.hide
import ext.show
import javax.inject.Inject
import ui.BaseBindingFragment
import ui.viewBinding

class DirectionsFragment : BottomSheetFragment(R.layout.fragment_bottom_sheet_directions), View.OnClickListener, WayPointClickListener {

    val binding by viewBinding(FragmentBottomSheetDirectionsBinding::bind)

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    // Both ViewModels are scoped to the parent fragment
    private val bottomSheetViewModel: BottomSheetUIViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val navigationViewModel: MapNavigationViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val adapter = WayPointAdapter(this)

    /**
     * Set the first time inject runs, so later calls never inject the members a second time.
     */
    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as BaseBindingFragment.MembersInjector).injectMembers(this)
        }
    }

    override fun setupObservers() {
        // A null route is ignored and the views keep their previous contents. The footer is shown
        // only when the route has at least one waypoint.
        navigationViewModel.directionsLive.observe(viewLifecycleOwner) { route ->
            route ?: return@observe

            showDestinationInfo(route.destination, route.distanceInMeters)

            adapter.submitList(route.waypoints)
            if(route.waypoints.isEmpty()) {
                binding.footerText.hide()
            } else {
                binding.footerText.show()
            }
        }
    }

    private fun peekHeightPx(): Int {
        // The sheet collapses to 120 dp, converted here to pixels for the current screen density.
        return dpToPx(120)
    }

    private fun buildDirectionsUrl(
        wayPoints: List<LocationWayPointDTO>,
        startLatLng: LatLng,
        destinationLatLng: LatLng
    ): String {
        // %7C is the percent-encoded pipe that separates waypoints in the URL. Two waypoints at
        // (1,2) and (3,4) become "1,2%7C3,4". With an empty list the waypoints parameter has an
        // empty value.
        val waypointString = wayPoints.joinToString("%7C") { waypoint ->
            "${waypoint.latitude},${waypoint.longitude}"
        }
        return "https://www.google.com/maps/dir/?api=1&" +
                "origin=${startLatLng.latitude},${startLatLng.longitude}&" +
                "destination=${destinationLatLng.latitude},${destinationLatLng.longitude}&" +
                "waypoints=$waypointString"
    }

    private fun showDestinationInfo(destination: String, distanceInMeters: Int) {

        binding.titleText.text = destination

        // The meter count is converted to a Float, then DistanceFormatter formats it using the
        // shared preferences. The result fills the distance_count format string.
        binding.subtitleText.text = String.format(
            requireContext().getString(R.string.distance_count),
            DistanceFormatter.formatDistance(
                requireContext(),
                distanceInMeters.toFloat().meters,
                appSharedPreferences
            )
        )
    }

    override fun setupViews(root: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        // Sets the peek height on the parent-scoped view model, not on a sheet behavior held by
        // this fragment.
        bottomSheetViewModel.setPeekHeight(peekHeightPx())
    }

    override fun setupData() {
        binding.rightImage.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    override fun isSheetVisibleOnResume(): Boolean {
        return false
    }

    /**
     * Called by WayPointAdapter when a row is tapped. It passes the waypoint on without changing
     * any view here.
     */
    override fun onLocationSelected(locationWayPointDTO: LocationWayPointDTO) {
        navigationViewModel.selectWaypoint(locationWayPointDTO)
    }

    override fun onClick(v: View?) {
        // The clicked view is matched against the bound views, so only these two buttons do
        // anything.
        when (v) {
            binding.rightImage -> {
                navigationViewModel.startNavigation()
                // The reservation is cleared only after navigation has started.
                bottomSheetViewModel.clearReservation()
            }

            binding.actionButton -> {
                // Nothing opens if no route has been published yet. Otherwise the route's start,
                // destination and waypoints are opened as a web intent.
                navigationViewModel.directionsLive.value?.let { route ->

                    val navigationURL = buildDirectionsUrl(
                        route.waypoints,
                        route.startLatLng,
                        route.destinationLatLng
                    )

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(navigationURL))

                    startActivity(intent)
                }
            }

        }
    }
}
