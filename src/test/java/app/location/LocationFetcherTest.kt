/*
 * Runs the location fetcher over a shadowed LocationManager: first with location off, to see the
 * settings request go out, then with a simulated GPS fix, to see it handed back. Recorders stand
 * in for the launchers, so the test reads what would have been launched. The main looper is idled
 * by hand because the shared manager's work runs on the main dispatcher.
 */
package app.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With location off the settings resolution is asked for; once on, the device's fix is handed out. */
@RunWith(RobolectricTestRunner::class)
class LocationFetcherTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Stores each launch input instead of starting anything; the list's size counts the requests.
     */
    private class Recorder<I>(private val contract: ActivityResultContract<I, *>) : ActivityResultLauncher<I>() {
        val launched = mutableListOf<I>()
        override fun launch(input: I, options: ActivityOptionsCompat?) { launched += input }
        override fun unregister() {}
        override fun getContract() = contract
    }

    @Test
    fun locationOffAsksForTheSettingsThenTheFixIsHandedOut() {
        // The permission is granted up front, so no permission request should be needed; the last
        // check expects none.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(false)
        val fetcher = LocationFetcher(SharedLocationManager(context, RuntimePermissionsManager(context), CoroutineScope(Dispatchers.Main)))
        val settings = Recorder(ActivityResultContracts.StartIntentSenderForResult())
        val permission = Recorder(ActivityResultContracts.RequestPermission())

        // The callback throws if it runs, so it must not be called while location is off.
        fetcher.ensureLocation(settings, permission) { error("location is off") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, settings.launched.size)

        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.45; longitude = 30.52; time = System.currentTimeMillis()
        })
        var fix: Location? = null
        // Unconfined starts the coroutine right here; idling the main looper then lets the work it
        // waits on run, so fix is set before the assertions.
        CoroutineScope(Dispatchers.Unconfined).launch { fix = fetcher.getLocationIfReady() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50.45, fix!!.latitude, 1e-9)
        assertEquals(0, permission.launched.size)
    }
}
