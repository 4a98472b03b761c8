package com.go.tou.presentation.map

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.R
import com.go.tou.databinding.FragmentMapFilterBinding
import com.go.tou.databinding.FragmentUpcomingReservationBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment
import com.go.tou.presentation.map.filter.MapFilterFragment
import com.go.tou.presentation.map.map.MapWrapperFragment
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The map tab's jobs through the app, against the backend stand-in, as a new user. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    private lateinit var base: String
    private lateinit var token: String

    @Before
    fun signUp() {
        base = "http://127.0.0.1:${BackendStandIn.start()}"
        System.setProperty("backend.url", base)
        System.setProperty("backend.ws", "ws://127.0.0.1:${BackendStandIn.webSocketPort}")
        val phone = "+15550100888"
        call("POST", "/api/auth/v2/phoneVerification", """{"to":"$phone"}""")
        val login = call("POST", "/api/auth/v4/login", """{"to":"$phone","code":"${BackendStandIn.lastCode(phone)}"}""")
        token = call("POST", "/api/auth/v4/customers",
            """{"registrationToken":"${login.getString("registrationToken")}","firstName":"A","lastName":"B"}""").getString("token")
        AuthTokenStore(RuntimeEnvironment.getApplication()).saveToken(token)
    }

    @After
    fun stopBackend() = BackendStandIn.stop()

    private fun call(method: String, path: String, body: String? = null): JSONObject =
        JSONObject(send(method, path, body).ifBlank { "{}" })

    private fun send(method: String, path: String, body: String? = null): String {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (::token.isInitialized) c.setRequestProperty("X-AUTHENTICATION", token)
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun texts(view: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        view?.let { walk(it) }
        return out
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)

    /** Opens the app on the map tab. */
    private fun openMap(): Pair<MainActivity, MapFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("map tab") {
            (activity.screen() as? MainNavigationFragment)?.childFragmentManager?.fragments?.any { it is MapFragment && it.view != null } == true
        }
        val nav = activity.screen() as MainNavigationFragment
        return activity to nav.childFragmentManager.fragments.filterIsInstance<MapFragment>().single()
    }

    private fun googleMap(map: MapFragment): GoogleMap {
        var google: GoogleMap? = null
        (map.childFragmentManager.findFragmentById(R.id.map_container) as MapWrapperFragment).getMapAsync { google = it }
        waitFor("google map") { google != null }
        return google!!
    }

    @Test
    fun mapShowsTheChargersOfTheVisibleAreaAndAPinOpensItsCard() {
        val (activity, map) = openMap()
        val google = googleMap(map)
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.46, 30.52), 12f))

        waitFor("pins of Kyiv") { google.markers.size >= 2 }
        google.clickMarker(google.markers.first())

        waitFor("location card") { texts(activity.window.decorView).any { it == "Central Hotel" || it == "River Mall" } }
    }

    @Test
    fun appliedFilterIsSavedAndComesBackWhenTheFilterOpensAgain() {
        val (activity, map) = openMap()
        map.binding.btnFilter.performClick()
        waitFor("filter screen") { (activity.screen() as? MapFilterFragment)?.view != null }
        var filter = FragmentMapFilterBinding.bind(activity.screen()!!.requireView())
        waitFor("filter options") { filter.rvCars.adapter?.itemCount ?: 0 > 0 }

        filter.clPayAtThePump.performClick()
        filter.btnApply.performClick()
        waitFor("back on the map") { activity.screen() is MainNavigationFragment }
        assertTrue(call("GET", "/api/v4/mapFilter/saved").getBoolean("onlyPayAtThePump"))

        map.binding.btnFilter.performClick()
        waitFor("filter screen again") { (activity.screen() as? MapFilterFragment)?.view != null }
        filter = FragmentMapFilterBinding.bind(activity.screen()!!.requireView())
        waitFor("saved filter shown") { filter.tbPayAtThePump.isChecked }
    }

    @Test
    fun currentReservationCardStartsChargingAndShowsTheMeterValues() {
        val now = System.currentTimeMillis()
        val reservation = call("POST", "/api/v3.2/setReserve",
            """{"location_id":101,"charger_id":1001,"start_reserve":$now,"end_reserve":${now + 3_600_000}}""")
        call("POST", "/api/v3/reservation/${reservation.getLong("id")}/iAmHere")

        val (activity, map) = openMap()
        waitFor("reservation card") {
            map.childFragmentManager.fragments.any { it is UpcomingReservationFragment && it.isVisible }
        }
        val card = map.childFragmentManager.fragments.filterIsInstance<UpcomingReservationFragment>().single()
        val binding = FragmentUpcomingReservationBinding.bind(card.requireView())
        binding.beforeReservationLayout.binding.btnAction.performClick()

        waitFor("charging") { binding.totalCost.isShown }
        assertEquals("STATUS_CHARGING", JSONArray(send("GET", "/api/v4.1/currentReservations")).getJSONObject(0).getString("reservationStatus"))
        waitFor("meter values") { binding.totalCost.binding.tickerTertiary.text == "22 kW" }
        assertTrue(activity.screen() is MainNavigationFragment)
    }
}
