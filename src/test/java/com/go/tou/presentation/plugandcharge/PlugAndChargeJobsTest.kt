/*
 * Tests turning on Plug & Charge for the current reservation through its card on the map. Setup
 * signs in, adds a car and reserves charger 1001 of location 101 for the next hour, keeping the
 * reservation id. openConfirm walks from the card's picture through the info screen to the
 * confirmation and gives both consents, checking that the apply button is enabled only after the
 * second one. Each test then presses apply and checks one outcome: the activated screen and
 * backend flag, the conflict dialog, or the info screen's switch after confirmation.
 */
package com.go.tou.presentation.plugandcharge

import app.plugandcharge.ui.PlugAndChargeActivatedFragment
import app.plugandcharge.ui.PlugAndChargeInfoFragment
import com.go.tou.R
import com.go.tou.databinding.FragmentPlugAndChargeActivatedBinding
import com.go.tou.databinding.FragmentPlugAndChargeConfirmBinding
import com.go.tou.databinding.FragmentPlugAndChargeInfoBinding
import com.go.tou.databinding.FragmentUpcomingReservationBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment
import com.go.tou.presentation.plugandcharge.confirm.PlugAndChargeConfirmFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.TestApp
import testing.find
import testing.texts
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.screen

/** Plug & Charge for the current reservation, from its card on the map, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlugAndChargeJobsTest {
    private lateinit var token: String
    /**
     * Stays 0 until start stores the id of the reservation it creates.
     */
    private var reservationId = 0L

    @Before
    fun start() {
        TestApp.start()
        token = TestApp.signIn()
        // A car is added before the app opens, since the confirmation's title is expected to name
        // it.
        call("POST", "/api/auth/v4/customer/evs", """{"electrocarModel":{"id":11},"evConfigurationId":111,"plateNumber":"AA1234"}""", token)
        val now = System.currentTimeMillis()
        reservationId = call("POST", "/api/v3.2/setReserve",
            """{"location_id":101,"charger_id":1001,"start_reserve":$now,"end_reserve":${now + 3_600_000}}""", token).getLong("id")
    }

    @After
    fun stop() = TestApp.stop()

    /** The reservation card's picture opens the info screen (C4), whose button opens the confirmation (C5), where both consents are given. */
    private fun openConfirm(): Pair<MainActivity, FragmentPlugAndChargeConfirmBinding> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("reservation card") { activity.supportFragmentManager.find(UpcomingReservationFragment::class.java)?.view != null }
        FragmentUpcomingReservationBinding.bind(activity.supportFragmentManager.find(UpcomingReservationFragment::class.java)!!.requireView())
            .stationPreviewImage.performClick()
        waitFor("info") { (activity.screen() as? PlugAndChargeInfoFragment)?.view != null }
        val info = FragmentPlugAndChargeInfoBinding.bind(activity.screen()!!.requireView())
        // Before activation the info screen must show the open button and hide the toggle
        // container.
        assertTrue(info.openPlugAndChargeButton.isShown && !info.toggleContainer.isShown)
        info.openPlugAndChargeButton.performClick()
        waitFor("confirmation") { (activity.screen() as? PlugAndChargeConfirmFragment)?.view != null }
        val confirm = FragmentPlugAndChargeConfirmBinding.bind(activity.screen()!!.requireView())
        // The car's name arrives asynchronously, so the title is polled until it contains the
        // expected name.
        waitFor("the car") { confirm.titleText.text.contains("Voltra V3") }
        assertFalse(confirm.applyButton.isEnabled)
        confirm.fastChargeBox.isChecked = true
        assertFalse(confirm.applyButton.isEnabled) // until both consents are given
        confirm.slowChargeBox.isChecked = true
        // Only with both boxes checked does the apply button become enabled.
        assertTrue(confirm.applyButton.isEnabled)
        return activity to confirm
    }

    @Test
    fun confirmingActivatesPlugAndChargeAndShowsTheConfirmation() {
        val (activity, confirm) = openConfirm()
        confirm.applyButton.performClick()

        waitFor("activated screen") { (activity.screen() as? PlugAndChargeActivatedFragment)?.view != null }
        // The backend's current reservation must carry the plugAndCharge flag after apply.
        assertTrue(TestApp.list("/api/v4.1/currentReservations", token).getJSONObject(0).getBoolean("plugAndCharge"))
    }

    @Test
    fun anAlreadyActivatedReservationGetsTheConflictMessage() {
        val (activity, confirm) = openConfirm()
        // Activating directly at the backend before apply makes the app's own activation meet a
        // reservation that is already active.
        TestApp.request("POST", "/api/v1/plugAndCharge/activate/$reservationId", token = token) // from another device
        confirm.applyButton.performClick()

        waitFor("conflict dialog") {
            // let is null while no dialog exists yet, so the == true check keeps waiting until a
            // showing dialog's view tree contains the conflict title.
            ShadowDialog.getLatestDialog()?.let { it.isShowing && activity.getString(R.string.plug_and_charge_conflict_title) in texts(it.window!!.decorView) } == true
        }
        // After the conflict the app must stay on the confirmation screen.
        assertTrue(activity.screen() is PlugAndChargeConfirmFragment)
    }

    @Test
    fun theActivatedConfirmationLeadsToTheSwitchTurnedOn() {
        val (activity, confirm) = openConfirm()
        confirm.applyButton.performClick()
        waitFor("activated screen") { (activity.screen() as? PlugAndChargeActivatedFragment)?.view != null }

        // The activated screen's confirm button is expected to lead back to the info screen.
        FragmentPlugAndChargeActivatedBinding.bind(activity.screen()!!.requireView()).confirmButton.performClick()

        waitFor("info in its activated state") { (activity.screen() as? PlugAndChargeInfoFragment)?.view != null }
        val info = FragmentPlugAndChargeInfoBinding.bind(activity.screen()!!.requireView())
        // Unlike before activation, the toggle container must now be shown with its switch on.
        assertTrue(info.toggleContainer.isShown && info.plugAndChargeSwitch.isChecked)
    }
}
