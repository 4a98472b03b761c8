/*
 * Tests the settings screen, reached from the profile tab, against the backend that TestApp
 * starts, with a fixed phone number signed in before each test. The tests check the distance unit
 * through PreferencesStore and DistanceFormatter, the map style the GoogleMap receives, the
 * billing-by-email flag in BackendStandIn.store, and the delete-account screen's phone-match rule
 * and what deleting clears. openSettings and openDeleteAccount give the tests the bound screen
 * they start from.
 */
package com.go.tou.presentation.profile

import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.charger.map.DistanceFormatter
import app.login.LoginFragment
import app.mapstyle.MapStyleBottomSheet
import app.prefs.PreferencesStore
import app.resources.ResourceIds
import app.resources.StringResourceIds
import app.user.UserLocalDataSource
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.R
import com.go.tou.data.database.AppDatabase
import com.go.tou.databinding.FragmentDeleteUserBinding
import com.go.tou.databinding.FragmentProfileBinding
import com.go.tou.databinding.FragmentSettingsBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.map.MapWrapperFragment
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.profile.settings.SettingsFragment
import com.go.tou.presentation.profile.settings.deleteuser.DeleteUserFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApp
import testing.TestApp.waitFor
import testing.find
import testing.screen
import ui.distance.DistanceSettingsFragment
import testing.findText

/** The settings' jobs through the app, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * The number both signs in and is what the delete screen must be given; the backend's user is
     * looked up by it.
     */
    private val phone = "+15550100999"

    @Before
    fun start() {
        TestApp.start()
        TestApp.signIn(phone)
    }

    @After
    fun stop() = TestApp.stop()

    /** Opens the app on the profile tab, then its settings. */
    private fun openSettings(): Pair<MainActivity, FragmentSettingsBinding> {
        val (activity, profile) = ProfileTab.open()
        // btnEdit is the profile button used here to reach the settings.
        FragmentProfileBinding.bind(profile.requireView()).btnEdit.performClick()
        waitFor("settings") { (activity.screen() as? SettingsFragment)?.view != null }
        return activity to FragmentSettingsBinding.bind(activity.screen()!!.requireView())
    }

    /** The settings' delete-account row opens its screen. */
    private fun openDeleteAccount(): Pair<MainActivity, FragmentDeleteUserBinding> {
        val (activity, _) = openSettings()
        findText(activity.window.decorView, activity.getString(R.string.textDeleteAccount))!!.performClick()
        waitFor("delete screen") { (activity.screen() as? DeleteUserFragment)?.view != null }
        return activity to FragmentDeleteUserBinding.bind(activity.screen()!!.requireView())
    }

    @Test
    fun theProfilesSettingsButtonOpensTheSettings() {
        val (activity, profile) = ProfileTab.open()
        FragmentProfileBinding.bind(profile.requireView()).btnSettings.performClick()
        waitFor("settings") { (activity.screen() as? SettingsFragment)?.view != null }
    }

    @Test
    fun choosingMilesMakesDistancesShowInMiles() {
        val (activity, settings) = openSettings()
        settings.textDistanceUnits.performClick()
        // Re-evaluated on each call, because the units sheet is added asynchronously.
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<DistanceSettingsFragment>().firstOrNull()?.view }
        val miles = activity.getString(StringResourceIds.mileName)
        waitFor("units sheet") { sheet()?.let { findText(it, miles) } != null }
        findText(sheet()!!, miles)!!.performClick()

        val prefs = PreferencesStore(activity)
        // After picking miles, the formatter's label read through the preferences must be the mile
        // symbol.
        assertEquals(activity.getString(StringResourceIds.mileSymbol), DistanceFormatter.getUnitLabel(activity, prefs))
    }

    @Test
    fun thePickedMapStyleIsTheStyleTheMapGets() {
        val (activity, settings) = openSettings()
        settings.textMapStyle.performClick()
        val sheet = { activity.supportFragmentManager.find<MapStyleBottomSheet>()?.view }
        val day = activity.getString(R.string.map_style_day)
        waitFor("map style sheet") { sheet()?.let { findText(it, day) } != null }
        var card = findText(sheet()!!, day)!!
        // The climb stops at the RecyclerView's direct child, the card item's root, which
        // CardItemBinding can bind.
        while (card.parent !is RecyclerView) card = card.parent as View
        CardItemBinding.bind(card).cardView.performClick()
        // The sheet is dismissed and back is pressed so that main navigation shows again.
        activity.supportFragmentManager.find<MapStyleBottomSheet>()!!.dismiss()
        settings.buttonBack.performClick()

        waitFor("main navigation") { (activity.screen() as? MainNavigationFragment)?.view != null }
        // Selecting the navigation item brings up the map tab.
        activity.screen()!!.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!.selectedItemId =
            ResourceIds.open_navigation
        var google: GoogleMap? = null
        waitFor("map") { activity.supportFragmentManager.find<MapWrapperFragment>()?.view != null }
        activity.supportFragmentManager.find<MapWrapperFragment>()!!.getMapAsync { google = it }
        // The style is applied asynchronously, so the wait ends only once the map has one.
        waitFor("map style") { google?.mapStyle != null }
        // Compares two styles by their parcel bytes: each is written to a fresh Parcel and
        // marshalled, and the parcel is recycled.
        val bytes = { style: MapStyleOptions -> Parcel.obtain().run { style.writeToParcel(this, 0); marshall().also { recycle() } } }
        // The map's style must match the day style raw resource.
        assertArrayEquals(bytes(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style_day)), bytes(google!!.mapStyle))
    }

    @Test
    fun turningBillingByEmailOnIsKeptByTheBackend() {
        val (_, settings) = openSettings()
        settings.switchSendBilling.performClick()
        // The store is read inside a synchronized block on it, as is also done for the deletion
        // check below.
        waitFor("send billing kept") { synchronized(BackendStandIn.store) { BackendStandIn.store.userByPhone(phone)!!.sendBilling } }
    }

    @Test
    fun theDeleteButtonIsDisabledAgainWhenTheNumberNoLongerMatches() {
        val (activity, delete) = openDeleteAccount()
        delete.etPhoneNumberDeleteUser.setText(phone)
        // The submit button is enabled when the number typed matches the signed-in phone.
        assertTrue(delete.submitButton.isEnabled)

        // Dropping the last digit must disable the button again.
        delete.etPhoneNumberDeleteUser.setText(phone.dropLast(1))
        assertFalse(delete.submitButton.isEnabled)
    }

    @Test
    fun deletingTheAccountTakesTheRightPhoneNumberAndEndsOnTheWelcomeScreen() {
        val (activity, delete) = openDeleteAccount()
        // A different number leaves the button disabled, and the user still exists at the backend.
        delete.etPhoneNumberDeleteUser.setText("+15550100000")
        assertFalse(delete.submitButton.isEnabled)
        assertNotNull(BackendStandIn.store.userByPhone(phone))

        delete.etPhoneNumberDeleteUser.setText(phone)
        assertTrue(delete.submitButton.isEnabled)
        delete.submitButton.performClick()
        waitFor("welcome screen") { activity.screen() is LoginFragment }
        // Deletion must clear the user at the backend, the stored token and the user in the local
        // database, whose getUser is called through runBlocking.
        assertNull(synchronized(BackendStandIn.store) { BackendStandIn.store.userByPhone(phone) })
        assertNull(AuthTokenStore(activity).getToken())
        assertNull(runBlocking { UserLocalDataSource(AppDatabase.getInstance(activity)).getUser() })
    }
}
