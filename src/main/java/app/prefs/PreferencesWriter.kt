package app.prefs

/**
 * Whether the app may still ask for the location permission on its own: once the user was shown
 * the rationale, it is turned off for good.
 */
interface PreferencesWriter {
    fun disableRuntimePermissionLocation()

    fun isRuntimePermissionLocationEnabled(): Boolean
}
