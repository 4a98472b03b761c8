/*
 * Sends a device id through UserDeviceApi, but only while the session reports a token.
 */
package app.data.remote

import api.UserDeviceApi
import com.go.tou.data.network.rest.requestbody.DeviceIdBody
import auth.AuthSession

class DeviceRegistrar(
    private val api: UserDeviceApi,
    private val sessionManager: AuthSession
) {
    suspend fun registerDeviceId(body: DeviceIdBody) {
        // Nothing to register without an active session
        if (!sessionManager.hasToken()) {
            return
        }
        val response = api.updateDevice(body)
        // Any non-successful response becomes a plain Exception, so callers cannot see the HTTP
        // status.
        if (!response.isSuccessful) {
            throw Exception("Some backend error")
        }
    }
}
