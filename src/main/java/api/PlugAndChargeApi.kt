/*
 * Reads plug and charge info for a reservation and activates it with a bodiless POST. Both put
 * reservationId in the path, so 15 gives .../info/15 or .../activate/15.
 */
package api

import com.go.tou.data.network.rest.responsebody.PlugAndChargeInfoResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PlugAndChargeApi {

    @GET("api/v1/plugAndCharge/info/{reservationId}")
    suspend fun getPlugAndChargeInfo(@Path("reservationId") reservationId: Long): Response<PlugAndChargeInfoResponseBody>

    @POST("api/v1/plugAndCharge/activate/{reservationId}")
    suspend fun activatePlugAndCharge(@Path("reservationId") reservationId: Long): Response<Void>

}
