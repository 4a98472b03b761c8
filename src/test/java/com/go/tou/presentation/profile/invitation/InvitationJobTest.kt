/*
 * Signs in, reads the user's invitation link straight from the backend, then opens the invite
 * screen from the profile. It checks that the share chooser sends that same link and that tapping
 * the link copies it. The link fetched over the API is the one expected value for all three
 * checks, so the screen must show it before either tap.
 */
package com.go.tou.presentation.profile.invitation

import android.content.ClipboardManager
import android.content.Intent
import app.binding.ShimmerProductBinding
import com.go.tou.presentation.profile.ProfileTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import testing.screen

/** Invite a friend: the user's invitation link, shared through the chooser and copied. */
@RunWith(RobolectricTestRunner::class)
class InvitationJobTest {
    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    @Test
    fun theInvitationLinkIsSharedAndCopied() {
        val token = TestApp.signIn()
        val link = TestApp.call("GET", "/api/auth/v4/invitationLink", token = token).getString("invitationLink")
        val (activity, profile) = ProfileTab.open()
        profile.binding.btnInvite.performClick()
        // Polls until the invite screen's text equals the backend's link exactly. Waiting for the
        // real value, rather than any text, keeps the later taps from running while the screen has
        // not yet loaded the link.
        TestApp.waitFor("invitation link") {
            (activity.screen() as? InvitationFragment)?.view?.let { ShimmerProductBinding.bind(it).textNine.text.toString() } == link
        }
        val invitation = ShimmerProductBinding.bind(activity.screen()!!.requireView())

        invitation.actionButton.performClick()
        // The share button starts a chooser, and the ACTION_SEND it wraps sits in the chooser's
        // EXTRA_INTENT. The action and the link are therefore read from that inner intent.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))

        // Tapping the link text copies it, so the first item of the clipboard's primary clip must
        // hold the same string.
        invitation.textNine.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
