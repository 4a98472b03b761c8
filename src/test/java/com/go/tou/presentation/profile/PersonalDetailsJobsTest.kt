/*
 * Tests changing personal details through their edit screens, each opened from a row of the
 * details screen, and checks every saved value twice: at the backend through getUser and, after
 * ProfileTab.restart destroys the activity and opens a new one, on the details screen. openDetails
 * reaches the details screen from the profile tab, backOnDetails waits for the return after each
 * edit and binds the screen again, and opened waits for a given edit screen to show. The last test
 * checks that an invalid email and an empty first name are refused with the app's error messages
 * while the backend keeps the old values.
 */
package com.go.tou.presentation.profile

import android.view.View
import app.binding.DatePickerFormBinding
import app.binding.LoginFormBinding
import app.charger.map.TimeFormats
import com.go.tou.R
import com.go.tou.databinding.FragmentLoginNameBinding
import com.go.tou.databinding.FragmentProfileBinding
import com.go.tou.databinding.FragmentProfileUserDetailsBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.profile.ProfileTab.tapRow
import com.go.tou.presentation.profile.editprofile.bday.EditBdayFragment
import com.go.tou.presentation.profile.editprofile.country.EditCountryFragment
import com.go.tou.presentation.profile.editprofile.mail.LoginMailFragment
import com.go.tou.presentation.profile.editprofile.name.EditNameFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import profile.UserDetailsFragment
import testing.TestApp
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.screen

/** The personal details' fields changed through the app, kept by the stand-in and shown again after a restart. */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsJobsTest {

    private lateinit var token: String

    @Before
    fun start() {
        TestApp.start()
        token = TestApp.signIn()
    }

    @After
    fun stop() = TestApp.stop()

    /**
     * Fetched anew on each call, so each assertion sees the backend's state at that moment.
     */
    private fun user() = call("GET", "/api/auth/v4/getUser", token = token)

    /** Starts the app (closing the one before, if [restart]) and opens the personal details from the profile tab. */
    private fun openDetails(restart: Boolean = false): Pair<MainActivity, FragmentProfileUserDetailsBinding> {
        // With restart, ProfileTab pauses, stops and destroys the activity it last started before
        // opening a new one, so shown values must come from the backend or storage rather than the
        // old screen.
        val (activity, profile) = if (restart) ProfileTab.restart() else ProfileTab.open()
        // btnMyPoints is the button that opens the personal details here.
        FragmentProfileBinding.bind(profile.requireView()).btnMyPoints.performClick()
        return activity to backOnDetails(activity)
    }

    private fun backOnDetails(activity: MainActivity): FragmentProfileUserDetailsBinding {
        // Used after each edit screen submits, to wait for the return and bind the details
        // screen's new view.
        waitFor("personal details") { (activity.screen() as? UserDetailsFragment)?.view != null }
        return FragmentProfileUserDetailsBinding.bind(activity.screen()!!.requireView())
    }

    /** The view of the screen [T] once it shows. */
    private inline fun <reified T> MainActivity.opened(): View {
        // The reified T allows the is check at run time; the condition holds only when the current
        // screen is a T with a view.
        waitFor(T::class.java.simpleName) { screen().let { it is T && it?.view != null } }
        return screen()!!.requireView()
    }

    @Test
    fun nameIsSavedAndShownAfterRestart() {
        val (activity, details) = openDetails()
        // cityInput is the row that opens the name editor.
        details.cityInput.performClick()
        val name = FragmentLoginNameBinding.bind(activity.opened<EditNameFragment>())
        // The name fields are filled from the user first, so the new name is typed only after that
        // has happened.
        waitFor("name filled in") { name.tietFirstName.text!!.isNotEmpty() }
        name.tietFirstName.setText("Olena")
        name.tietLastName.setText("Shevchenko")
        name.submitButton.performClick()
        backOnDetails(activity)

        assertEquals("Olena Shevchenko", user().getString("firstName") + " " + user().getString("lastName"))
        val again = openDetails(restart = true).second
        waitFor("name shown after restart") { again.cityInput.text.toString().contains("Olena") }
    }

    @Test
    fun birthdayIsSavedAndShownAfterRestart() {
        val (activity, details) = openDetails()
        // emailInput is the row that opens the birthday picker.
        details.emailInput.performClick()
        val picker = DatePickerFormBinding.bind(activity.opened<EditBdayFragment>())
        // DatePicker months count from 0, so 4 is May, and the backend must then hold 1990-05-15.
        picker.datePicker.updateDate(1990, 4, 15)
        picker.submitButton.performClick()
        backOnDetails(activity)

        assertEquals("1990-05-15", user().getString("dateOfBirth"))
        // The expected text is built with the app's own TimeFormats, so the check follows whatever
        // date format it uses.
        val shown = TimeFormats.formatDate(LocalDate.of(1990, 5, 15))
        val again = openDetails(restart = true).second
        waitFor("birthday shown after restart") { again.emailInput.text.toString() == shown }
    }

    @Test
    fun countryPickedFromTheListIsSavedAndShownAfterRestart() {
        val (activity, details) = openDetails()
        // nameInput is the row that opens the country list.
        details.nameInput.performClick()
        activity.opened<EditCountryFragment>()
        activity.tapRow("Poland")
        backOnDetails(activity)

        // The backend is expected to store Poland as countryId 2.
        assertEquals(2L, user().getLong("countryId"))
        val again = openDetails(restart = true).second
        waitFor("country shown after restart") { again.nameInput.text.toString() == "Poland" }
    }

    @Test
    fun loginEmailIsSavedAndShownAfterRestart() {
        val (activity, details) = openDetails()
        // addressInput is the row that opens the login email screen.
        details.addressInput.performClick()
        val mail = LoginFormBinding.bind(activity.opened<LoginMailFragment>())
        mail.inputEditText.setText("olena@example.com")
        mail.primaryButton.performClick()
        backOnDetails(activity)

        assertEquals("olena@example.com", user().getString("email"))
        val again = openDetails(restart = true).second
        waitFor("email shown after restart") { again.addressInput.text.toString() == "olena@example.com" }
    }

    @Test
    fun invalidEmailAndEmptyNameAreRefusedWithTheAppsMessages() {
        val (activity, details) = openDetails()
        details.addressInput.performClick()
        val mail = LoginFormBinding.bind(activity.opened<LoginMailFragment>())
        // Without an @ this address is refused with the error shown below, and the screen stays
        // open.
        mail.inputEditText.setText("olena.example.com")
        mail.primaryButton.performClick()
        assertEquals(activity.getString(R.string.error_invalid_email), mail.inputLayout.error.toString())
        // The icon leaves the mail screen without saving, back to the details.
        mail.iconImage.performClick()

        backOnDetails(activity).cityInput.performClick()
        val name = FragmentLoginNameBinding.bind(activity.opened<EditNameFragment>())
        waitFor("name filled in") { name.tietFirstName.text!!.isNotEmpty() }
        // An empty first name must be refused with the first-name error.
        name.tietFirstName.setText("")
        name.submitButton.performClick()
        assertEquals(activity.getString(R.string.Invalid_First_Name), name.secondInputLayout.error.toString())

        // Neither refusal may reach the backend: the email stays null and the first name keeps its
        // value from before.
        assertTrue(user().isNull("email"))
        assertEquals("Ada", user().getString("firstName"))
    }
}
