/*
 * Drives MainActivity under Robolectric against BackendStandIn through TestApp. charging books a
 * reservation over REST, starts it, then backdates its start in BackendStandIn.store, so the card
 * that chargingCard opens shows a session already running. cardOfAReservationAboutToStart books
 * one five minutes ahead instead. Confirmation dialogs are answered through the latest
 * ShadowDialog's primary button. Results are checked on screen and in the store or a REST
 * read-back. Every wait polls with waitFor, and stop resets TestApp between tests.
 */
package com.go.tou.presentation.charging

import about.AboutServiceFragment
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.binding.StatsBinding
import app.resources.ResourceIds
import app.share.SocialNetworkBottomSheet
import backend.BackendStandIn
import com.facebook.internal.FacebookInitProvider
import com.go.tou.R
import com.go.tou.databinding.FragmentChargingInstructionBinding
import com.go.tou.databinding.FragmentUpcomingReservationBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment
import com.go.tou.presentation.profile.ProfileTab
import charging.ChargingInstructionFragment
import databinding.FragmentAboutServiceBinding
import java.text.DecimalFormat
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
import reservation.success.ReservationSuccessFragment
import testing.TestApp
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.find
import testing.screen

/** At the charger: a reservation about to start cancelled from its card, a charging reservation's details opened from its card, charging stopped from the current reservation's card and read in its summary, the social check-in, the how-to-charge instructions. */
@RunWith(RobolectricTestRunner::class)
class ChargingJobsTest {

    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    /** A signed-in user's reservation at the Central Hotel, charging since half an hour; returns its id. */
    private fun charging(token: String): Long {
        val now = System.currentTimeMillis()
        // Books one hour, 3,600,000 ms, from now at charger 1001 of location 101. The answer's id
        // names the reservation in the calls that follow.
        val id = call("POST", "/api/v3.2/setReserve",
            """{"charger_id":1001,"location_id":101,"start_reserve":$now,"end_reserve":${now + 3_600_000}}""", token).getLong("id")
        call("POST", "/api/v3/remoteStartTransaction", """{"reserveId":$id}""", token)
        // Moves the start 1,800,000 ms back directly in the store. single() fails unless this is
        // the only reservation, so a test calls charging at most once.
        BackendStandIn.store.reservations.single().startedAt = now - 30 * 60_000
        return id
    }

