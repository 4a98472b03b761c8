/*
 * Drives the map tab of MainActivity under Robolectric against the backend that TestApp starts,
 * with a fresh phone number signed in before each test and TestApp stopped after it. Each test
 * opens the activity through openMap, gets the live GoogleMap through googleMap, and then polls
 * with waitFor until the markers, the camera target or the current screen reach the expected
 * state, because all of them change asynchronously. Direct requests through call, request and list
 * either set up server state or check what the backend kept after the UI acted.
 */
package com.go.tou.presentation.map

import android.view.View
import app.binding.CheckboxItemBinding
import app.binding.PagerBinding
import app.gallery.LocationDetailFragment
import com.go.tou.databinding.FragmentMapFilterBinding
import com.go.tou.databinding.FragmentUpcomingReservationBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment
import com.go.tou.presentation.map.btlocation.shortLocation.ShortLocationFragment
import com.go.tou.presentation.map.btlocation.shortLocation.ShortLocationInfoAdapter
import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationCardFragment
import com.go.tou.presentation.map.filter.MapFilterFragment
import com.go.tou.presentation.map.filter.operators.FilterOperatorsFragment
import com.go.tou.presentation.map.map.MapWrapperFragment
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestApp
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.find
import testing.screen
import testing.texts

/** The map tab's jobs through the app, against the backend stand-in, as a new user. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    /**
     * Set by signUp and used only for direct backend requests that seed or check the server state.
     */
    private lateinit var token: String
    /**
     * Marker positions and camera targets are compared to this with ==, so only an exact LatLng
     * match counts as the hotel's pin.
     */
    private val hotel = LatLng(50.4501, 30.5234)

    @Before
    fun signUp() {
        // TestApp must be started before signIn so that the sign-in has a backend to reach.
        TestApp.start()
        token = TestApp.signIn("+15550100888")
    }

    @After
    fun stop() = TestApp.stop()

    private fun openMap(): Pair<MainActivity, MapFragment> {
        // setup() takes the activity through create, start and resume; the map fragment is added
        // afterwards, so its view is polled for rather than assumed.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("map") { activity.supportFragmentManager.find<MapFragment>()?.view != null }
        return activity to activity.supportFragmentManager.find<MapFragment>()!!
    }

    /** The Google map the map screen shows now (a new one each time the screen's view is made again). */
    private fun MainActivity.googleMap(): GoogleMap {
        var google: GoogleMap? = null
        // getMapAsync needs the wrapper's view to exist, so that is awaited first; the map then
        // arrives through a callback, captured in a local and polled until set.
        waitFor("map view") { supportFragmentManager.find<MapWrapperFragment>()?.view != null }
        supportFragmentManager.find<MapWrapperFragment>()!!.getMapAsync { google = it }
        waitFor("google map") { google != null }
        return google!!
    }

    /** A finger's tap: the view is pressed while it clicks (rows that take only a user's touch check that). */
    private fun View.tap() { isPressed = true; performClick(); isPressed = false }

    @Test
    fun aPanMadeWhileTheMapsSocketConnectsGetsItsPins() {
        val (activity, _) = openMap()
        val google = activity.googleMap()
        // Before any pan the initial view is expected to show exactly three pins.
        waitFor("the three pins of the world") { google.markers.size == 3 }
        // The socket connects again, as after a sign-in, when the user pans to the hotel.
        activity.supportFragmentManager.find<MapWrapperFragment>()!!.webSocketManager.restartClient()
        // The camera moves right after restartClient, so the request for the new area is made
        // while the socket is reconnecting; the test passes only if that area's pins still arrive.
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(hotel, 16f))
        // singleOrNull is null unless there is exactly one marker, so this also waits for the
        // other two pins to go.
        waitFor("the hotel's pin alone") { google.markers.singleOrNull()?.position == hotel }
    }

    @Test
    fun mapShowsTheChargersOfTheVisibleAreaAndItsCardsMoveTheCameraToTheirPins() {
        val (activity, _) = openMap()
        val google = activity.googleMap()
        waitFor("the three pins of the world, without a pan") { google.markers.size == 3 }
        // Clicking the hotel's pin narrows the map to that pin and opens the location carousel.
        google.clickMarker(google.markers.single { it.position == hotel })
        waitFor("the hotel's pin alone, the camera on it") { google.markers.singleOrNull()?.position == hotel }

        val carousel = activity.supportFragmentManager.find<ShortLocationFragment>()!!
        val pager = PagerBinding.bind(carousel.requireView()).pager
        // The carousel's adapter list still holds all three locations, even though the map now
        // shows only the hotel's pin.
        val pins = (pager.adapter as ShortLocationInfoAdapter).differ.currentList
        assertEquals(3, pins.size)
        // Card fragments are looked up by ViewPager2's FragmentStateAdapter tag, "f" followed by
        // the item id, which here is the location id; so "f101" is the card of location 101.
        waitFor("its card") { "Central Hotel" in texts(carousel.childFragmentManager.findFragmentByTag("f101")?.view) }
        // Pages are visited in order 0, 1, 2, and for each one the camera must settle on that
        // card's pin before the next page is selected.
        for ((i, pin) in pins.withIndex()) {
            pager.currentItem = i
            waitFor("the camera on card $i's pin") { google.cameraPosition.target == pin.position }
        }

        (carousel.childFragmentManager.findFragmentByTag("f${pins.last().locationId}") as ShortLocationCardFragment).binding.connectorInfo.performClick()
        // Clicking the last card's connector info is expected to open the location detail screen.
        waitFor("details") { activity.screen() is LocationDetailFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        // A fresh map is fetched instead of reusing google, because returning from the details
        // rebuilds the map screen's view.
        val again = activity.googleMap()
        waitFor("pins on the map shown again") { again.markers.isNotEmpty() }
    }

    @Test
    fun appliedFilterIsSavedAndComesBackWhenTheFilterOpensAgain() {
        // The fragment is kept for its binding, whose filter button is used twice.
        val (activity, map) = openMap()
        val google = activity.googleMap()
        waitFor("three pins") { google.markers.size == 3 }
        map.binding.btnFilter.performClick()
        waitFor("filter") { (activity.screen() as? MapFilterFragment)?.view != null }
        val filter = FragmentMapFilterBinding.bind(activity.screen()!!.requireView())
        // A non-empty car list shows that the filter's options have loaded before any toggle is
        // clicked.
        waitFor("filter options") { (filter.rvCars.adapter?.itemCount ?: 0) > 0 }
        // This toggles pay-at-the-pump, which the saved-filter request checks further down.
        filter.clPayAtThePump.performClick()
        filter.clSelectOperator.performClick()
        // The operator screen is expected to list exactly two operators.
        waitFor("operators") { ((activity.screen() as? FilterOperatorsFragment)?.binding?.list?.adapter?.itemCount ?: 0) == 2 }
        val operators = (activity.screen() as FilterOperatorsFragment).binding
        // Kept as a lambda so that each call reads whichever view holder currently shows position
        // 0, not one captured before the list changed.
        val cityCharge = { CheckboxItemBinding.bind(operators.list.findViewHolderForAdapterPosition(0)!!.itemView).checkBox }
        operators.headline.performClick() // all were chosen: none now
        waitFor("none chosen") { !cityCharge().isChecked }
        // After the headline clears every choice, this leaves only the operator at position 0
        // chosen.
        cityCharge().tap()
        operators.submitButton.performClick()
        // The filter screen is bound again after the return instead of reusing filter, since the
        // screen shown now may have a new view.
        waitFor("the filter, back from the operators") { (activity.screen() as? MapFilterFragment)?.view != null }
        FragmentMapFilterBinding.bind(activity.screen()!!.requireView()).btnApply.performClick()
        waitFor("back on the map") { activity.screen() is MainNavigationFragment }
        // The backend must have saved the pay-at-the-pump choice for this user.
        assertTrue(call("GET", "/api/v4/mapFilter/saved", token = token).getBoolean("onlyPayAtThePump"))
        val filtered = activity.googleMap()
        // With only that operator chosen, the hotel's pin alone remains on the rebuilt map.
        waitFor("City Charge's hotel alone") { filtered.markers.singleOrNull()?.position == hotel }

        map.binding.btnFilter.performClick()
        waitFor("filter again") { (activity.screen() as? MapFilterFragment)?.view != null }
        val again = FragmentMapFilterBinding.bind(activity.screen()!!.requireView())
        // On reopening, the toggle must show the saved choice instead of a default.
        waitFor("saved choice shown") { again.tbPayAtThePump.isChecked }
        // Reset returns to the map, and the three pins reappear only if the cleared filter reaches
        // the map's query.
        again.ivReset.performClick()
        waitFor("back on the map") { activity.screen() is MainNavigationFragment }
        val reset = activity.googleMap()
        waitFor("the three pins back") { reset.markers.size == 3 }
    }

    @Test
    fun currentReservationCardStartsChargingAndShowsTheMeterValues() {
        // The reservation runs from now to 3,600,000 ms (one hour) later at charger 1001 of
        // location 101.
        val now = System.currentTimeMillis()
        val reservation = call("POST", "/api/v3.2/setReserve",
            """{"location_id":101,"charger_id":1001,"start_reserve":$now,"end_reserve":${now + 3_600_000}}""", token)
        // Arrival is posted before the map opens, so the card first loads with the reservation
        // already in that state.
        TestApp.request("POST", "/api/v3/reservation/${reservation.getLong("id")}/iAmHere", token = token)

        val (activity, _) = openMap()
        // isShown is true only when the view and all its ancestors are visible, so this waits for
        // the card to really appear.
        waitFor("reservation card") { activity.supportFragmentManager.find<UpcomingReservationFragment>()?.view?.isShown == true }
        val card = FragmentUpcomingReservationBinding.bind(activity.supportFragmentManager.find<UpcomingReservationFragment>()!!.requireView())
        // The action button of the before-reservation layout is expected to start charging.
        card.beforeReservationLayout.binding.btnAction.performClick()

        waitFor("charging") { card.totalCost.isShown }
        // The exact text "22 kW" must come through from the meter values the backend reports.
        waitFor("meter values") { card.totalCost.binding.tickerTertiary.text == "22 kW" }
        // The backend's first current reservation must now carry the charging status id.
        assertEquals(ReservationStatus.STATUS_CHARGING.id, TestApp.list("/api/v4.1/currentReservations", token).getJSONObject(0).getInt("reservationStatus"))
    }
}
