/*
 * Runs MainActivity's login flows in Robolectric against BackendStandIn, from the welcome screen
 * to a signed-in or registered user. requestCode walks from welcome through phone login to the
 * code screen for a fixed number, and register builds on it by typing the code BackendStandIn
 * recorded and a name, ending on the privacy policy. The tests check that a code is sent, that a
 * known user (created first through direct call requests) logs in, and that a new user registers
 * and keeps a token. They also cover the SMS consent prompt, a refused code, and the policy
 * screen's switch and decline. The token is read through a fresh AuthTokenStore on each access.
 */
package com.go.tou.presentation.login

import android.content.DialogInterface
import android.view.View
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import java.time.Duration
import app.login.LoginFragment
import app.policy.PrivacyPolicyFragment
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.presentation.login.name.LoginNameFragment
import com.go.tou.presentation.login.phone.PhoneLoginFragment
import com.go.tou.presentation.login.phone.verification.PhoneVerificationFragment
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.TestApp
import testing.screen

/** Welcome, phone login, code, registration and policy, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val phone = "+15550100321"
    /**
     * A getter builds a new store on every read, so each assertion sees the token as it is stored
     * at that moment.
     */
    private val tokens get() = AuthTokenStore(RuntimeEnvironment.getApplication())

    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    /** From the welcome screen to the code screen for [phone]. */
    private fun requestCode(
        controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)
    ): Pair<MainActivity, PhoneVerificationFragment> {
        val activity = controller.setup().get()
        waitFor("welcome") { activity.screen() is LoginFragment }
        (activity.screen() as LoginFragment).binding.secondButton.performClick()
        waitFor("phone login") { activity.screen() is PhoneLoginFragment }
        val login = activity.screen() as PhoneLoginFragment
        login.binding.inputEditText.setText(phone)
        login.binding.submitButton.performClick()
        waitFor("code screen") { activity.screen() is PhoneVerificationFragment }
        // A person reads the screen before typing: its 100 ms scroll to the input runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return activity to activity.screen() as PhoneVerificationFragment
    }

    /** Types the code the stand-in sent, then a first and last name. */
    private fun register(): MainActivity {
        val (activity, verification) = requestCode()
        // Typing the code is enough to start verification; no button is clicked.
        verification.binding.searchInput.setText(BackendStandIn.lastCode(phone))
        waitFor("name screen") { activity.screen() is LoginNameFragment }
        val name = activity.screen() as LoginNameFragment
        name.binding.tietFirstName.setText("Ada")
        name.binding.tietLastName.setText("Lovelace")
        name.binding.submitButton.performClick()
        waitFor("policy") { activity.screen() is PrivacyPolicyFragment }
        return activity
    }

    @Test
    fun aNewNumberGetsACode() {
        val (_, verification) = requestCode()

        // The code BackendStandIn recorded for the number is six characters long.
        assertEquals(6, BackendStandIn.lastCode(phone)!!.length)
        assertTrue(verification.binding.messageText.text.endsWith(phone))
    }

    @Test
    fun theCodeLogsAKnownUserIn() {
        // Makes the number a known user through the API first: request a code, log in with it to
        // get a registration token, then create the customer. The UI login below then uses a new
        // code.
        call("POST", "/api/auth/v2/phoneVerification", """{"to":"$phone"}""")
        val reg = call("POST", "/api/auth/v4/login", """{"to":"$phone","code":"${BackendStandIn.lastCode(phone)}"}""")
        call("POST", "/api/auth/v4/customers", """{"registrationToken":"${reg.getString("registrationToken")}","firstName":"A","lastName":"B","phoneNumber":"$phone"}""")
        val (activity, verification) = requestCode()

        verification.binding.searchInput.setText(BackendStandIn.lastCode(phone))

        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        // The token the app saved belongs to the user with this number.
        assertEquals(phone, call("GET", "/api/auth/v4/getUser", "", tokens.getToken()).getString("phoneNumber"))
    }

    @Test
    fun theCodeRegistersANewUserAndSavesTheToken() {
        register()

        assertEquals("Ada", call("GET", "/api/auth/v4/getUser", "", tokens.getToken()).getString("firstName"))
    }

    @Test
    fun theCodeSmsArrivingAfterAReturnToTheAppOpensTheConsentPrompt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val (activity, _) = requestCode(controller)
        // Leaving the app and returning is the case the test name covers; the broadcast arrives
        // after the activity has resumed.
        controller.pause().stop().restart().resume()
        val consent = Intent("sms.consent.prompt")

        // A successful SMS retrieval carrying a consent intent, sent with the retriever's
        // permission, is expected to make the app start that intent for a result.
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(consent.action, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val (activity, verification) = requestCode()
        // Picks a code that always differs from the one sent: if the sent code is 111111 the test
        // types 222222, otherwise 111111.
        val wrong = if (BackendStandIn.lastCode(phone) == "111111") "222222" else "111111"

        verification.binding.searchInput.setText(wrong)

        // A refused code clears the input, shows the hint fully opaque with the search hint text,
        // keeps the code screen and saves no token.
        waitFor("the refused code cleared") { verification.binding.searchInput.text.isEmpty() }
        assertTrue(verification.binding.hintText.isShown && verification.binding.hintText.alpha == 1f)
        assertEquals(activity.getString(com.go.tou.R.string.searchHintText), verification.binding.hintText.text.toString())
        assertTrue(activity.screen() is PhoneVerificationFragment)
        assertNull(tokens.getToken())
    }

    @Test
    fun turningTheAgeSwitchOffGreysTheContinueButton() {
        val policy = register().screen() as PrivacyPolicyFragment
        val continueButton = policy.requireView().findViewById<View>(app.resources.ResourceIds.continueLayout)!!
        // Continue starts out activated when the policy screen opens after registration.
        assertTrue(continueButton.isActivated)

        policy.requireView().findViewById<View>(app.resources.ResourceIds.ageAllowSwitch)!!.performClick()

        assertFalse(continueButton.isActivated)
    }

    @Test
    fun decliningThePolicyLogsOutAndReachesAnalytics() {
        val activity = register()
        val policy = activity.screen() as PrivacyPolicyFragment
        val switch = policy.requireView().findViewById<View>(app.resources.ResourceIds.ageAllowSwitch)!!
        val continueButton = policy.requireView().findViewById<View>(app.resources.ResourceIds.continueLayout)!!
        assertNotNull(tokens.getToken())

        switch.performClick()
        // Turning the switch off only deactivates continue; it stays enabled, and clicking it
        // opens a confirmation dialog whose positive button confirms the decline.
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waits for both the welcome screen and the cleared token, since either can come first.
        waitFor("welcome") { activity.screen() is LoginFragment && tokens.getToken() == null }
        // The decline logs two analytics events, and they must be the last two, in this order.
        assertEquals(listOf("PrivacyPolicyOffClicked", "PrivacyPolicyOffAccepted"),
            FirebaseAnalytics.getInstance(activity).loggedEventNames.takeLast(2))
    }
}
