package com.go.tou.presentation.profile

import app.binding.FragmentEditPlateNumberBinding
import app.binding.MyCarsFormBinding
import app.binding.RecyclerLayoutBinding
import com.go.tou.databinding.FragmentLoginNameBinding
import com.go.tou.databinding.FragmentProfileBinding
import com.go.tou.databinding.FragmentProfileUserDetailsBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.profile.ProfileTab.tapRow
import com.go.tou.presentation.profile.editprofile.name.EditNameFragment
import com.go.tou.presentation.profile.mycars.MyCarsFragment
import com.go.tou.presentation.profile.mycars.details.CarDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platenumber.EditPlateNumberFragment
import profile.UserDetailsFragment
import testing.TestApp
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.screen
import testing.findText

/** The profile's jobs through the app, against the backend stand-in, as a new user. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private lateinit var token: String

    @Before
    fun start() {
        TestApp.start()
        token = TestApp.signIn()
    }

    @After
    fun stop() = TestApp.stop()

    private fun user() = call("GET", "/api/auth/v4/getUser", token = token)

    /** Opens the app on the profile tab. */
    private fun openProfile(): Pair<MainActivity, FragmentProfileBinding> =
        ProfileTab.open().let { (activity, profile) -> activity to FragmentProfileBinding.bind(profile.requireView()) }

    @Test
    fun editedNameIsSavedAndShownInThePersonalDetails() {
        val (activity, profile) = openProfile()
        profile.btnMyPoints.performClick()
        waitFor("personal details") { (activity.screen() as? UserDetailsFragment)?.view != null }
        FragmentProfileUserDetailsBinding.bind(activity.screen()!!.requireView()).cityInput.performClick()
        waitFor("edit name") { (activity.screen() as? EditNameFragment)?.view != null }
        val name = FragmentLoginNameBinding.bind(activity.screen()!!.requireView())
        name.tietFirstName.setText("Olena")
        name.tietLastName.setText("Shevchenko")
        name.submitButton.performClick()

        waitFor("back on the details") { (activity.screen() as? UserDetailsFragment)?.view != null }
        val user = user()
        assertEquals("Olena Shevchenko", "${user.getString("firstName")} ${user.getString("lastName")}")
        val details = FragmentProfileUserDetailsBinding.bind(activity.screen()!!.requireView())
        waitFor("new name shown") { details.cityInput.text.toString().contains("Olena") }
    }

    @Test
    fun carAddedByBrandModelConfigurationAndPlateIsKept() {
        val (activity, profile) = openProfile()
        profile.cvMyCars.performClick()
        waitFor("my cars") { (activity.screen() as? MyCarsFragment)?.view != null }
        RecyclerLayoutBinding.bind(activity.screen()!!.requireView()).primaryButton.performClick()
        activity.tapRow("V3")
        activity.tapRow("V3 Long Range")
        waitFor("car details") { (activity.screen() as? CarDetailsFragment)?.view?.let { findText(it, "V3 Long Range") } != null }
        MyCarsFormBinding.bind(activity.screen()!!.requireView()).firstInput.performClick()
        waitFor("plate screen") { (activity.screen() as? EditPlateNumberFragment)?.view != null }
        val plate = FragmentEditPlateNumberBinding.bind(activity.screen()!!.requireView())
        plate.plateNumberInput.setText("AA1234BB")
        plate.confirmButton.performClick()
        waitFor("car details again") { (activity.screen() as? CarDetailsFragment)?.view != null }
        MyCarsFormBinding.bind(activity.screen()!!.requireView()).actionButton.performClick()

        waitFor("car saved") { !user().isNull("carModel") }
        val configuration = call("GET", "/api/v4/mapFilter", token = token).getJSONArray("customerEVConfigurations").getJSONObject(0)
        assertEquals("V3 Long Range AA1234BB", configuration.getString("name") + " " + user().getString("plateNumber"))
    }
}
