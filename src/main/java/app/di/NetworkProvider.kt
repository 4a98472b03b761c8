/*
 * Supplies a new NetworkConnectionManager for the context, which callers see only as a
 * ConnectionManager.
 */
package app.di

import android.content.Context
import app.network.ConnectionManager
import app.network.NetworkConnectionManager

class NetworkProvider() {
    fun provideNetworkModule(appContext: Context): ConnectionManager {
        return NetworkConnectionManager(appContext)
    }
}
