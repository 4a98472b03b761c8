/*
 * Reads device details directly from platform APIs on each call, with nothing cached.
 */
package ext

import android.content.ContentResolver
import android.content.res.Resources
import android.os.Build
import android.provider.Settings

object DeviceInfo {

    fun getAndroidId(contentResolver: ContentResolver): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getOsVersion(): String = Build.VERSION.RELEASE.toString()

    fun getBrand(): String = Build.BRAND

    /**
     * Reads the system Resources, so this is the device's first locale rather than an app-level
     * override.
     */
    fun getLanguage2(): String = Resources.getSystem().configuration.locales.get(0).language

    fun getModel(): String = Build.MODEL
}
