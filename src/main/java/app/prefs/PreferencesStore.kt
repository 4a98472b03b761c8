/*
 * Persists user settings in a private SharedPreferences file named sp_tou, and one instance serves
 * both the read interface and the writer interface. Each setter opens a KTX edit block that writes
 * one key and applies it without waiting for the disk. Each getter returns a fixed default when
 * its key is absent. The distance-unit key is written by two setters and read in two ways, each
 * with a different fallback.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.units.DistanceUnit

class PreferencesStore(context: Context) :
    AppSharedPreferences, PreferencesWriter {

    private val preferences = context.getSharedPreferences(
        "sp_tou",
        Context.MODE_PRIVATE
    )

    override val sharedPreferences: SharedPreferences
        get() = preferences

    override fun disableRuntimePermissionLocation() {
        preferences.edit {
            putBoolean("pref_runtime_permission_location", false)
        }
    }

    /**
     * Defaults to true, so location permission stays enabled until
     * disableRuntimePermissionLocation stores false; nothing in this class writes true back.
     */
    override fun isRuntimePermissionLocationEnabled(): Boolean {
        return preferences.getBoolean("pref_runtime_permission_location", true)
    }

    override fun isMapStyleNight(): Boolean {
        return preferences.getBoolean("pref_map_style_night", true)
    }

    override fun setMapStyleNight(b: Boolean) {
        preferences.edit {
            putBoolean("pref_map_style_night", b)
        }
    }

    override fun isMapStyleAuto(): Boolean {
        return preferences.getBoolean("pref_map_style_auto", false)
    }

    override fun setMapStyleAuto(b: Boolean) {
        preferences.edit {
            putBoolean("pref_map_style_auto", b)
        }
    }

    override fun setLeakCanaryEnabled(b: Boolean) {
        preferences.edit {
            putBoolean("pref_enable_leak_canary", b)
        }
    }

    override fun setDistanceUnits(distanceUnits: Long) {
        preferences.edit {
            putLong("pref_selected_distance_units", distanceUnits)
        }
    }

    /**
     * Reads with 0 as the default and then maps 0 to null, so a missing key and a stored 0 both
     * give null; after setDistanceUnits(0), for example, this still returns null.
     */
    override fun getSelectedDistanceUnitsOrNull(): Long? {
        return preferences
            .getLong("pref_selected_distance_units", 0)
            .let {
                if (it == 0L) {
                    null
                } else {
                    it
                }
            }
    }

    /**
     * Unlike getSelectedDistanceUnitsOrNull, this falls back to DistanceUnit.default.id only when
     * the key is absent, and a stored 0 comes back as 0.
     */
    override fun getDistanceUnits(): Long {
        return preferences
            .getLong(
                "pref_selected_distance_units",
                DistanceUnit.default.id
            )
    }

    /**
     * Writes the same key as setDistanceUnits, so the last call of either one wins.
     */
    override fun saveDistanceUnits(value: Long) {
        preferences.edit {
            putLong("pref_selected_distance_units", value)
        }
    }

    /**
     * Checks contains first so that a never-saved prompt time reads as null rather than 0, while a
     * saved 0 is returned as 0.
     */
    override fun lastUpdatePrompt(): Long? =
        if (preferences.contains("pref_last_update_prompt")) preferences.getLong("pref_last_update_prompt", 0) else null

    override fun saveLastUpdatePrompt(epochMilli: Long) {
        preferences.edit {
            putLong("pref_last_update_prompt", epochMilli)
        }
    }
}
