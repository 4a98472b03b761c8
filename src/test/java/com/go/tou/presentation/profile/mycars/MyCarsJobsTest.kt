package com.go.tou.presentation.profile.mycars

import android.view.View
import app.binding.ButtonListBinding2
import app.binding.FragmentEditPlateNumberBinding
import app.binding.MyCarsFormBinding
import app.binding.MyCarsItemBinding
import app.binding.RecyclerLayoutBinding
import app.resources.ResourceIds
import backend.BackendStandIn
import backend.asList
import backend.asObj
import backend.bool
import backend.long
import backend.str
import com.go.tou.databinding.FragmentCarReportBinding
import com.go.tou.databinding.FragmentEditUserCarBinding
import com.go.tou.databinding.FragmentProfileBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.profile.ProfileTab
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
import testing.findText

/** The car jobs of the profile's My cars, through the app against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyCarsJobsTest {

    /**
     * Set in start from the sign-in. Every API call and every seedCar passes it.
     */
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

    /** A car of [modelId] and [evId] the user already has, with a plate. */
    private fun seedCar(modelId: Long = 11, evId: Long = 112) =
        call("POST", "/api/auth/v4/customer/evs", """{"electrocarModel":{"id":$modelId},"evConfigurationId":$evId,"plateNumber":"AA1234BB"}""", token)

    /** Opens the app on My cars. */
    private fun openMyCars(): MainActivity {
        val (activity, profile) = ProfileTab.open()
        // The My cars card is reached by binding the profile layout to the profile fragment's root
        // view.
        FragmentProfileBinding.bind(profile.requireView()).cvMyCars.performClick()
        waitFor("my cars") { (activity.screen() as? MyCarsFragment)?.view != null }
        return activity
    }

    /**
     * Waits until the details screen shows the configuration name, not just until its view exists,
     * so the form's content has arrived before it is bound. The tests that call this either pick
     * V3 Long Range or seed the default configuration and expect that name.
     */
    private fun MainActivity.details(): MyCarsFormBinding {
        waitFor("car details") { (screen() as? CarDetailsFragment)?.view?.let { findText(it, "V3 Long Range") } != null }
        return MyCarsFormBinding.bind(screen()!!.requireView())
    }

    @Test
    fun carAddedByBrandModelConfigurationAndPlateIsKept() {
        val activity = openMyCars()
        // On the My cars list, the primary button starts adding a car: brand and model first, then
        // the configuration row.
        RecyclerLayoutBinding.bind(activity.screen()!!.requireView()).primaryButton.performClick()
        activity.tapRow("V3")
        activity.tapRow("V3 Long Range")
        // firstInput on the details form opens the plate editor. Confirming returns to the
        // details, which details() waits for again.
        activity.details().firstInput.performClick()
        waitFor("plate screen") { (activity.screen() as? EditPlateNumberFragment)?.view != null }
        FragmentEditPlateNumberBinding.bind(activity.screen()!!.requireView()).run {
            plateNumberInput.setText("AA1234BB")
            confirmButton.performClick()
        }
        // The details form's actionButton saves the new car.
        activity.details().actionButton.performClick()

        // Kept as a lambda so that each call re-reads the user, letting waitFor poll until
        // carModel is no longer null.
        val user = { call("GET", "/api/auth/v4/getUser", token = token) }
        waitFor("car saved") { !user().isNull("carModel") }
        val configuration = call("GET", "/api/v4/mapFilter", token = token).getJSONArray("customerEVConfigurations").getJSONObject(0)
        // The configuration name comes from the map filter's first customer configuration and the
        // plate from the user, joined by a space: "V3 Long Range" + " " + "AA1234BB".
        assertEquals("V3 Long Range AA1234BB", configuration.getString("name") + " " + user().getString("plateNumber"))
    }

    @Test
    fun carOpenedFromTheListGetsANewPlateAndConnectors() {
        seedCar()
        val activity = openMyCars()
        // The seeded car is listed under its brand and model, and tapping that row opens its
        // details.
        activity.tapRow("Voltra V3")
        activity.details().firstInput.performClick()
        waitFor("plate screen") { (activity.screen() as? EditPlateNumberFragment)?.view != null }
        FragmentEditPlateNumberBinding.bind(activity.screen()!!.requireView()).run {
            plateNumberInput.setText("BC5678KA")
            confirmButton.performClick()
        }
        // chipGroup opens the connector picker. Tapping the CHAdeMO row toggles it, and the
        // picker's actionButton returns to the details.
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
        seedCar()
        val activity = openMyCars()
        activity.tapRow("Voltra V3")
        // footerText asks to delete the car, and the actionButton of the latest dialog confirms
        // it.
        activity.details().footerText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.actionButton)!!.performClick()

        waitFor("back on my cars") { activity.screen() is MyCarsFragment }
        assertEquals(0, storedCars().size)
        val list = RecyclerLayoutBinding.bind(activity.screen()!!.requireView())
        // Checks the screen as well as the store: the list container must be shown and the deleted
        // car's name must be gone from it.
        waitFor("empty list shown") { list.listContainer.isShown && findText(list.root, "Voltra V3") == null }
    }

    @Test
    fun carPutInUseInEditModeIsSavedWithTheList() {
        seedCar()
        // A second car with model 21 and configuration 211; this is the one put in use later.
        seedCar(21, 211)
        val activity = openMyCars()
        val list = RecyclerLayoutBinding.bind(activity.screen()!!.requireView())
        // Waits for both the subtitle and the second car's row. The subtitle is the control that
        // is clicked next to enter edit mode.
        waitFor("two cars") { list.subtitleText.isShown && findText(list.root, "Kinetica Leaf K") != null }
        list.subtitleText.performClick()
        // Looks up the Kinetica row afresh on each call by walking up from its text to the direct
        // child of the recycler view. A binding held from before edit mode could point at a view
        // that has since been rebound.
        fun kinetica(): MyCarsItemBinding {
            var row = findText(list.root, "Kinetica Leaf K")!!
            while (row.parent !== list.recyclerView) row = row.parent as View
            return MyCarsItemBinding.bind(row)
        }
        waitFor("edit mode") { kinetica().selectButton.isShown }
        kinetica().selectButton.performClick()
        list.secondaryButton.performClick()

        waitFor("list saved") { storedCars().single { it.bool("inUse") }.long("evConfigurationId") == 211L }
        // Edit mode counts as ended once the primary button is shown again.
        waitFor("edit mode off") { list.primaryButton.isShown }
    }

    @Test
    fun brandSearchListsOnlyTheMatchingModels() {
        val activity = openMyCars()
        RecyclerLayoutBinding.bind(activity.screen()!!.requireView()).primaryButton.performClick()
        waitFor("models") { (activity.screen() as? BrandModelFragment)?.view?.let { findText(it, "V3") } != null }
        val brands = FragmentEditUserCarBinding.bind(activity.screen()!!.requireView())
        // A lowercase query for the brand. The V3 model disappearing from the list shows that the
        // search has filtered it.
        brands.etCarSearch.setText("kinetica")
        waitFor("search result") { findText(brands.root, "V3") == null }
        activity.tapRow("Leaf K")
        // The configuration of Leaf K is looked for across the whole window's decor view.
        waitFor("configurations") { findText(activity.window.decorView, "Leaf K 40") != null }
    }

    @Test
    fun missingCarIsReported() {
        val activity = openMyCars()
        RecyclerLayoutBinding.bind(activity.screen()!!.requireView()).primaryButton.performClick()
        waitFor("brand and model") { (activity.screen() as? BrandModelFragment)?.view != null }
        // On the brand and model screen, reportButton opens the form for reporting a car that is
        // not listed.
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
