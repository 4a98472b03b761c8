package com.go.tou.presentation.profile.oblanor

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import app.oblanor.share.ShareMetricFragment
import java.time.Duration
import java.io.File
import app.impact.OblaNorDetailsFragment
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.profile.ProfileTab
import com.go.tou.presentation.profile.oblanor.share.OblaNorShareFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import testing.find
import testing.screen
import testing.texts

/** My environmental impact: its figures, what they mean, and a figure's card shared as an image. */
@RunWith(RobolectricTestRunner::class)
class ImpactJobsTest {
    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    /** A user who charged for two seconds at the 150 kW charger opens "my impact" from the profile. */
    private fun openImpact(): Triple<MainActivity, OblaNorFragment, String> {
        val token = TestApp.signIn()
        ProfileTab.charge(token, 103, 1005, 2000)
        val (activity, profile) = ProfileTab.open()
        profile.binding.btnOblaNor.performClick()
        // The screen counts as ready once no text reads "----" and more than four texts are
        // present, meaning the placeholder dashes have given way to figures.
        TestApp.waitFor("impact figures") { (activity.screen() as? OblaNorFragment)?.view?.let { "----" !in texts(it) && texts(it).size > 4 } == true }
        return Triple(activity, activity.screen() as OblaNorFragment, token)
    }

    @Test
    fun theImpactScreenShowsTheFiguresOfTheUsersCharging() {
        val (_, impact, token) = openImpact()
        val figures = TestApp.call("GET", "/api/v3/impact", token = token)

        val shown = texts(impact.requireView())
        // co2Reduced must be positive, or finding its text on screen would prove nothing about the
        // charge.
        assertTrue(figures.getDouble("co2Reduced") > 0)
        // Each figure is looked for as the string Kotlin makes of the Double, so the screen must
        // show it in that exact form. The list of shown texts serves as the failure message.
        assertTrue(shown.toString(), "${figures.getDouble("co2Reduced")}" in shown)
        assertTrue(shown.toString(), "${figures.getDouble("gasolineAvoid")}" in shown)
    }

    @Test
    fun theDetailsButtonExplainsTheFigures() {
        val (activity, impact, _) = openImpact()
        // On this layout, btnFavourites is the button that opens the details.
        impact.requireView().findViewById<android.view.View>(com.go.tou.R.id.btnFavourites)!!.performClick()
        TestApp.waitFor("details") { activity.screen() is OblaNorDetailsFragment }

        val shown = texts(activity.screen()!!.requireView()).joinToString()
        // The details screen is recognised by its first description text appearing among its
        // texts.
        assertTrue(shown, "impact_details_first_description" in shown)
    }

    @Test
    fun eachFigureIsSharedAsItsOwnCardImage() {
        val (activity, impact, _) = openImpact()
        impact.requireView().findViewById<android.view.View>(com.go.tou.R.id.btnShareImpact)!!.performClick()
        TestApp.waitFor("share screen") { activity.screen() is OblaNorShareFragment }
        val share = activity.screen() as OblaNorShareFragment
        val button = share.requireView().findViewById<android.view.View>(com.go.tou.R.id.actionButton)!!
        // Each of the four cards, shared in turn, is its own picture.
        val images = (0 until 4).map { card ->
            share.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(com.go.tou.R.id.vpShareImpact)!!.setCurrentItem(card, false)
            // Holds the chooser found inside the waitFor lambda, so it can be read once the wait
            // is over.
            var sent: Intent? = null
            // Taps share on every poll until a chooser intent turns up.
            TestApp.waitFor("card $card shared") {
                button.performClick()
                // The map behind asks for the location once its pins are in; only the chooser counts here.
                sent = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.lastOrNull { it.action == Intent.ACTION_CHOOSER }
                sent != null
            }

            val send = sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("image/png", send.type)
            // The path of the EXTRA_STREAM Uri is resolved under the activity's external cache
            // directory, where the shared image file is looked for.
            val image = File(activity.externalCacheDir, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.path!!)
            assertNotNull(BitmapFactory.decodeFile(image.path))
            // The bytes are kept as a List because List equality compares contents, whereas
            // ByteArray equality compares identity. This lets distinct() tell the images apart.
            image.readBytes().toList()
        }
        // Four different byte lists show that each card produced its own picture.
        assertEquals(4, images.distinct().size)
    }

    @Test
    fun leavingTheShareScreenWhileItsCardsLoadDrawsNoCard() {
        val (activity, impact, _) = openImpact()
        impact.requireView().findViewById<android.view.View>(com.go.tou.R.id.btnShareImpact)!!.performClick()
        // Back is pressed as soon as a ShareMetricFragment has a view, while its card is still
        // loading.
        TestApp.waitFor("a card loading") { activity.supportFragmentManager.find<ShareMetricFragment>()?.view != null }
        activity.onBackPressedDispatcher.onBackPressed()
        // The cards' images would have arrived by now.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        // The app is still on the impact screen, so a card that arrived after leaving did not
        // navigate anywhere.
        assertTrue(activity.screen() is OblaNorFragment)
    }
}
