/*
 * Creates a new RuntimePermissionsManager for the given context on every call.
 */
package app.di

import android.content.Context
import app.location.RuntimePermissionsManager

class PermissionsManagerProvider() {
    fun providePermissionsManager(appContext: Context): RuntimePermissionsManager {
        return RuntimePermissionsManager(appContext)
    }
}
