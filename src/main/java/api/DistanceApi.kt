/*
 * Posts a distance request body to api/v4/distance and returns the result wrapped in Response,
 * without throwing on HTTP error codes.
 */
package api

import com.go.tou.data.network.rest.requestbody.DistanceRequestBody
import com.go.tou.data.network.rest.responsebody.DistanceResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DistanceApi {

    @POST("api/v4/distance")
    suspend fun getDistance(@Body distanceRequestBody: DistanceRequestBody): Response<DistanceResponseBody>

}
