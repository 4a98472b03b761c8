/*
 * Builds a SharedLocationManager for the context and permissions manager and gives it its own
 * coroutine scope.
 */
package app.di

import android.content.Context
import app.location.RuntimePermissionsManager
import app.location.SharedLocationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RuntimePermissionsProvider() {
    fun provideRuntimePermissions(
        appContext: Context,
        runtimePermissionsManager: RuntimePermissionsManager
    ): SharedLocationManager {
        // SupervisorJob keeps one failing child from cancelling the others, and
        // Dispatchers.Default runs them off the main thread. Each call creates a new scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        return SharedLocationManager(appContext, runtimePermissionsManager, scope)
    }
}
