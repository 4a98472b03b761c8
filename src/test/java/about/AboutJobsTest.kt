/*
 * Robolectric tests that drive MainActivity from the profile tab to the about and contact screens.
 * They check the intents those screens start and the figures they show. Each test starts TestApp
 * and stops it afterwards. Screens load asynchronously, so every step waits on TestApp.waitFor
 * until the expected fragment is on screen.
 */
package about

import android.content.Intent
import com.go.tou.databinding.FragmentAboutAppBinding
import com.go.tou.presentation.helpf.aboutApp.AboutAppFragment
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.profile.ProfileTab
import contact.ContactFragment
import databinding.FragmentAboutServiceBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import testing.screen

/** About the service (a hub of links), about the app (version and counts) and the contact screen. */
@RunWith(RobolectricTestRunner::class)
class AboutJobsTest {
    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    /**
     * Signs in, opens the profile tab and clicks its button. It waits until the shown screen is
     * AboutServiceFragment, then binds that screen's view.
     */
    private fun openAboutService(): Pair<MainActivity, FragmentAboutServiceBinding> {
        TestApp.signIn()
        val (activity, profile) = ProfileTab.open()
        profile.binding.btnPaymentMethod.performClick()
        TestApp.waitFor("about the service") { activity.screen() is AboutServiceFragment }
        return activity to FragmentAboutServiceBinding.bind(activity.screen()!!.requireView())
    }

    @Test
    fun aboutTheServiceOpensItsPagesInTheBrowser() {
        val (activity, about) = openAboutService()
        about.termsButton.performClick()

        // Robolectric records started activities instead of launching them. This takes the intent
        // the terms button sent.
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(RuntimeEnvironment.getApplication().getString(app.R.string.url_terms), open.dataString)
    }

    @Test
    fun aboutTheAppShowsTheVersionAndTheBackendsCounts() {
        val (activity, about) = openAboutService()
        about.aboutAppButton.performClick()
        // Waits until the statistics container is shown, not just until the fragment exists, so
        // the counts have been filled in.
        TestApp.waitFor("about the app") { (activity.screen() as? AboutAppFragment)?.view?.let { FragmentAboutAppBinding.bind(it).statisticsContainer.isShown } == true }
        val app = FragmentAboutAppBinding.bind(activity.screen()!!.requireView())

        // The expected counts come from the backend response itself rather than from fixed
        // numbers.
        val stats = TestApp.call("GET", "/api/v2/statistic").getJSONObject("data")
        assertEquals("${stats.getLong("chargers")}", app.tvChargersCount.text.toString())
        assertEquals("${stats.getLong("countries")}", app.tvCountriesCount.text.toString())
        // The users field holds more than the bare number, so only containment is checked. The
        // failure message is the field's actual text.
        assertTrue(app.tvUsersCount.text.toString(), app.tvUsersCount.text.contains("${stats.getLong("users")}"))
        assertEquals("app_version 346", app.tvVersion.text.toString())
    }

    @Test
    fun theContactScreenOpensTheCompanysContactPage() {
        TestApp.signIn()
        val (activity, profile) = ProfileTab.open()
        profile.binding.btnContact.performClick()
        TestApp.waitFor("contact") { activity.screen() is ContactFragment }

        // The view is looked up by id because this screen's binding is not used here.
        activity.screen()!!.requireView().findViewById<android.view.View>(com.go.tou.R.id.contactButton)!!.performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(com.go.tou.R.string.url_contact), shadowOf(activity).nextStartedActivity.dataString)
    }
}