    /** The app from its start, on the current reservation's card once it shows the charging. */
    private fun chargingCard(): Pair<MainActivity, FragmentUpcomingReservationBinding> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Looked up on every call, since the fragment can be replaced while the app loads.
        val fragment = { activity.supportFragmentManager.find(UpcomingReservationFragment::class.java) }
        // The shown payment info marks that the card has switched to a running charging session.
        waitFor("charging card") { fragment()?.view?.let { FragmentUpcomingReservationBinding.bind(it).beforeReservationLayout.binding.viewChargingPaymentInfo.isShown } == true }
        return activity to FragmentUpcomingReservationBinding.bind(fragment()!!.requireView())
    }

    @Test
    fun stoppedChargingShowsTheSessionsEnergyAndCostInItsSummary() {
        val token = TestApp.signIn()
        val id = charging(token)
        val (activity, card) = chargingCard()
        card.reservationDefaultBtStart.binding.btnDefault.performClick()
        // Confirms the stop in the dialog the button opened. The primary button's id comes from
        // ResourceIds.
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.primaryButton)!!.performClick()

        waitFor("the finished session's card") { card.beforeReservationLayout.binding.viewCompletedInfo.isShown }
        assertEquals("STATUS_CLICK_STOP", BackendStandIn.store.reservations.single().status)
        card.beforeReservationLayout.binding.btnAction.performClick()
        // A non-empty charged amount means the summary has loaded its data.
        waitFor("summary") { activity.screen()?.view?.findViewById<TextView>(R.id.tvChargedSum)?.text?.isNotEmpty() == true }
        // The expected values come from the backend's bill, not from constants.
        val bill = call("GET", "/api/v3.2/billingReportDetail/$id", token = token)
        val summary = activity.screen()!!.requireView()
        // Both sides use the same default-locale formatter, so only the digits must agree. For
        // example, 0.### turns 11.0 into "11" and 3.14159 into "3.142", and 0.00 below turns 12.5
        // into "12.50".
        assertEquals(DecimalFormat("0.###").format(bill.getDouble("consumed")), summary.findViewById<TextView>(R.id.tvChargedSum)!!.text.toString())
        assertEquals(DecimalFormat("0.00").format(bill.getDouble("totalPaid")), summary.findViewById<TextView>(R.id.tvTotalAmount)!!.text.toString())
    }

    /** The app from its start, on the card of a reservation at the Central Hotel about to start; the card's view is looked up anew on each call. */
    private fun cardOfAReservationAboutToStart(): Pair<MainActivity, () -> View?> {
        val start = System.currentTimeMillis() + 5 * 60_000 // the card shows it from ten minutes before its start
        call("POST", "/api/v3.2/setReserve", """{"charger_id":1001,"location_id":101,"start_reserve":$start,"end_reserve":${start + 3_600_000}}""", TestApp.signIn())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns the card's view or null, looked up afresh each time, so a removed fragment reads
        // as null.
        val card = { activity.supportFragmentManager.find(UpcomingReservationFragment::class.java)?.view }
        waitFor("reservation card") { card()?.isShown == true }
        return activity to card
    }

    @Test
    fun aReservationAboutToStartIsCancelledFromItsCard() {
        val (_, card) = cardOfAReservationAboutToStart()
        FragmentUpcomingReservationBinding.bind(card()!!).beforeReservationLayout.binding.btStopReservation.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.primaryButton)!!.performClick()

        // != true holds both when the card is hidden and when its fragment is gone.
        waitFor("the card gone") { card()?.isShown != true }
        assertEquals("STATUS_DELETE_BEFORE_START", BackendStandIn.store.reservations.single().status)
    }

    @Test
    fun showMoreOnAChargingReservationsCardOpensItsDetails() {
        charging(TestApp.signIn())
        val (activity, card) = chargingCard()
        card.beforeReservationLayout.binding.btShowMore.performClick()

        // The subtitle matching the location's name marks the details as loaded.
        waitFor("the reservation's details") { activity.screen()?.view?.findViewById<TextView>(R.id.subtitleText)?.text?.toString() == "Central Hotel" }
        assertTrue(activity.screen() is ReservationSuccessFragment)
        assertTrue(activity.screen()!!.requireView().findViewById<TextView>(R.id.descriptionText)!!.text.isNotEmpty())
    }

    @Test
    fun atTheChargerAPhotoIsSharedAsAnInstagramStoryAndTheCheckInReachesTheBackend() {
        charging(TestApp.signIn())
        Robolectric.setupContentProvider(FacebookInitProvider::class.java) // as the device starts the manifest's providers
        TestApp.standAt(50.4502, 30.5235)
        val context = RuntimeEnvironment.getApplication()
        val packages = shadowOf(context.packageManager)
        // Registers both packages with the shadow package manager. The stories activity then gets
        // an intent filter for the add-to-story action on image/jpeg, so an intent for that share
        // can resolve.
        listOf("com.facebook.katana", "com.instagram.android").forEach { packages.installPackage(PackageInfo().apply { packageName = it }) }
        val stories = ComponentName("com.instagram.android", "com.instagram.android.Stories")
        packages.addActivityIfNotPresent(stories)
        packages.addIntentFilterForActivity(stories, IntentFilter("com.instagram.share.ADD_TO_STORY").apply { addDataType("image/jpeg") })

        val (activity, card) = chargingCard()
        card.beforeReservationLayout.binding.btnAction.performClick()
        // The charging card's action button starts the camera for a result. This waits until
        // Robolectric has recorded that start.
        waitFor("camera") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // Answers the camera with RESULT_OK and an empty Intent.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

        waitFor("networks") { activity.supportFragmentManager.find(SocialNetworkBottomSheet::class.java)?.view != null }
        val sheet = StatsBinding.bind(activity.supportFragmentManager.find(SocialNetworkBottomSheet::class.java)!!.requireView())
        // All four network buttons must be shown. The fifth stat is the one whose check-in is
        // recorded below as a story.
        assertEquals(listOf(true, true, true, true), listOf(sheet.secondStat, sheet.thirdStat, sheet.fourthStat, sheet.fifthStat).map { it.isShown })
        sheet.fifthStat.performClick()

        waitFor("check-in") { BackendStandIn.store.reservations.single().checkins.isNotEmpty() }
        val checkIn = BackendStandIn.store.reservations.single().checkins.single()
        assertEquals("STORY", checkIn["checkinType"])
        assertEquals("INSTAGRAM", checkIn["socialNetworkName"])
        // The bonus is matched with a space on each side, so that, for example, 5 does not match
        // inside 15.
        waitFor("the bonus it earned") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(ResourceIds.descriptionText)?.text?.contains(" ${checkIn["bonus"]} ") == true
        }
    }

    @Test
    fun aboutTheServiceOpensTheHowToChargeInstructionsAndItsPictureClosesThem() {
        TestApp.signIn()
        val (activity, profile) = ProfileTab.open()
        // btnPaymentMethod is the profile button that leads to the about-the-service screen here.
        profile.binding.btnPaymentMethod.performClick()
        waitFor("about the service") { activity.screen() is AboutServiceFragment }
        FragmentAboutServiceBinding.bind(activity.screen()!!.requireView()).documentButton.performClick()
        waitFor("instructions") { activity.screen() is ChargingInstructionFragment }

        val picture = FragmentChargingInstructionBinding.bind(activity.screen()!!.requireView()).imageView
        assertTrue(picture.isShown && picture.drawable != null)
        // Clicking the picture must bring back the about-the-service screen.
        picture.performClick()
        waitFor("back at about the service") { activity.screen() is AboutServiceFragment }
    }
}
