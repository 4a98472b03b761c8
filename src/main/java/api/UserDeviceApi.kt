/*
 * Sends a DeviceIdBody with a PUT to api/userDevice; Response<Unit> reports only success or
 * failure.
 */
package api

import com.go.tou.data.network.rest.requestbody.DeviceIdBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface UserDeviceApi {

    @PUT("api/userDevice")
    suspend fun updateDevice(@Body deviceIdBody: DeviceIdBody): Response<Unit>

}
