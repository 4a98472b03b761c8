/*
 * Launches MainActivity in Robolectric and checks which fragment fills the content view, for a new
 * install and for a signed-in user. The local screen extension reads that fragment and prints its
 * class and visible texts through show. idle drains the main looper after each step, so fragment
 * transactions are done before they are checked.
 */
package com.go.tou.presentation.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.login.LoginFragment
import app.resources.ResourceIds
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApp

/** Starts the app as a user would and prints what each screen shows. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Fails the test if nothing fills the content view, and prints every screen it returns.
     */
    private fun MainActivity.screen(): Fragment =
        checkNotNull(supportFragmentManager.findFragmentById(android.R.id.content)).also { show(it) }

    /** Prints the screen's fragment and the texts it shows. */
    private fun show(fragment: Fragment) {
        val texts = mutableListOf<String>()
        // Walks the view tree depth first, collecting only shown TextViews with non-blank text, in
        // tree order.
        fun walk(view: View) {
            if (view is TextView && view.isShown && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        fragment.view?.let { walk(it) }
        println("Screen: ${fragment.javaClass.simpleName} $texts")
    }

    @Test
    fun newInstallShowsLoginWhoseFirstButtonOpensTheMapAsAGuest() {
        val activity = launch()
        val login = activity.screen() as LoginFragment

        // On a new install, the login screen's first button opens the map as a guest.
        login.binding.firstButton.performClick()
        idle()

        val navigation = activity.screen() as MainNavigationFragment
        // single fails unless exactly one child fragment of the navigation is visible.
        assertEquals("MapFragment", navigation.childFragmentManager.fragments.single { it.isVisible }.javaClass.simpleName)
    }

    @Test
    fun aSignedInUserStartsOnTheMainNavigationWhoseTabsShowTheirScreens() {
        TestApp.signIn()
        val navigation = launch().screen() as MainNavigationFragment

        val bar = navigation.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!
        val tabs = listOf(
            ResourceIds.open_reservations to "ReservationBaseFragment",
            ResourceIds.open_profile to "ProfileFragment",
            ResourceIds.open_shop to "ShopFragment",
            ResourceIds.open_navigation to "MapFragment",
        )
        // Selects each tab in turn and checks that exactly one visible child fragment has the
        // expected class; the last tab returns to the map.
        for ((tab, screen) in tabs) {
            bar.selectedItemId = tab
            idle()
            val shown = navigation.childFragmentManager.fragments.single { it.isVisible }
            show(shown)
            assertEquals(screen, shown.javaClass.simpleName)
        }
    }
}
