package app.prefs

import android.content.SharedPreferences

/**
 * The user's settings kept on the device: map style, distance units and when an update was last
 * offered. PreferencesStore keeps them.
 */
interface AppSharedPreferences {
    val sharedPreferences: SharedPreferences

    fun isMapStyleNight(): Boolean

    fun setMapStyleNight(b: Boolean)

    fun isMapStyleAuto(): Boolean

    fun setMapStyleAuto(b: Boolean)

    fun setLeakCanaryEnabled(b: Boolean)

    fun setDistanceUnits(distanceUnits: Long)

    fun getSelectedDistanceUnitsOrNull(): Long?

    fun getDistanceUnits(): Long

    fun saveDistanceUnits(value: Long)

    /** Epoch milliseconds of the last update prompt, or null if none was shown. */
    fun lastUpdatePrompt(): Long?

    fun saveLastUpdatePrompt(epochMilli: Long)
}
