/*
 * Serves the short location card and its mc connectors. Two GETs load the short info and the
 * connector list for a location id. A POST sends a McReservationRequestBody to get an estimated
 * cost. None of these calls throws on HTTP error codes, because each returns a Retrofit Response.
 */
package api

import com.go.tou.data.local.dao.entities.charger.McReservationRequestBody
import com.go.tou.domain.entities.McReservationResponse
import com.go.tou.presentation.map.btlocation.mc2.MCInfoResponse
import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface McApi {

    @GET("api/v4/locations/{locationId}/shortInfo")
    suspend fun getShortInfo(@Path("locationId") locationId: Long): Response<ShortLocationInfo>

    @GET("api/v4/locations/{locationId}/mcConnectors")
    suspend fun getMcConnectors(@Path("locationId") locationId: Long): Response<List<MCInfoResponse>>

    @POST("api/v4/locations/mcConnectors/estimatedCost")
    suspend fun estimateMcCost(@Body mcReservationRequestBody: McReservationRequestBody): Response<McReservationResponse>

}
