/*
 * Signs in, registers a car and places the user next to a charger. It then opens MainActivity,
 * pans the map there and waits for FastTrackBottomSheet to list two chargers. The test picks the
 * second charger and confirms, after which the backend's current reservations must show one
 * charging session on charger 1002. The private find searches fragments depth first through their
 * child managers, so nested fragments are found too.
 */
package com.go.tou.presentation.charging

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.binding.FastTrackBinding
import com.go.tou.R
import com.go.tou.presentation.map.MapFragment
import com.go.tou.presentation.map.map.MapWrapperFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import fasttrack.FastTrackBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestApp
import testing.TestApp.waitFor

/** Near a free charger, a user with a car gets the fast-track sheet and starts charging from it. */
@RunWith(RobolectricTestRunner::class)
class FastTrackJobTest {
    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    /**
     * For each fragment in order, returns it if it matches, or else the first match among its
     * descendants, before moving on to the next fragment. Returns null when nothing matches.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    private inline fun <reified T : Fragment> FragmentManager.find(): T? = find(T::class.java)

    private fun FragmentManager.sheet() = find<FastTrackBottomSheet>()

    private fun current(token: String) = TestApp.list("/api/v4.1/currentReservations", token)

    @Test
    fun nearAFreeChargerTheFastTrackSheetStartsASession() {
        val token = TestApp.signIn()
        // Registers car model 11 with configuration 111 for the user, so the user has the car the
        // sheet is offered to.
        TestApp.call("POST", "/api/auth/v4/customer/evs", """{"electrocarModel":{"id":11},"evConfigurationId":111}""", token)
        TestApp.standAt(50.4502, 30.5235)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Set by the getMapAsync callback below and polled until it arrives.
        var google: GoogleMap? = null
        waitFor("map") { activity.supportFragmentManager.find<MapFragment>()?.view != null }
        (activity.supportFragmentManager.find<MapFragment>()!!.childFragmentManager.findFragmentById(R.id.map_container) as MapWrapperFragment)
            .getMapAsync { google = it }
        waitFor("google map") { google != null }
        google!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.4501, 30.5234), 16f))
        waitFor("fast-track sheet") {
            // childCount counts the rows laid out in the sheet's charger list, not the adapter's
            // items.
            activity.supportFragmentManager.sheet()?.view?.let { FastTrackBinding.bind(it).chargerSelect.binding.recyclerView.childCount } == 2
        }
        val sheet = FastTrackBinding.bind(activity.supportFragmentManager.sheet()!!.requireView())
        // The second row. The final check expects it to be charger 1002.
        sheet.chargerSelect.binding.recyclerView.getChildAt(1).performClick()
        waitFor("price estimate") { sheet.titleText.isShown }
        sheet.button.performClick()

        // Reads the backend over REST on each poll, so the wait ends only once the session exists
        // there.
        waitFor("session started") { current(token).length() == 1 }
        assertEquals(1002L, current(token).getJSONObject(0).getLong("chargerId"))
        // The status is compared through the id of ReservationStatus.STATUS_CHARGING, the number
        // the REST answer carries.
        assertEquals(ReservationStatus.STATUS_CHARGING.id, current(token).getJSONObject(0).getInt("reservationStatus"))
    }
}
