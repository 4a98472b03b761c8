/*
 * Exposes one SharedPreferences key as LiveData; the base class reads the key on activation and
 * listens for changes only while observed, and subclasses supply just the typed read.
 */
package preferences

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The value stored under [key], kept current while observed: it is read when the first observer
 * comes and again on every change of that key.
 */
abstract class PreferenceLiveData<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
) : LiveData<T>() {
    /**
     * Fires for every key of these preferences; changes to other keys are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = read(preferences, key, defaultValue)
    }

    protected abstract fun read(preferences: SharedPreferences, key: String, defaultValue: T): T

    override fun onActive() {
        // Reads before registering, so observers get the current value even if the key never
        // changes while active.
        value = read(preferences, key, defaultValue)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        // With no listener held, a change made while inactive is picked up by the next onActive
        // read.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

class BooleanPreferenceLiveData(preferences: SharedPreferences, key: String, defaultValue: Boolean) :
    PreferenceLiveData<Boolean>(preferences, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Boolean) =
        preferences.getBoolean(key, defaultValue)
}

class LongPreferenceLiveData(preferences: SharedPreferences, key: String, defaultValue: Long) :
    PreferenceLiveData<Long>(preferences, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Long) =
        preferences.getLong(key, defaultValue)
}
