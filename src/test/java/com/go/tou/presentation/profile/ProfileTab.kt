package com.go.tou.presentation.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import testing.TestApp
import testing.findText
import testing.screen

/** The profile tab of a signed-in user, reached as a user would, and what its screens show. */
object ProfileTab {

    fun open(): Pair<MainActivity, ProfileFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { started = it }.setup().get()
        TestApp.waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        val navigation = activity.screen() as MainNavigationFragment
        navigation.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!.selectedItemId =
            ResourceIds.open_profile
        var profile: ProfileFragment? = null
        TestApp.waitFor("profile") {
            profile = navigation.childFragmentManager.fragments.firstOrNull { it is ProfileFragment && it.isVisible } as ProfileFragment?
            profile?.binding?.tvUserNamePro?.text?.isNotBlank() == true
        }
        return activity to profile!!
    }

    /** The app as [open] last started it. */
    private var started: ActivityController<MainActivity>? = null

    /** Closes the app [open] started and opens it anew on the profile tab. */
    fun restart(): Pair<MainActivity, ProfileFragment> {
        started?.pause()?.stop()?.destroy()
        return open()
    }

    /** Taps the list row that shows [text]. */
    fun MainActivity.tapRow(text: String) {
        TestApp.waitFor("row $text") { findText(window.decorView, text) != null }
        var row = findText(window.decorView, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** A charging session of [millis] at [chargerId] of [locationId], booked, started and stopped at the stand-in. */
    fun charge(token: String, locationId: Long, chargerId: Long, millis: Long) {
        val now = System.currentTimeMillis()
        val id = TestApp.call("POST", "/api/v3.2/setReserve",
            """{"charger_id":$chargerId,"location_id":$locationId,"start_reserve":$now,"end_reserve":${now + 3_600_000}}""", token).getLong("id")
        TestApp.call("POST", "/api/v3/remoteStartTransaction", """{"reserveId":$id}""", token)
        Thread.sleep(millis)
        TestApp.call("POST", "/api/v3/remoteStopTransaction", """{"reserveId":$id}""", token)
    }
}
