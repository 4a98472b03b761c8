package com.go.tou.presentation.location

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.gallery.LocationDetailFragment
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.R
import com.go.tou.databinding.FragmentLocationConnectorsBinding
import com.go.tou.presentation.location.connectors.LocationConnectorsFragment
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.MapFragment
import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationCardFragment
import com.go.tou.presentation.map.map.MapWrapperFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestApp
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.screen

/** A location's details opened from its card on the map, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocationDetailsTest {

    @Before
    fun signUp() {
        TestApp.start()
        val phone = "+15550100999"
        call("POST", "/api/auth/v2/phoneVerification", """{"to":"$phone"}""")
        val login = call("POST", "/api/auth/v4/login", """{"to":"$phone","code":"${BackendStandIn.lastCode(phone)}"}""")
        val token = call("POST", "/api/auth/v4/customers",
            """{"registrationToken":"${login.getString("registrationToken")}","firstName":"A","lastName":"B"}""").getString("token")
        AuthTokenStore(RuntimeEnvironment.getApplication()).saveToken(token)
    }

    @After
    fun stop() = TestApp.stop()

    private fun texts(view: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        view?.let { walk(it) }
        return out
    }

    private inline fun <reified T : Fragment> FragmentManager.find(): T? = find(T::class.java)

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    @Test
    fun pinCardOpensTheLocationOnItsConnectorsWithInfoAndReviewsTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("map") { activity.supportFragmentManager.find<MapFragment>()?.view != null }
        val map = activity.supportFragmentManager.find<MapFragment>()!!
        var google: GoogleMap? = null
        (map.childFragmentManager.findFragmentById(R.id.map_container) as MapWrapperFragment).getMapAsync { google = it }
        waitFor("google map") { google != null }
        google!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.4501, 30.5234), 16f))
        waitFor("the hotel's pin") { google!!.markers.isNotEmpty() }
        google!!.clickMarker(google!!.markers.first())
        waitFor("card") { "Central Hotel" in texts(activity.supportFragmentManager.find<ShortLocationCardFragment>()?.view) }

        activity.supportFragmentManager.find<ShortLocationCardFragment>()!!.binding.connectorInfo.performClick()
        waitFor("details") { (activity.screen() as? LocationDetailFragment)?.view != null }
        val details = activity.screen() as LocationDetailFragment
        waitFor("connectors") {
            details.childFragmentManager.find<LocationConnectorsFragment>()?.view
                ?.let { FragmentLocationConnectorsBinding.bind(it).rvConnectors.adapter?.itemCount } == 2
        }
        assertEquals("Central Hotel", details.binding.textTwo.text.toString())
        assertEquals(1, details.binding.viewPager.currentItem)

        details.binding.tlLocation.getTabAt(0)!!.select()
        waitFor("info") { "1 Main Street, Kyiv" in texts(details.view) }
        details.binding.tlLocation.getTabAt(2)!!.select()
        waitFor("reviews") { "Fast and clean" in texts(details.view) }
    }
}
