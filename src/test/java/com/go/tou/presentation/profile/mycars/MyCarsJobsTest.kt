package com.go.tou.presentation.profile.mycars

import app.binding.ButtonListBinding2
import app.binding.FragmentEditPlateNumberBinding
import app.binding.MyCarsFormBinding
import app.binding.RecyclerLayoutBinding
import app.resources.ResourceIds
import backend.BackendStandIn
import backend.asList
import backend.asObj
import backend.long
import backend.str
import com.go.tou.databinding.FragmentCarReportBinding
import com.go.tou.databinding.FragmentEditUserCarBinding
import com.go.tou.databinding.FragmentProfileBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.profile.ProfileTab
import com.go.tou.presentation.profile.ProfileTab.findText
import com.go.tou.presentation.profile.ProfileTab.tapRow
import com.go.tou.presentation.profile.mycars.brandModel.BrandModelFragment
import com.go.tou.presentation.profile.mycars.connectors.CarConnectorsFragment
import com.go.tou.presentation.profile.mycars.details.CarDetailsFragment
import com.go.tou.presentation.profile.mycars.report.CarReportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import platenumber.EditPlateNumberFragment
import testing.TestApp
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.screen

/** The car jobs of the profile's My cars, through the app against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyCarsJobsTest {

    private lateinit var token: String

    @Before
    fun start() {
        TestApp.start()
        token = TestApp.signIn()
    }

    @After
    fun stop() = TestApp.stop()

    /** The user's cars at the stand-in. */
    private fun storedCars() = BackendStandIn.store.users.values.single().cars

    /** A Voltra V3 Long Range the user already has, with its plate; opens My cars. */
    private fun openMyCarsWithACar(): MainActivity {
        call("POST", "/api/auth/v4/customer/evs", """{"electrocarModel":{"id":11},"evConfigurationId":112,"plateNumber":"AA1234BB"}""", token)
        val (activity, profile) = ProfileTab.open()
        FragmentProfileBinding.bind(profile.requireView()).cvMyCars.performClick()
        waitFor("my cars") { (activity.screen() as? MyCarsFragment)?.view != null }
        return activity
    }

    private fun MainActivity.details(): MyCarsFormBinding {
        waitFor("car details") { (screen() as? CarDetailsFragment)?.view?.let { findText(it, "V3 Long Range") } != null }
        return MyCarsFormBinding.bind(screen()!!.requireView())
    }

    @Test
    fun carOpenedFromTheListGetsANewPlateAndConnectors() {
        val activity = openMyCarsWithACar()
        activity.tapRow("Voltra V3")
        activity.details().firstInput.performClick()
        waitFor("plate screen") { (activity.screen() as? EditPlateNumberFragment)?.view != null }
        FragmentEditPlateNumberBinding.bind(activity.screen()!!.requireView()).run {
            plateNumberInput.setText("BC5678KA")
            confirmButton.performClick()
        }
        activity.details().chipGroup.performClick()
        waitFor("connectors") { (activity.screen() as? CarConnectorsFragment)?.view != null }
        activity.tapRow("CHAdeMO")
        ButtonListBinding2.bind(activity.screen()!!.requireView()).actionButton.performClick()
        activity.details().actionButton.performClick()

        waitFor("back on my cars") { activity.screen() is MyCarsFragment }
        val car = storedCars().single()
        assertEquals("BC5678KA [1, 2, 3]", car.str("plateNumber") + " " +
            car["selectedEVPorts"].asList().map { it.asObj().long("id") }.sorted())
    }

    @Test
    fun carDeletedFromItsDetailsLeavesTheList() {
        val activity = openMyCarsWithACar()
        activity.tapRow("Voltra V3")
        activity.details().footerText.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(ResourceIds.actionButton)!!.performClick()

        waitFor("back on my cars") { activity.screen() is MyCarsFragment }
        assertEquals(0, storedCars().size)
        val list = RecyclerLayoutBinding.bind(activity.screen()!!.requireView())
        waitFor("empty list shown") { list.listContainer.isShown && findText(list.root, "Voltra V3") == null }
    }

    @Test
    fun missingCarIsReported() {
        val (activity, profile) = ProfileTab.open()
        FragmentProfileBinding.bind(profile.requireView()).cvMyCars.performClick()
        waitFor("my cars") { (activity.screen() as? MyCarsFragment)?.view != null }
        RecyclerLayoutBinding.bind(activity.screen()!!.requireView()).primaryButton.performClick()
        waitFor("brand and model") { (activity.screen() as? BrandModelFragment)?.view != null }
        FragmentEditUserCarBinding.bind(activity.screen()!!.requireView()).reportButton.performClick()
        waitFor("car report") { (activity.screen() as? CarReportFragment)?.view != null }
        FragmentCarReportBinding.bind(activity.screen()!!.requireView()).run {
            tietFeedback.setText("Aurora Z9 is not listed")
            submitButton.performClick()
        }

        waitFor("back on brand and model") { activity.screen() is BrandModelFragment }
        assertEquals("Aurora Z9 is not listed", BackendStandIn.store.carReports.single().str("text"))
    }
}
