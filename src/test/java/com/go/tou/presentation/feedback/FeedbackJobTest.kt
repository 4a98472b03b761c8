/*
 * Builds a finished session without the UI: a reservation is booked, started, backdated by half an
 * hour in BackendStandIn.store, then stopped over REST. The test then goes from MainActivity's
 * bottom navigation to the profile, its archive, the first archived row and the charging summary.
 * There it rates the session with 4 stars and a comment. It checks that the rebuilt summary hides
 * its rate button and that the backend lists the review for location 101.
 */
package com.go.tou.presentation.feedback

import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.go.tou.R
import com.go.tou.presentation.archive.ArchiveReservationFragment
import com.go.tou.presentation.chargingSummary.ChargingSummaryFragment
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.profile.ProfileFragment
import app.resources.ResourceIds
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** A finished charging session, from the archive to its summary, rated with stars and a comment. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {

    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    @Test
    fun aFinishedSessionIsRatedFromItsSummary() {
        val token = TestApp.signIn()
        val now = System.currentTimeMillis()
        val id = call("POST", "/api/v3.2/setReserve",
            """{"charger_id":1001,"location_id":101,"start_reserve":$now,"end_reserve":${now + 3_600_000}}""", token).getLong("id")
        call("POST", "/api/v3/remoteStartTransaction", """{"reserveId":$id}""", token)
        // The backdating falls between start and stop, while the reservation is still running.
        // This sets the session to half an hour, 1,800,000 ms.
        BackendStandIn.store.reservations.single().startedAt = now - 30 * 60_000
        call("POST", "/api/v3/remoteStopTransaction", """{"reserveId":$id}""", token)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        val navigation = activity.screen() as MainNavigationFragment
        // Setting selectedItemId selects the profile item as a tap would, and the view's listener
        // is notified.
        navigation.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!.selectedItemId = ResourceIds.open_profile
        // The profile is a child fragment of the navigation. It must exist and be visible before
        // its archive button is used.
        waitFor("profile") { navigation.childFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } }
        navigation.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().binding.btnArchive.performClick()
        waitFor("archive") { activity.screen() is ArchiveReservationFragment }
        val list = (activity.screen() as ArchiveReservationFragment).binding.recyclerView
        // Waits for a laid-out row, since getChildAt(0) is null until then.
        waitFor("archived session") { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.actionButton)!!.performClick()
        waitFor("summary") { activity.screen() is ChargingSummaryFragment }
        val summary = activity.screen()!!.requireView()
        // A maximum power text starting with 22 shows the chart has loaded this session's data.
        waitFor("the speed chart of the half hour") { summary.findViewById<TextView>(R.id.tvMaxKw)!!.text.startsWith("22") }
        assertTrue(summary.findViewById<View>(R.id.tvSpeedTitle)!!.isShown)
        // Kept so the check after submitting can tell a new summary view from this one.
        val rate = summary.findViewById<View>(R.id.btnFeedback)!!
        rate.performClick()
        waitFor("feedback") { activity.screen() is FeedbackFragment }
        val feedback = activity.screen() as FeedbackFragment
        feedback.binding.ratingBar.rating = 4f
        feedback.binding.tietFeedback.setText("Quick and easy")
        feedback.binding.submitButton.performClick()

        waitFor("the summary again, with nothing left to rate") {
            // Holds only for a different btnFeedback view that is not shown. While the old view is
            // still on screen, or no view exists, the wait goes on.
            activity.screen()?.view?.findViewById<View>(R.id.btnFeedback)?.let { it !== rate && !it.isShown } == true
        }
        // The first entry of the location's review list, read back with the user's token.
        val review = call("GET", "/api/v5/locations/101/reviews", token = token).getJSONArray("content").getJSONObject(0)
        assertEquals(4, review.getInt("rating"))
        assertEquals("Quick and easy", review.getString("description"))
    }
}
