/*
 * Runs the map's search and route planning through the app as a signed-in user whose position is
 * fixed in signUp. search opens the map, taps its search bar, types a query and waits for exactly
 * one result. planRoute builds on that to open the route planner for the highway stop, fill in the
 * range fields and submit. The tests then check the place chosen on the map and in the backend
 * history, the stops of the planned route, the check on a lone decimal point, and the address
 * handed to the external maps app.
 */
package com.go.tou.presentation.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoLabelBinding
import app.directions.DirectionsFragment
import app.directions.SmartDirectionsFragment
import com.go.tou.R
import com.go.tou.databinding.FragmentBottomSheetDirectionsBinding
import com.go.tou.databinding.FragmentSearchBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.MapFragment
import com.go.tou.presentation.map.btlocation.views.BottomSheetNavigationFragment
import com.go.tou.presentation.navigation.MainNavigationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import testing.find
import testing.texts
import testing.TestApp.waitFor
import testing.screen

/** Search from the map, through the app, against the backend stand-in, as a new user standing in Kyiv. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    /**
     * Set in signUp from the sign-in and used to read the backend's search history.
     */
    private lateinit var token: String

    @Before
    fun signUp() {
        TestApp.start()
        token = TestApp.signIn("+15550100777")
        // Fixes the device position. The origin in the last test's maps address is these same
        // coordinates.
        TestApp.standAt(50.45, 30.52)
    }

    @After
    fun stop() = TestApp.stop()

    /**
     * Measures the list and lays it out at 1080 by 1920 so the recycler creates its view holders
     * before one is looked up. Without a layout pass, findViewHolderForAdapterPosition can return
     * null and the !! would throw.
     */
    private fun RecyclerView.row(i: Int) = run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(i)!!.itemView }

    /** Opens the search from the map's search bar and types [query] until one place is found. */
    private fun search(query: String): Triple<MainActivity, MapFragment, FragmentSearchBinding> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("map") { activity.supportFragmentManager.find(MapFragment::class.java)?.view != null }
        val map = activity.supportFragmentManager.find(MapFragment::class.java)!!
        map.binding.searchBar.performClick()
        waitFor("search") { (activity.screen() as? SearchFragment)?.view != null }
        val search = FragmentSearchBinding.bind(activity.screen()!!.requireView())
        search.editText.setText(query)
        // Waiting for exactly one result makes row 0 the place that was searched for.
        waitFor("a result") { (search.resultList.adapter?.itemCount ?: 0) == 1 }
        return Triple(activity, map, search)
    }

    /** Plans a route from here to the highway stop with 300 km of range, as the search's directions button starts it. */
    private fun planRoute(): Pair<MainActivity, FragmentBottomSheetDirectionsBinding> {
        val (activity, map, search) = search("highway")
        search.resultList.row(0).performClick()
        // The planner is looked up in the map's child fragment manager rather than the activity's.
        waitFor("route planner") { map.childFragmentManager.find(SmartDirectionsFragment::class.java)?.view != null }
        val planner = map.childFragmentManager.find(SmartDirectionsFragment::class.java)!!.binding
        waitFor("start and finish") { planner.firstContainer.isShown }
        assertEquals("Highway Stop", planner.etMapDirectionsFinish.text.toString())
        // firstInput is the range field, the same one the decimal-point test expects to be marked.
        planner.firstInput.setText("300")
        planner.thirdInput.setText("250")
        planner.submitButton.performClick()
        waitFor("planned route") { map.childFragmentManager.find(DirectionsFragment::class.java)?.view != null }
        return activity to FragmentBottomSheetDirectionsBinding.bind(map.childFragmentManager.find(DirectionsFragment::class.java)!!.requireView())
    }

    @Test
    fun aQueryFindsTheHotelWhichShowsOnTheMapAndInTheHistory() {
        val (activity, map, search) = search("hotel")
        // Clicking the row's three-label container picks the hotel and returns to the map.
        search.resultList.row(0).findViewById<View>(R.id.three_label_container)!!.performClick()

        waitFor("back on the map") { activity.screen() is MainNavigationFragment }
        assertEquals("Central Hotel", map.binding.editText.text.toString())
        waitFor("its navigation card") {
            activity.supportFragmentManager.find(BottomSheetNavigationFragment::class.java)?.view?.let { "Central Hotel" in texts(it) } == true
        }
        val history = TestApp.list("/api/v3.1/search/history", token)
        // The first entry of the backend's search history must carry id 101.
        assertEquals(101L, history.getJSONObject(0).getLong("id"))
    }

    @Test
    fun aRouteToTheHighwayStopIsPlannedWithTheChargersOnTheWayAsStops() {
        val (_, directions) = planRoute()
        // Two stops on the way. Rows are read through row(), which forces a layout so their
        // holders exist.
        waitFor("stops listed") { directions.recyclerView.adapter?.itemCount == 2 }
        assertEquals("Highway Stop", directions.titleText.text.toString())
        assertEquals(listOf("Central Hotel", "River Mall"),
            (0..1).map { TwoLabelBinding.bind(directions.recyclerView.row(it)).textView2.text.toString() })
    }

    @Test
    fun aLoneDecimalPointAsTheRangeIsMarkedAsMissing() {
        val (activity, map, search) = search("highway")
        search.resultList.row(0).performClick()
        waitFor("route planner") { map.childFragmentManager.find(SmartDirectionsFragment::class.java)?.view != null }
        val planner = map.childFragmentManager.find(SmartDirectionsFragment::class.java)!!.binding
        waitFor("start and finish") { planner.firstContainer.isShown }
        // A lone "." is text but not a number, so submitting must put an error on the range field
        // instead of planning a route.
        planner.firstInput.setText(".")
        planner.thirdInput.setText("250")
        planner.submitButton.performClick()
        // Checked straight after the click with no wait, so the error must be set by the click
        // itself.
        assertEquals(activity.getString(R.string.value_field_error), planner.firstInput.error?.toString())
    }

    @Test
    fun thePlannedRouteIsFollowedInTheMapsAppThroughItsStops() {
        val (activity, directions) = planRoute()
        waitFor("stops listed") { directions.recyclerView.adapter?.itemCount == 2 }
        directions.actionButton.performClick()
        // The maps app is opened with an intent whose data is the directions address. Its origin
        // is the fixed position, its destination the highway stop, and its waypoints the two stops
        // joined by a percent-encoded pipe.
        val url = shadowOf(activity).nextStartedActivity.data.toString()
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=50.45,30.52&destination=50.0614,19.9366" +
            "&waypoints=50.4501,30.5234%7C50.47,30.6", url)
    }
}
