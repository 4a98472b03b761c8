package app.timetable

import android.os.Looper
import android.view.View
import app.binding.PaymentMethodBinding
import app.binding.TimetableDialogBinding
import app.navigation.Screens
import app.resources.ResourceIds
import auth.AuthTokenStore
import com.go.tou.databinding.FragmentReservationTimeTableBinding
import com.go.tou.presentation.reservation.ReservationsFragment
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.timetable.view.ReservationTimePickerSheet
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.FragmentReservationsBinding
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import reservation.decoration.ReservationBaseFragment
import reservation.success.ReservationSuccessFragment
import testing.TestApp
import testing.TestApp.waitFor
import testing.screen

/** Booking, listing, moving, extending and cancelling reservations on a charger's timetable, against the backend stand-in. */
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

    /** Ten-minute steps in milliseconds, as the timetable counts them. */
    private val step = 600_000L

    /** The first ten-minute step that starts [steps] steps from now. */
    private fun stepsAhead(steps: Long) = (System.currentTimeMillis() / step + 1 + steps) * step

    /** Books [minutes] from [start] on charger 1005 (open all day) as the user with [token]; returns the reservation's id. */
    private fun book(start: Long, minutes: Long, token: String = this.token): Long =
        TestApp.call("POST", "/api/v3.2/setReserve",
            """{"charger_id":1005,"location_id":103,"start_reserve":$start,"end_reserve":${start + minutes * 60_000}}""", token).getLong("id")

    private fun startApp(): MainActivity {
        val activity = app.setup().get()
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        return activity
    }

    private fun MainActivity.bookingSheet(): ReservationTimePickerSheet {
        val sheet = { supportFragmentManager.fragments.filterIsInstance<ReservationTimePickerSheet>().firstOrNull() }
        waitFor("booking sheet") { sheet()?.view != null }
        return sheet()!!
    }

    @Test
    fun aBookedReservationShowsInTheReservationsTab() {
        book(stepsAhead(6), 30)
        val navigation = startApp().screen() as MainNavigationFragment
        navigation.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!.selectedItemId = ResourceIds.open_reservations

        val list = {
            navigation.childFragmentManager.fragments.filterIsInstance<ReservationBaseFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ReservationsFragment>()?.firstOrNull()?.view
                ?.let { FragmentReservationsBinding.bind(it).rvReservations }
        }
        waitFor("the reservation's row") { list()?.findViewHolderForAdapterPosition(0) != null }
        val row = PaymentMethodBinding.bind(list()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Highway Stop", row.textTwo.text.toString())
    }

    @Test
    fun aReservationIsMovedAndExtendedOnTheTimetable() {
        val start = stepsAhead(6)
        val id = book(start, 30)
        val activity = startApp()
        activity.router.navigateTo(Screens.chargerDetails(103L, 1005L, id))

        // The timetable opens the reservation in the booking sheet.
        val sheet = TimetableDialogBinding.bind(activity.bookingSheet().requireView())
        // Each step reads the slot that the one before posted to the main looper.
        for (tap in listOf(sheet.secondPicker.getChildAt(2), sheet.secondaryButton, sheet.secondPicker.getChildAt(2), sheet.secondaryButton)) {
            tap.performClick() // arrive ten minutes later, on to the duration, stay ten minutes longer, save
            shadowOf(Looper.getMainLooper()).idle()
        }

        waitFor("the moved reservation") { futureReservations().getJSONObject(0).getLong("reservationStart") != start }
        val moved = futureReservations().getJSONObject(0)
        assertEquals(id, moved.getLong("id"))
        assertEquals(start + step, moved.getLong("reservationStart"))
        assertEquals(start + step + 40 * 60_000, moved.getLong("reservationEnd"))
    }

    @Test
    fun aReservationIsCancelledFromTheTimetable() {
        val id = book(stepsAhead(6), 30)
        val activity = startApp()
        activity.router.navigateTo(Screens.chargerDetails(103L, 1005L, id))
        activity.bookingSheet()

        val timetable = FragmentReservationTimeTableBinding.bind(activity.screen()!!.requireView())
        timetable.deleteButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.primaryButton)!!.performClick() // delete

        waitFor("the cancelled reservation gone") { futureReservations().length() == 0 }
    }

    @Test
    fun aSlotHeldByAnotherUsersReservationIsNotBooked() {
        val otherStart = stepsAhead(0)
        book(otherStart, 120, TestApp.signIn("+15550100998"))
        AuthTokenStore(RuntimeEnvironment.getApplication()).saveToken(token)
        val activity = startApp()
        activity.router.navigateTo(Screens.chargerDetails(103L, 1005L, 0L))

        val button = TimetableDialogBinding.bind(activity.bookingSheet().requireView()).secondaryButton
        button.performClick()
        button.performClick()

        waitFor("reservation result") { activity.screen() is ReservationSuccessFragment }
        val booked = futureReservations().getJSONObject(0)
        assertTrue(booked.getLong("reservationStart") >= otherStart + 120 * 60_000)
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
