/*
 * Checks the partner entry of the profile. Agreeing and joining must mark the user as a partner at
 * the backend and show the success page, and back must return to the partner screen. A second test
 * checks that the notification bell opens a BecomePartnerSuccessFragment as well.
 */
package com.go.tou.presentation.profile.partner

import app.partner.BecomePartnerSuccessFragment
import com.go.tou.presentation.profile.ProfileTab
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApp
import testing.screen

/** Become a charging partner: the request reaches the backend, the success page shows, and back returns. */
@RunWith(RobolectricTestRunner::class)
class PartnerJobTest {
    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    @Test
    fun joiningSendsThePartnerRequestAndShowsTheSuccessPageAndBackLeadsToThePartnerScreen() {
        val token = TestApp.signIn()
        val (activity, profile) = ProfileTab.open()
        // On the profile, btnNews opens the partner screen.
        profile.binding.btnNews.performClick()
        TestApp.waitFor("partner screen") { activity.screen() is BecomeAPartnerFragment }
        val partner = (activity.screen() as BecomeAPartnerFragment).binding

        assertFalse(partner.actionButton.isEnabled) // untapped until the box is checked (performClick would skip that check)
        partner.checkBox.isChecked = true
        partner.actionButton.performClick()

        TestApp.waitFor("success page") { activity.screen() is BecomePartnerSuccessFragment }
        // The backend's user record, rather than the screen, proves that the partner request
        // arrived.
        assertTrue(TestApp.call("GET", "/api/auth/v4/getUser", token = token).getBoolean("becomePartner"))

        activity.onBackPressedDispatcher.onBackPressed()
        // isResumed, not just the fragment type, confirms that the partner screen is on top and
        // active again.
        TestApp.waitFor("partner screen again") { (activity.screen() as? BecomeAPartnerFragment)?.isResumed == true }
    }

    @Test
    fun theNotificationBellOpensTheNewsPage() {
        TestApp.signIn()
        val (activity, profile) = ProfileTab.open()
        profile.binding.imgNotification.performClick()
        // The bell is expected to open BecomePartnerSuccessFragment, the same fragment type the
        // join flow ends on.
        TestApp.waitFor("news page") { activity.screen() is BecomePartnerSuccessFragment }
    }
}
