/*
 * Checks runtime permissions for fine location, external storage writes and the camera. For each
 * it offers a granted test and the permission name that callers pass to a request launcher.
 * openAppSettings opens this app's system details screen, where the user can change permissions by
 * hand.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

class RuntimePermissionsManager(private val context: Context) {

    private val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val cameraPermission = Manifest.permission.CAMERA

    private fun hasPermission(permission: String): Boolean {
        // Only PERMISSION_GRANTED counts; a denied or never-requested permission both give false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasCameraPermission(): Boolean {
        return hasPermission(cameraPermission)
    }

    fun hasFineLocationPermission(): Boolean {
        return hasPermission(fineLocationPermission)
    }

    fun hasStoragePermission(): Boolean {
        return hasPermission(storagePermission)
    }

    fun getCameraPermission(): String = cameraPermission

    fun getFineLocationPermission(): String = fineLocationPermission

    fun getStoragePermission(): String = storagePermission

    fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
            // NEW_TASK is needed because the stored context may not be an Activity, and starting
            // an activity from such a context requires this flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
