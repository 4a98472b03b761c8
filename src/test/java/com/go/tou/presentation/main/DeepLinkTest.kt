package com.go.tou.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.gallery.LocationDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestApp

/** The app opened by a location link shows that location; an invitation link's code is kept for sign-up. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    private fun open(link: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aLocationLinkOpensThatLocation() {
        val shown = open("https://links.test/location/101").supportFragmentManager.findFragmentById(android.R.id.content)
        assertEquals(101L, (shown as LocationDetailFragment).requireArguments().getLong("LOCATION_ID_LONG"))
        assertEquals("ABC123", open("https://links.test/invite?inviteCode=ABC123").getDeepLink())
    }
}
