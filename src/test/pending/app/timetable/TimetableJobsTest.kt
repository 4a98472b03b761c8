package app.timetable

import android.os.Looper
import androidx.fragment.app.Fragment
import app.binding.TimetableDialogBinding
import app.navigation.Screens
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.timetable.view.ReservationTimePickerSheet
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reservation.success.ReservationSuccessFragment

/** Booking a charger's next free slot on the timetable, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimetableJobsTest {

    private lateinit var base: String
    private lateinit var token: String

    @Before
    fun startBackend() {
        base = "http://127.0.0.1:${BackendStandIn.start()}"
        System.setProperty("backend.url", base)
        System.setProperty("backend.ws", "ws://127.0.0.1:${BackendStandIn.webSocketPort}")
        val phone = "+15550100555"
        call("POST", "/api/auth/v2/phoneVerification", """{"to":"$phone"}""")
        val login = JSONObject(call("POST", "/api/auth/v4/login", """{"to":"$phone","code":"${BackendStandIn.lastCode(phone)}"}"""))
        token = JSONObject(call("POST", "/api/auth/v4/customers",
            """{"registrationToken":"${login.getString("registrationToken")}","firstName":"A","lastName":"B"}""")).getString("token")
        AuthTokenStore(RuntimeEnvironment.getApplication()).saveToken(token)
    }

    @After
    fun stopBackend() = BackendStandIn.stop()

    private fun call(method: String, path: String, body: String? = null): String {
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

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)

    @Test
    fun bookingTheNextFreeSlotReservesTheChargerAndShowsTheResult() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        activity.router.navigateTo(Screens.chargerDetails(101L, 1001L, 0L))

        // The timetable opens the booking sheet at the next free slot by itself.
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<ReservationTimePickerSheet>().firstOrNull() }
        waitFor("booking sheet") { sheet()?.view != null }
        val button = TimetableDialogBinding.bind(sheet()!!.requireView()).secondaryButton
        button.performClick() // arrival time chosen, on to the duration
        button.performClick() // duration chosen, book

        waitFor("reservation result") { activity.screen() is ReservationSuccessFragment }
        val booked = JSONArray(call("GET", "/api/v4.1/futureReservations"))
        assertEquals(1, booked.length())
        assertEquals(1001L, booked.getJSONObject(0).getLong("chargerId"))
    }
}
