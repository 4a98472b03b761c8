/*
 * Top-level helpers that reach a location from the map, and tests of its details screens. openPin
 * waits for MapFragment, gets its GoogleMap and pans until only the wanted pin shows. openPinCard
 * clicks that pin and waits for the card to name the location. openLocation then goes on through
 * the card's connector info into LocationDetailFragment. connector scrolls the connectors list to
 * a position, and giveEmail patches the customer over a plain OkHttp client. The tests start and
 * stop TestApp, sign in except in the guest case, and reach their screens through these helpers.
 */
package com.go.tou.presentation.location

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentAllTariffsBinding
import app.binding.GalleryBinding
import app.binding.ItemGalleryImageBinding
import app.binding.ShimmerListBinding2
import app.binding.ShortLocationCardBinding
import app.gallery.CountHeaderView
import app.gallery.LocationDetailFragment
import app.login.LoginFragment
import app.resources.ResourceIds
import app.timetable.ReservationTimeTableFragment
import app.tou.paymenttype.PaymentTypeSheet
import backend.BackendStandIn
import com.go.tou.R
import com.go.tou.databinding.FragmentLocationConnectorsBinding
import com.go.tou.databinding.FragmentLocationInfoBinding
import com.go.tou.presentation.location.connectors.ConnectorViewHolder
import com.go.tou.presentation.location.connectors.LocationConnectorsFragment
import com.go.tou.presentation.location.info.LocationInfoFragment
import com.go.tou.presentation.login.phone.PhoneLoginFragment
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.MapFragment
import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationCardFragment
import com.go.tou.presentation.map.map.MapWrapperFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.TestApp
import testing.find
import testing.texts
import testing.TestApp.waitFor
import testing.screen

/** From the app's start (a guest through the login screen's first button), the card of the location [name]'s pin at [at] on the map. */
fun openPinCard(guest: Boolean = false, name: String = "Central Hotel", at: LatLng = LatLng(50.4501, 30.5234),
                activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): Pair<MainActivity, ShortLocationCardFragment> {
    // Leaves the map showing exactly one marker, so single() below cannot pick another location's
    // pin.
    val google = openPin(guest, at, activity)
    google.clickMarker(google.markers.single())
    // Waits until the location's name appears among the texts of the card's view, which shows the
    // card has loaded.
    waitFor("card") { name in texts(activity.supportFragmentManager.find<ShortLocationCardFragment>()?.view) }
    return activity to activity.supportFragmentManager.find<ShortLocationCardFragment>()!!
}

/** From the app's start, the map of [activity] showing the location's pin at [at] alone. */
fun openPin(guest: Boolean, at: LatLng, activity: MainActivity): GoogleMap {
    // The cast throws unless the app starts on the login screen, so guest = true only suits a
    // signed-out start.
    if (guest) (activity.screen() as LoginFragment).binding.firstButton.performClick()
    waitFor("map") { activity.supportFragmentManager.find<MapFragment>()?.view != null }
    val map = activity.supportFragmentManager.find<MapFragment>()!!
    var google: GoogleMap? = null
    (map.childFragmentManager.findFragmentById(R.id.map_container) as MapWrapperFragment).getMapAsync { google = it }
    waitFor("google map") { google != null }
    // The user pans to the location, and pans again while no pin shows: a pan made after the map's socket opens but before its session starts gets no answer.
    var waited = 0
    waitFor("the location's pin alone") {
        // waited counts polls, so the camera moves on polls 0, 100, 200 and so on, panning again
        // at intervals while the pin is absent.
        if (waited++ % 100 == 0) google!!.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 16f))
        // Passes only when a single marker sits exactly at the requested LatLng.
        google!!.markers.singleOrNull()?.position == at
    }
    return google!!
}

/** From the app's start, the hotel's pin card opens its details. */
fun openCentralHotel(guest: Boolean = false) = openLocation(guest = guest)

/** From the app's start, the card of the location [name]'s pin at [at] opens its details. */
fun openLocation(name: String = "Central Hotel", at: LatLng = LatLng(50.4501, 30.5234), guest: Boolean = false,
                 activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): Pair<MainActivity, LocationDetailFragment> {
    val (_, card) = openPinCard(guest, name, at, activity)
    // The card's connector info opens the details, which the next wait expects as the current
    // screen.
    card.binding.connectorInfo.performClick()
    waitFor("details") { (activity.screen() as? LocationDetailFragment)?.view != null }
    return activity to activity.screen() as LocationDetailFragment
}

