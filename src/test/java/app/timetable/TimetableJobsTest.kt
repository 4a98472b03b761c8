package app.timetable

import android.os.Looper
import android.view.View
import app.binding.PaymentMethodBinding
import app.binding.TimetableDialogBinding
import app.resources.ResourceIds
import app.resources.StringResourceIds
import app.tou.paymenttype.PaymentTypeSheet
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.R
import com.go.tou.databinding.FragmentReservationTimeTableBinding
import com.go.tou.presentation.reservation.ReservationsFragment
import com.go.tou.databinding.FragmentUpcomingReservationBinding
import com.go.tou.presentation.location.connector
import com.go.tou.presentation.location.giveEmail
import com.go.tou.presentation.location.openLocation
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment
import com.google.android.gms.maps.model.LatLng
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.timetable.view.ReservationTimePickerSheet
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.BottomSheetPaymentSelectorBinding
import databinding.FragmentReservationsBinding
import java.time.Duration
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
import org.robolectric.shadows.ShadowToast
import reservation.decoration.ReservationBaseFragment
import reservation.success.ReservationSuccessFragment
import testing.TestApp
import testing.find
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

    private fun futureReservations() = TestApp.list("/api/v4.1/futureReservations", token)

    /** Ten-minute steps in milliseconds, as the timetable counts them. */
    private val step = 600_000L

    /** The first ten-minute step that starts [steps] steps from now. */
    private fun stepsAhead(steps: Long) = (System.currentTimeMillis() / step + 1 + steps) * step

    /** The next step, at least half a minute away, so a reservation there is still to start while the test runs. */
    private fun nextStep(): Long {
        while (stepsAhead(0) - System.currentTimeMillis() < 30_000) Thread.sleep(1_000)
        return stepsAhead(0)
    }

    /** Books [minutes] from [start] on charger 1005 (open all day) as the user with [token], paid from the wallet or with the [card]; returns the reservation's id. */
    private fun book(start: Long, minutes: Long, token: String = this.token, card: Boolean = false): Long {
        val payment = if (card) ""","paymentType":{"paymentType":"CARD"}""" else ""
        return TestApp.call("POST", "/api/v3.2/setReserve",
            """{"charger_id":1005,"location_id":103,"start_reserve":$start,"end_reserve":${start + minutes * 60_000}$payment}""", token).getLong("id")
    }

    private fun startApp(): MainActivity {
        val activity = app.setup().get()
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        return activity
    }

    /**
     * The user's way to a new booking: the location's pin card, its details, the first connector's button (booking needs an email);
     * with [card], the card picked first on the connector's payment-type sheet.
     */
    private fun bookFromTheMap(name: String, at: LatLng, card: Boolean = false): MainActivity {
        giveEmail(token)
        val (activity, details) = openLocation(name, at, activity = app.setup().get())
        if (card) {
            details.connector(0).binding.tvPaymentType.performClick()
            val sheet = { activity.supportFragmentManager.find<PaymentTypeSheet>()?.view?.let { BottomSheetPaymentSelectorBinding.bind(it) } }
            waitFor("payment types") { sheet()?.payments?.findViewHolderForAdapterPosition(1) != null }
            sheet()!!.payments.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the card, after the wallet
            sheet()!!.confirm.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        details.connector(0).binding.startCharging.performClick()
        return activity
    }

    /** The first row of the reservations tab of [activity]. */
    private fun firstReservationRow(activity: MainActivity = startApp()): PaymentMethodBinding {
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        val navigation = activity.screen() as MainNavigationFragment
        navigation.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!.selectedItemId = ResourceIds.open_reservations
        val list = {
            navigation.childFragmentManager.fragments.filterIsInstance<ReservationBaseFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ReservationsFragment>()?.firstOrNull()?.view
                ?.let { FragmentReservationsBinding.bind(it).rvReservations }
        }
        waitFor("the reservation's row") { list()?.findViewHolderForAdapterPosition(0) != null }
        return PaymentMethodBinding.bind(list()!!.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    /** The user's way to a reservation's timetable: the map's card for it (shown from ten minutes before its start), its charger details button. */
    private fun openTheReservationsTimetable(): MainActivity {
        val activity = startApp()
        val card = { activity.supportFragmentManager.find<UpcomingReservationFragment>()?.view }
        waitFor("reservation card") { card() != null }
        FragmentUpcomingReservationBinding.bind(card()!!).beforeReservationLayout.binding.btChargerDetails.performClick()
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
        assertEquals("Highway Stop", firstReservationRow().textTwo.text.toString())
    }

    @Test
    fun aReservationAboutToStartIsStartedFromTheListOnlyNearItsCharger() {
        book(System.currentTimeMillis() + 5 * 60_000, 30) // the row's start button shows from ten minutes before the start
        TestApp.standAt(50.4501, 30.5234) // in another city
        val row = firstReservationRow()
        waitFor("start button") { row.primaryButton.isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the button takes one tap in two seconds, counted from the device's start
        row.primaryButton.performClick()
        waitFor("the distance message") { ShadowToast.getTextOfLatestToast() == app.get().getString(StringResourceIds.reservationTooFar) }
        assertEquals("STATUS_WAITING", BackendStandIn.store.reservations.single().status)

        TestApp.standAt(50.0614, 19.9366) // at the Highway Stop
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        row.primaryButton.performClick()
        waitFor("charging") { BackendStandIn.store.reservations.single().status == "STATUS_CHARGING" }
    }

    @Test
    fun aReservationBookedWithTheCardShowsItsDeleteButtonInTheListAndIsDeleted() {
        TestApp.call("POST", "/api/auth/v4/customer/evs", """{"electrocarModel":{"id":11},"evConfigurationId":111,"plateNumber":"AA1234"}""", token) // the card needs a car
        val activity = bookFromTheMap("Highway Stop", LatLng(50.0614, 19.9366), card = true)
        val button = TimetableDialogBinding.bind(activity.bookingSheet().requireView()).secondaryButton
        button.performClick()
        button.performClick()
        waitFor("reservation result") { activity.screen() is ReservationSuccessFragment }
        activity.screen()!!.requireView().findViewById<View>(R.id.closeButton)!!.performClick() // back at the location
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed() // back at the map

        val row = firstReservationRow(activity)
        waitFor("delete button") { row.circleButton.isShown }
        row.circleButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.primaryButton)!!.performClick() // delete
        waitFor("the deleted reservation gone") { futureReservations().length() == 0 }
    }

    @Test
    fun aCardBookingIsPaidThroughItsCheckoutWithoutFreezingTheWalletAndThenWaitsForTheUser() {
        book(stepsAhead(6), 60, card = true)
        assertEquals(0.0, TestApp.list("/api/v3/wallet", token).getJSONObject(0).getDouble("freezeAmount"), 0.0)
        val activity = startApp()
        val row = firstReservationRow(activity)
        waitFor("pay button") { row.secondaryButton.isShown }
        row.secondaryButton.performClick()

        val checkout = shadowOf(activity).nextStartedActivity.dataString!!
        assertTrue(checkout.startsWith("https://www.liqpay.ua/api/3/checkout?data="))
        BackendStandIn.confirmPayment(TestApp.checkoutPayment(checkout).getLong("id"))
        app.pause().resume() // back from the checkout
        waitFor("no longer waiting for payment") { !firstReservationRow(activity).secondaryButton.isShown }
    }

    @Test
    fun aReservationIsMovedAndExtendedOnTheTimetable() {
        val start = nextStep()
        val id = book(start, 30)
        val activity = openTheReservationsTimetable()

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
        book(nextStep(), 30)
        val activity = openTheReservationsTimetable()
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
        val activity = bookFromTheMap("Highway Stop", LatLng(50.0614, 19.9366))

        val button = TimetableDialogBinding.bind(activity.bookingSheet().requireView()).secondaryButton
        button.performClick()
        button.performClick()

        waitFor("reservation result") { activity.screen() is ReservationSuccessFragment }
        val booked = futureReservations().getJSONObject(0)
        assertTrue(booked.getLong("reservationStart") >= otherStart + 120 * 60_000)
    }

    @Test
    fun bookingTheNextFreeSlotReservesTheChargerAndShowsTheResult() {
        val activity = bookFromTheMap("Central Hotel", LatLng(50.4501, 30.5234))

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

    @Test
    fun aBookingSheetTheSystemRecreatesClosesAndTheTimetableOpensItsOwn() {
        bookFromTheMap("Central Hotel", LatLng(50.4501, 30.5234)).bookingSheet()
        app.recreate()
        val sheets = { app.get().supportFragmentManager.fragments.filterIsInstance<ReservationTimePickerSheet>() }
        waitFor("one booking sheet") { sheets().singleOrNull()?.view != null }
        assertEquals(app.get(), sheets().single().requireActivity())
    }
}
