/*
 * Tests watching the busy connectors of location 101 through the app. Setup has a second signed-in
 * driver reserve both chargers 1001 and 1002 of that location for the next hour, so both are busy,
 * and then signs in the user under test and adds a car for them. One test subscribes through the
 * pin card and the monitoring list; the other creates a subscription directly and stops it from
 * the reservations tab. Both check the result through subscriptions, which reads the backend's
 * list for the user's token.
 */
package com.go.tou.presentation.monitoring

import android.view.View
import app.binding.ContentBinding3
import app.binding.ProductDetailBinding
import app.binding.SwitchRowBinding2
import app.resources.ResourceIds
import binding.FragmentActiveMonitoringBinding
import com.go.tou.presentation.location.openPinCard
import com.go.tou.presentation.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import reservation.decoration.ReservationBaseFragment
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.profile.activemonitoring.ActiveMonitoringFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.TestApp
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.screen

/** Watching the busy connectors of a location and stopping the watch, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MonitoringJobsTest {
    private lateinit var token: String

    @Before
    fun start() {
        TestApp.start()
        // Another driver holds both chargers of the Central Hotel (101) now.
        val other = TestApp.signIn("+15550100777")
        val now = System.currentTimeMillis()
        for (charger in listOf(1001, 1002)) call("POST", "/api/v3.2/setReserve",
            """{"location_id":101,"charger_id":$charger,"start_reserve":$now,"end_reserve":${now + 3_600_000}}""", other)
        // This token replaces nothing from the other driver, whose token is used only for the two
        // reservations above.
        token = TestApp.signIn()
        // Watching needs a car: the card's button asks for one first.
        call("POST", "/api/auth/v4/customer/evs", """{"electrocarModel":{"id":11},"evConfigurationId":112,"plateNumber":"AA1234BB"}""", token)
    }

    @After
    fun stop() = TestApp.stop()

    /**
     * The path is spelled as the backend serves it; the result is a JSON array with one entry per
     * subscription.
     */
    private fun subscriptions() = TestApp.list("/api/monitoring/v4/subscribtions", token)

    @Test
    fun monitoringTheTwoBusyConnectorsOfALocationSubscribes() {
        val (activity, card) = openPinCard()
        // The footer's stop button is expected to open the monitoring screen for the card's
        // location.
        card.binding.footer.binding.btnActionStop.performClick()

        waitFor("monitoring screen") { (activity.screen() as? MonitoringFragment)?.view != null }
        val screen = ContentBinding3.bind(activity.screen()!!.requireView())
        waitFor("two busy connectors") { screen.recyclerList.adapter?.itemCount == 2 }
        for (row in 0..1) { // the rows are switched one by one, each scrolled into the list's view
            screen.recyclerList.scrollToPosition(row)
            waitFor("row $row") { screen.recyclerList.findViewHolderForAdapterPosition(row) != null }
            // Switches are set directly through isChecked; a row can only be bound once it has
            // been scrolled into view.
            SwitchRowBinding2.bind(screen.recyclerList.findViewHolderForAdapterPosition(row)!!.itemView).switchView.isChecked = true
        }
        screen.actionButton.performClick()

        // The action button subscribes and returns to main navigation, and only after that is the
        // backend queried.
        waitFor("back from monitoring") { activity.screen() is MainNavigationFragment }
        val subscription = subscriptions().getJSONObject(0)
        assertEquals(101L, subscription.getJSONObject("location").getLong("locationId"))
        // Both busy connectors must be in the one subscription for location 101.
        assertEquals(2, subscription.getJSONArray("connectors").length())
    }

    @Test
    fun anActiveMonitoringIsListedInTheReservationsTabAndStopped() {
        // The subscription is created directly at the backend, so the test covers only listing and
        // stopping.
        call("POST", "/api/monitoring/v4/locations/101/connectors", """{"connectorId":[1001,1002]}""", token)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        val navigation = activity.screen() as MainNavigationFragment
        // Setting selectedItemId switches the bottom navigation to the reservations tab as a tap
        // would.
        navigation.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!.selectedItemId = ResourceIds.open_reservations
        // Re-evaluated on each call, because the tab's fragment is created and gets its view
        // asynchronously.
        val tab = { navigation.childFragmentManager.fragments.filterIsInstance<ReservationBaseFragment>().firstOrNull { it.view != null } }
        waitFor("reservations tab") { tab() != null }
        // Page 1 of the reservations pager is where active monitoring is expected to be listed.
        tab()!!.binding.viewPager.currentItem = 1
        val page = { tab()!!.childFragmentManager.fragments.filterIsInstance<ActiveMonitoringFragment>().firstOrNull() }

        // let gives null while the page has no view, which never equals 1, so the wait continues
        // until the single subscription's row is bound.
        waitFor("the monitoring listed") { page()?.view?.let { FragmentActiveMonitoringBinding.bind(it).monitoringList.childCount } == 1 }
        val list = FragmentActiveMonitoringBinding.bind(page()!!.requireView()).monitoringList
        assertEquals("Kyiv 1 Main Street", ProductDetailBinding.bind(list.getChildAt(0)).textFour.text.toString())
        ProductDetailBinding.bind(list.getChildAt(0)).primaryButton.performClick()
        // The row's button opens a confirmation dialog; its action button, found in the latest
        // dialog Robolectric tracked, confirms the stop.
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.actionButton)!!.performClick()

        // The backend is polled until no subscription is left.
        waitFor("stopped at the stand-in") { subscriptions().length() == 0 }
    }
}