/** The connector at [position] in the location's list. */
fun LocationDetailFragment.connector(position: Int): ConnectorViewHolder {
    // Resolved anew on each call, because the connectors fragment or its view may not exist yet.
    val list = { childFragmentManager.find<LocationConnectorsFragment>()?.view?.let { FragmentLocationConnectorsBinding.bind(it).rvConnectors } }
    // A view holder exists only once its row is laid out, so each poll scrolls to the row first.
    waitFor("connector $position") { list()?.run { scrollToPosition(position); findViewHolderForAdapterPosition(position) } != null }
    return list()!!.findViewHolderForAdapterPosition(position) as ConnectorViewHolder
}

/** The user of [token] gave an email (on the profile screen or another device), which booking needs. */
fun giveEmail(token: String) = OkHttpClient().newCall(Request.Builder().url(TestApp.base + "/api/auth/v4/customers")
    .header("X-AUTHENTICATION", token)
    .patch("""{"email":"ada@example.com"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

/** A location's details opened from its card on the map, and the screens they lead to, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocationDetailsTest {

    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    // Selects the first tab, the info tab, and waits until its amenity list holds six items before
    // returning its binding.
    private fun LocationDetailFragment.info(): FragmentLocationInfoBinding {
        binding.tlLocation.getTabAt(0)!!.select()
        val info = { childFragmentManager.find<LocationInfoFragment>()?.binding }
        waitFor("info with six amenities") { info()?.rvAmenities?.adapter?.itemCount == 6 }
        return info()!!
    }

    // Waits until the recycler that of picks out of the current screen's view holds count items. A
    // null screen or adapter keeps the wait going.
    private fun FragmentActivity.list(what: String, count: Int, of: (View) -> RecyclerView) =
        waitFor(what) { screen()?.view?.let { of(it).adapter?.itemCount } == count }

    @Test
    fun pinCardOpensTheLocationOnItsConnectorsWithInfoAndReviewsTabs() {
        TestApp.signIn()
        val (_, details) = openCentralHotel()
        // Two connectors must load into the connectors tab's list.
        waitFor("connectors") {
            details.childFragmentManager.find<LocationConnectorsFragment>()?.view
                ?.let { FragmentLocationConnectorsBinding.bind(it).rvConnectors.adapter?.itemCount } == 2
        }
        waitFor("the title") { details.binding.textTwo.text.toString() == "Central Hotel" } // its own request
        // The details open on the middle tab, index 1, with the connectors. Index 0 is the info
        // and index 2 the reviews.
        assertEquals(1, details.binding.viewPager.currentItem)

        details.binding.tlLocation.getTabAt(0)!!.select()
        waitFor("info") { "1 Main Street, Kyiv" in texts(details.view) }
        details.binding.tlLocation.getTabAt(2)!!.select()
        waitFor("newest review") { "Cafe nearby" in texts(details.view) }
    }

    @Test
    fun infosWorkingHoursOpenTheWeekDayByDay() {
        TestApp.signIn()
        val (activity, details) = openCentralHotel()
        // Sets the system clock setting to 24-hour before the hours are opened, so times read like
        // 08:00 and 22:00.
        Settings.System.putString(activity.contentResolver, Settings.System.TIME_12_24, "24")
        details.info().llWorkingHours.performClick()
        activity.list("seven days", 7) { ShimmerListBinding2.bind(it).recyclerView }
        val days = ShimmerListBinding2.bind(activity.screen()!!.requireView()).recyclerView
        // Scrolls to each of the seven days' rows in turn, waits for its holder and collects its
        // texts. Only the last text of each row is compared.
        val week = (0 until 7).map { day ->
            waitFor("day $day") { days.run { scrollToPosition(day); findViewHolderForAdapterPosition(day) } != null }
            texts(days.findViewHolderForAdapterPosition(day)!!.itemView)
        }
        // Five days run 08:00 to 22:00, then one runs 10:00 to 20:00, then one is closed.
        assertEquals(List(5) { "workingHoursRange 08:00 22:00" } + "workingHoursRange 10:00 20:00" + "working_hours_closed", week.map { it.last() })
    }

    @Test
    fun showAllAmenitiesListsEveryAmenity() {
        TestApp.signIn()
        val (activity, details) = openCentralHotel()
        details.info().tvShowAllAmenities.performClick()
        // The full list holds seven amenities, one more than the six the info tab waits for.
        activity.list("seven amenities", 7) { GalleryBinding.bind(it).recyclerList }
    }

    @Test
    fun aConnectorsAllTariffsLinkShowsItsWorkdayAndWeekendTariffs() {
        TestApp.signIn()
        val (activity, details) = openCentralHotel()
        // The first connector hides its all-tariffs link. The second connector's link opens a list
        // of two tariffs for the charger numbered A2.
        assertEquals(View.GONE, details.connector(0).binding.vAllTariffs.visibility)
        details.connector(1).binding.vAllTariffs.performClick()
        activity.list("two tariffs", 2) { FragmentAllTariffsBinding.bind(it).rvTariffs }
        assertEquals("A2", FragmentAllTariffsBinding.bind(activity.screen()!!.requireView()).tvChargerNumber.text.toString())
    }

    @Test
    fun aPhotoOpensTheGalleryOverAllPhotosAndItsCrossClosesIt() {
        TestApp.signIn()
        val (_, details) = openCentralHotel()
        // The photo row is laid out asynchronously, so its first holder is awaited.
        waitFor("first photo") { details.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        ItemGalleryImageBinding.bind(details.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView).ivImage.performClick()
        val viewer = ShadowDialog.getLatestDialog()
        // The viewer's layout is read by position. Under the content view, the first child holds a
        // ViewPager2 over both photos, then a CountHeaderView whose image closes the viewer.
        val root = viewer.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        assertEquals(2, (root.getChildAt(0) as ViewPager2).adapter!!.itemCount)
        (root.getChildAt(1) as CountHeaderView).viewBinding.imageView.performClick()
        // The click closes the viewer at once, with no wait.
        assertFalse(viewer.isShowing)
    }

    @Test
    fun bookingFromAConnectorOpensItsTimetable() {
        // The email is given before the app opens, as booking needs one.
        giveEmail(TestApp.signIn())
        val (activity, details) = openCentralHotel()
        details.connector(0).binding.startCharging.performClick()
        waitFor("timetable") { (activity.screen() as? ReservationTimeTableFragment)?.view != null }
        waitFor("the hotel's timetable") { "Central Hotel" in texts(activity.screen()!!.view) }
    }

    @Test
    fun aConnectorsPaymentTypeSheetTheSystemRecreatesCloses() {
        TestApp.signIn()
        // The controller is kept so the activity can be recreated later.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A second location, reached at its own coordinates.
        val (activity, details) = openLocation("Highway Stop", LatLng(50.0614, 19.9366), activity = app.get())
        details.connector(0).binding.tvPaymentType.performClick()
        waitFor("payment types") { activity.supportFragmentManager.find<PaymentTypeSheet>()?.view != null }
        // Recreates the activity as the system would. The payment-type sheet must not come back
        // afterwards.
        app.recreate()
        waitFor("details again") { app.get().screen()?.view != null }
        assertEquals(null, app.get().supportFragmentManager.find<PaymentTypeSheet>())
    }

    @Test
    fun aPinCardWhoseLocationFailsToLoadEndsItsLoadingAndShowsTheError() {
        TestApp.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val google = openPin(false, LatLng(50.4501, 30.5234), activity)
        // Stopping BackendStandIn after the pin shows makes the card's location request fail.
        BackendStandIn.stop()
        google.clickMarker(google.markers.single())
        val shimmer = { activity.supportFragmentManager.find<ShortLocationCardFragment>()?.view?.let { ShortLocationCardBinding.bind(it).header.binding.shimmerLayout } }
        // The card's shimmer turning GONE shows that loading ended despite the failure.
        waitFor("loading ended") { shimmer()?.visibility == View.GONE }
        // The latest dialog must contain the app's unknown_error string.
        assertTrue(activity.getString(R.string.unknown_error) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun aCollapsedFastTrackConnectorShowsNoFastTrackSection() {
        TestApp.signIn()
        val (_, details) = openCentralHotel()
        // The first connector's fast-track section stays GONE.
        assertEquals(View.GONE, details.connector(0).binding.clFastTrack.visibility)
    }

    @Test
    fun aGuestWhoBooksIsSentToLogin() {
        // guest = true presses the login screen's first button, which reaches the map without
        // signing in.
        val (activity, details) = openCentralHotel(guest = true)
        details.connector(0).binding.startCharging.performClick()
        // Booking as a guest opens a dialog. Its primary_button leads to the phone login screen.
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.primary_button)!!.performClick()
        waitFor("phone login") { activity.screen() is PhoneLoginFragment }
    }
}
