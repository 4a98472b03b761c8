package testing

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.data.database.AppDatabase
import di.ServiceLocator
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What a job test does around the app: the backend stand-in on a free port with the app's setting
 * pointed at it, the device's ANDROID_ID (HeadersInterceptor sends it), and no signed-in user's
 * objects in ServiceLocator, nor file roots in FileProvider, left by an earlier test (one process
 * runs every test).
 */
object TestApp {
    lateinit var base: String

    fun start() {
        base = "http://127.0.0.1:${BackendStandIn.start()}"
        System.setProperty("backend.url", base)
        System.setProperty("backend.ws", "ws://127.0.0.1:${BackendStandIn.webSocketPort}")
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ServiceLocator.reset()
        // FileProvider keeps each authority's roots, made under an earlier test's files directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    fun stop() {
        BackendStandIn.stop()
        // Room's database object outlives the test's app; a transaction the test ended inside
        // would hold its transaction thread for every later test, so the next one makes its own.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs a new user up at the stand-in and saves the token as the login screens do; returns it. */
    fun signIn(phone: String = "+15550100999"): String {
        call("POST", "/api/auth/v2/phoneVerification", """{"to":"$phone"}""")
        val login = call("POST", "/api/auth/v4/login", """{"to":"$phone","code":"${BackendStandIn.lastCode(phone)}"}""")
        val token = call("POST", "/api/auth/v4/customers",
            """{"registrationToken":"${login.getString("registrationToken")}","firstName":"Ada","lastName":"Lovelace"}""").getString("token")
        AuthTokenStore(RuntimeEnvironment.getApplication()).saveToken(token)
        return token
    }

    /** Runs the main looper until [done] holds, while the app's requests reach the stand-in. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A request to the stand-in, as another device or the backend's own staff would make it; the answer's text. */
    fun request(method: String, path: String, body: String = "", token: String? = null): String {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("X-AUTHENTICATION", it) }
        if (method != "GET") {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }

    /** A [request] answered with a JSON object. */
    fun call(method: String, path: String, body: String = "", token: String? = null) = JSONObject(request(method, path, body, token))

    /** The list the stand-in answers [path] with for the user of [token]. */
    fun list(path: String, token: String) = JSONArray(request("GET", path, token = token))

    /** The payment in a LiqPay payment's signed data. */
    fun payment(data: String) = JSONObject(String(Base64.getDecoder().decode(data)))

    /** The LiqPay payment a checkout address carries. */
    fun checkoutPayment(url: String) = payment(url.substringAfter("data=").substringBefore("&"))

    /** The device stands at [latitude], [longitude], with its GPS on and the app allowed to read it. */
    fun standAt(latitude: Double, longitude: Double) {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
            })
        }
    }
}

/** The screen the router shows in the activity's content. */
fun FragmentActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)
