/*
 * Puts location access behind two checks, the permission and the device location setting.
 * ensureLocation prompts for the first missing one through the caller's launcher, or runs the
 * callback once both hold. getLocationIfReady makes the same checks without prompting. When both
 * pass, it suspends on the shared manager's last-known-location lookup and stores the result in
 * lastLocation.
 */
package app.location

import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

class LocationFetcher(private val sharedLocationManager: SharedLocationManager)
{
    private var lastLocation: Location? = null

    private val locationStateFlow = sharedLocationManager.getLocationState()

    private fun requestPermission(permissionResultListener: ActivityResultLauncher<String>) = sharedLocationManager.deliverPermissionName(permissionResultListener)

    private fun requestLocationSettings(locationSettingsResultListener: ActivityResultLauncher<IntentSenderRequest>) = sharedLocationManager.checkLocationSettings2(locationSettingsResultListener)

    private fun isLocationEnabled(): Boolean = sharedLocationManager.isLocationEnabled()

    private fun hasLocationPermission() = sharedLocationManager.hasLocationPermission()

    fun ensureLocation(
        locationSettingsResultListener: ActivityResultLauncher<IntentSenderRequest>,
        permissionResultListener: ActivityResultLauncher<String>,
        onLocationAvailable: () -> Unit,
    )
    {
        when {
            // Permission is checked before the location setting, so a user missing both sees only
            // the permission prompt. The settings check runs only on a later call, once permission
            // has been granted.
            !hasLocationPermission() -> { requestPermission(permissionResultListener) }
            !isLocationEnabled() -> { requestLocationSettings(locationSettingsResultListener) }
            else -> { onLocationAvailable() }
        }
    }

    private suspend fun fetchLocation() : Location?
    {
        lastLocation = sharedLocationManager.awaitLocation()

        return lastLocation
    }

    /**
     * Returns the last known location if permission is granted and location is enabled; otherwise null.
     */
    suspend fun getLocationIfReady(): Location? {

        // A missing permission or disabled location gives null without asking the user. A null
        // from fetchLocation means the provider has no known fix.
        return if (hasLocationPermission() && isLocationEnabled()) { fetchLocation() } else null
    }
}
