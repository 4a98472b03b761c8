package com.go.tou.presentation.profile

import app.charger.map.DistanceFormatter
import app.prefs.PreferencesStore
import app.resources.StringResourceIds
import com.go.tou.databinding.FragmentProfileBinding
import com.go.tou.databinding.FragmentSettingsBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.profile.ProfileTab.findText
import com.go.tou.presentation.profile.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApp
import testing.TestApp.waitFor
import testing.screen
import ui.distance.DistanceSettingsFragment

/** The settings' jobs through the app, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @Before
    fun start() {
        TestApp.start()
        TestApp.signIn()
    }

    @After
    fun stop() = TestApp.stop()

    /** Opens the app on the profile tab. */
    private fun openProfile(): Pair<MainActivity, FragmentProfileBinding> =
        ProfileTab.open().let { (activity, profile) -> activity to FragmentProfileBinding.bind(profile.requireView()) }

    @Test
    fun choosingMilesMakesDistancesShowInMiles() {
        val (activity, profile) = openProfile()
        profile.btnEdit.performClick()
        waitFor("settings") { (activity.screen() as? SettingsFragment)?.view != null }
        FragmentSettingsBinding.bind(activity.screen()!!.requireView()).textDistanceUnits.performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<DistanceSettingsFragment>().firstOrNull()?.view }
        val miles = activity.getString(StringResourceIds.mileName)
        waitFor("units sheet") { sheet()?.let { findText(it, miles) } != null }
        findText(sheet()!!, miles)!!.performClick()

        val prefs = PreferencesStore(activity)
        assertEquals(activity.getString(StringResourceIds.mileSymbol), DistanceFormatter.getUnitLabel(activity, prefs))
    }
}
