/*
 * Answers the connection question by asking the system for the active network's capabilities on
 * each call; nothing is cached.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Reads the connection state from the system's ConnectivityManager.
 */
class NetworkConnectionManager(private val context: Context) : ConnectionManager {
    override fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // If there is no active network, or no capabilities are known for it, the answer is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
