package com.go.tou.presentation.search

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.databinding.FragmentSearchBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.MapFragment
import com.go.tou.presentation.navigation.MainNavigationFragment
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import testing.TestApp.waitFor
import testing.screen

/** Search from the map, through the app, against the backend stand-in, as a new user standing in Kyiv. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    private lateinit var token: String

    @Before
    fun signUp() {
        TestApp.start()
        token = TestApp.signIn("+15550100777")
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 50.45; longitude = 30.52; time = System.currentTimeMillis()
            })
        }
    }

    @After
    fun stop() = TestApp.stop()

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    private fun RecyclerView.row(i: Int) = run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(i)!!.itemView }

    @Test
    fun aQueryFindsTheHotelWhichShowsOnTheMapAndInTheHistory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("map") { activity.supportFragmentManager.find(MapFragment::class.java)?.view != null }
        val map = activity.supportFragmentManager.find(MapFragment::class.java)!!
        map.binding.searchBar.performClick()
        waitFor("search") { (activity.screen() as? SearchFragment)?.view != null }
        val search = FragmentSearchBinding.bind(activity.screen()!!.requireView())

        search.editText.setText("hotel")
        waitFor("a result") { (search.resultList.adapter?.itemCount ?: 0) == 1 }
        search.resultList.row(0).findViewById<android.view.View>(com.go.tou.R.id.three_label_container)!!.performClick()

        waitFor("back on the map") { activity.screen() is MainNavigationFragment }
        assertEquals("Central Hotel", map.binding.editText.text.toString())
        val history = (URL(TestApp.base + "/api/v3.1/search/history").openConnection() as HttpURLConnection).run {
            setRequestProperty("X-AUTHENTICATION", token); JSONArray(inputStream.bufferedReader().readText())
        }
        assertEquals(101L, history.getJSONObject(0).getLong("id"))
    }
}
