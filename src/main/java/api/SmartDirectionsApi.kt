/*
 * Posts a GetSmartDirectionsDTO and receives directions wrapped twice, Retrofit's Response around
 * a NetworkResponse, so both the HTTP status and the inner wrapper need checking.
 */
package api

import com.go.tou.domain.entities.GetSmartDirectionsDTO
import com.go.tou.domain.entities.NetworkResponse
import com.go.tou.domain.entities.SmartDirectionsResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SmartDirectionsApi {

    @POST("/api/v2.1/directions")
    suspend fun getSmartDirections(@Body getSmartDirectionsDTO: GetSmartDirectionsDTO): Response<NetworkResponse<SmartDirectionsResponseDTO>>

}
