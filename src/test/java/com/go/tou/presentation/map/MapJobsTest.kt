package com.go.tou.presentation.map

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.go.tou.R
import com.go.tou.databinding.FragmentMapFilterBinding
import com.go.tou.databinding.FragmentUpcomingReservationBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment
import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationCardFragment
import com.go.tou.presentation.map.filter.MapFilterFragment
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
import testing.screen

/** The map tab's jobs through the app, against the backend stand-in, as a new user. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    private lateinit var token: String

    @Before
    fun signUp() {
        TestApp.start()
        token = TestApp.signIn("+15550100888")
    }

    @After
    fun stop() = TestApp.stop()

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    private inline fun <reified T : Fragment> FragmentManager.find(): T? = find(T::class.java)

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun openMap(): Pair<MainActivity, MapFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("map") { activity.supportFragmentManager.find<MapFragment>()?.view != null }
        return activity to activity.supportFragmentManager.find<MapFragment>()!!
    }

    @Test
    fun mapShowsTheChargersOfTheVisibleAreaAndAPinOpensItsCard() {
        val (activity, map) = openMap()
        var google: GoogleMap? = null
        (map.childFragmentManager.findFragmentById(R.id.map_container) as MapWrapperFragment).getMapAsync { google = it }
        waitFor("google map") { google != null }
        google!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.4501, 30.5234), 16f))

        waitFor("the hotel's pin alone") { google!!.markers.size == 1 }
        google!!.clickMarker(google!!.markers.single())
        waitFor("its card") {
            activity.supportFragmentManager.find<ShortLocationCardFragment>()?.view?.let { "Central Hotel" in texts(it) } == true
        }
    }

    @Test
    fun appliedFilterIsSavedAndComesBackWhenTheFilterOpensAgain() {
        val (activity, map) = openMap()
        map.binding.btnFilter.performClick()
        waitFor("filter") { (activity.screen() as? MapFilterFragment)?.view != null }
        val filter = FragmentMapFilterBinding.bind(activity.screen()!!.requireView())
        waitFor("filter options") { (filter.rvCars.adapter?.itemCount ?: 0) > 0 }
        filter.clPayAtThePump.performClick()
        filter.btnApply.performClick()
        waitFor("back on the map") { activity.screen() is MainNavigationFragment }
        assertTrue(call("GET", "/api/v4/mapFilter/saved", token = token).getBoolean("onlyPayAtThePump"))

        map.binding.btnFilter.performClick()
        waitFor("filter again") { (activity.screen() as? MapFilterFragment)?.view != null }
        val again = FragmentMapFilterBinding.bind(activity.screen()!!.requireView())
        waitFor("saved choice shown") { again.tbPayAtThePump.isChecked }
    }

    @Test
    fun currentReservationCardStartsChargingAndShowsTheMeterValues() {
        val now = System.currentTimeMillis()
        val reservation = call("POST", "/api/v3.2/setReserve",
            """{"location_id":101,"charger_id":1001,"start_reserve":$now,"end_reserve":${now + 3_600_000}}""", token)
        TestApp.request("POST", "/api/v3/reservation/${reservation.getLong("id")}/iAmHere", token = token)

        val (activity, _) = openMap()
        waitFor("reservation card") { activity.supportFragmentManager.find<UpcomingReservationFragment>()?.view != null }
        val card = FragmentUpcomingReservationBinding.bind(activity.supportFragmentManager.find<UpcomingReservationFragment>()!!.requireView())
        card.beforeReservationLayout.binding.btnAction.performClick()

        waitFor("charging") { card.totalCost.isShown }
        waitFor("meter values") { card.totalCost.binding.tickerTertiary.text == "22 kW" }
        assertEquals(ReservationStatus.STATUS_CHARGING.id, TestApp.list("/api/v4.1/currentReservations", token).getJSONObject(0).getInt("reservationStatus"))
    }
}
