package app.timetable

import app.binding.TimetableDialogBinding
import app.navigation.Screens
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.timetable.view.ReservationTimePickerSheet
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reservation.success.ReservationSuccessFragment
import testing.TestApp
import testing.TestApp.waitFor
import testing.screen

/** Booking a charger's next free slot on its timetable, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimetableJobsTest {
    private lateinit var token: String
    private val app = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun start() {
        TestApp.start()
        token = TestApp.signIn()
    }

    /** The screens and their view models end with the activity, so none of their work outlives the test. */
    @After
    fun stop() {
        app.pause().stop().destroy()
        TestApp.stop()
    }

    private fun futureReservations(): JSONArray {
        val c = URL(TestApp.base + "/api/v4.1/futureReservations").openConnection() as HttpURLConnection
        c.setRequestProperty("X-AUTHENTICATION", token)
        return JSONArray(c.inputStream.bufferedReader().readText())
    }

    @Test
    fun bookingTheNextFreeSlotReservesTheChargerAndShowsTheResult() {
        val activity = app.setup().get()
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        activity.router.navigateTo(Screens.chargerDetails(101L, 1001L, 0L))

        // The timetable opens the booking sheet at the next free slot by itself.
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<ReservationTimePickerSheet>().firstOrNull() }
        waitFor("booking sheet") { sheet()?.view != null }
        val button = TimetableDialogBinding.bind(sheet()!!.requireView()).secondaryButton
        button.performClick() // the arrival time is taken; on to the duration
        button.performClick() // the duration is taken; book

        waitFor("reservation result") { activity.screen() is ReservationSuccessFragment }
        val booked = futureReservations()
        assertEquals(1, booked.length())
        assertEquals(1001L, booked.getJSONObject(0).getLong("chargerId"))
    }
}
