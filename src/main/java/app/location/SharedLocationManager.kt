/*
 * Central location source used by the fetcher. It checks permission and the device location
 * switch, and prompts for a missing permission or a settings change through launchers the caller
 * supplies. It also answers one-shot last-location queries. Continuous updates come from one cold
 * callbackFlow shared in the external scope: the first subscriber registers a fused-provider
 * callback and the last one to leave removes it. locationState mirrors that lifecycle and is
 * exposed read-only.
 */
package app.location

import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import ext.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.TimeUnit

class SharedLocationManager(
    private val context: Context,
    private val runtimePermissionsManager: RuntimePermissionsManager,
    externalScope: CoroutineScope
) {

    private val locationState = MutableStateFlow(false)

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Built on first use by either the update flow or the settings check, so both describe the
     * same request. It asks for updates about every 60 s, no faster than every 30 s, batched for
     * up to 2 minutes, at high accuracy.
     */
    private val locationRequestLazy  = lazy {

        LocationRequest.create().apply {
        setInterval (TimeUnit.SECONDS.toMillis(60)) // 60 seconds, in milliseconds
        setFastestInterval (TimeUnit.SECONDS.toMillis(30)) // 30 seconds, in milliseconds
        setMaxWaitTime (TimeUnit.MINUTES.toMillis(2))
        setPriority (Priority.PRIORITY_HIGH_ACCURACY)
    }}

    private val locationRequest
        get()  = locationRequestLazy.value

    /**
     * WhileSubscribed with no stop timeout and a replay of 0 stops upstream as soon as the
     * subscriber count reaches zero. A late subscriber gets no earlier fix, only the next one.
     */
    private val locationFlow: SharedFlow<Location> =
                callbackFlow<Location> {

            val callback = object : LocationCallback() {

                override fun onLocationResult(locationResult: LocationResult) {

                    // Results without a last location are dropped. trySend never suspends inside
                    // the callback, and a failed send is ignored.
                    if(locationResult.lastLocation == null) return

                    trySend(locationResult.lastLocation!!)
                }
            }

            if (!hasLocationPermission()) { close() }

            Logger.log("SharedLocationManager", "Starting location updates")

            // Set to true just before registration; awaitClose sets it back to false, so it stays
            // true while updates are requested.
            locationState . value = true

            // Callbacks are delivered on the main looper. A registration failure closes the flow
            // with that exception, which reaches the collectors.
            fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                .addOnFailureListener { e -> close(e) }

                // Runs when the flow is closed or the last subscriber cancels. It logs, clears
                // locationState and removes the callback.
                awaitClose {
                    Logger.log("SharedLocationManager", "Stopping location updates")
                    locationState.value = false
                    fusedLocationClient.removeLocationUpdates(callback)
                }
            }.shareIn(externalScope, SharingStarted.WhileSubscribed(), 0)

    fun hasLocationPermission() = runtimePermissionsManager.hasFineLocationPermission()

    fun getLocationState(): StateFlow<Boolean> = locationState

    fun isLocationEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)

    fun deliverPermissionName(permissionResultListener: ActivityResultLauncher<String>) {
        permissionResultListener.launch(runtimePermissionsManager.getFineLocationPermission())
    }

    fun checkLocationSettings2(locationSettingsResultListener: ActivityResultLauncher<IntentSenderRequest>) {

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val settingsClient = LocationServices.getSettingsClient(context)

        val task = settingsClient.checkLocationSettings(builder.build())

        // Only failures are handled. If the settings already meet the request, nothing happens
        // here and no launcher is started.
        task.addOnFailureListener { e ->
            resolveSettingsFailure(locationSettingsResultListener, e)
        }

    }

    private fun resolveSettingsFailure(locationSettingsResultListener: ActivityResultLauncher<IntentSenderRequest>, e: Exception) {

        // Only resolvable failures can be shown to the user as a dialog; any other exception is
        // dropped.
        if (e is ResolvableApiException) {

            try {

                val intentSenderRequest = IntentSenderRequest.Builder(e.resolution).build()

                locationSettingsResultListener.launch(intentSenderRequest)

            } catch (sendEx: IntentSender.SendIntentException) {
                // The settings dialog could not be shown; nothing else to do
            }
        }
    }

    /**
     * Gives the provider's cached last location, which may be null, without starting updates.
     */
    suspend fun awaitLocation(): Location? = fusedLocationClient.awaitLocation()
}
