/*
 * Loads each part of a location's detail view through separate suspend calls keyed by the location
 * id: info, header, time picker data, rating, working hours, connectors and paged reviews. Two
 * POSTs change state. One marks the location as a favorite. The other sends feedback on a v3.1
 * path that carries no location id. Each call returns a Retrofit Response, so callers check the
 * status and body themselves.
 */
package api

import com.go.tou.domain.entities.location.FavoriteLocationResponse
import com.go.tou.domain.entities.location.LocationConnectorResponse
import com.go.tou.domain.entities.location.LocationHeaderResponse
import com.go.tou.domain.entities.location.LocationInfoResponse
import com.go.tou.domain.entities.location.review.LocationRatingResponse
import com.go.tou.domain.entities.location.review.LocationReviewsPageResponse
import com.go.tou.domain.entities.location.workinghours.WorkingHoursItemResponse
import com.go.tou.domain.entities.locations.TimePickerInfo
import com.go.tou.presentation.feedback.FeedbackBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface LocationApi {

    @GET("api/v5/locations/{locationId}/info")
    suspend fun getInfo(@Path("locationId") locationId: Long): Response<LocationInfoResponse>

    /**
     * Retrofit binds the placeholder by the name in the annotation, so the parameter name
     * locationIdLong has no effect on the URL.
     */
    @GET("api/v5/locations/{locationId}/header")
    suspend fun getHeader(@Path("locationId") locationIdLong: Long): Response<LocationHeaderResponse>

    @GET("api/v5/locations/{locationId}/timePickerInfo")
    suspend fun getTimePickerInfo(@Path("locationId") locationId: Long): Response<TimePickerInfo>

    @POST("api/v3.1/feedbacks")
    suspend fun sendFeedback(@Body feedbackBody: FeedbackBody): Response<Unit>

    /**
     * Sends no body; the location id in the path is the only input.
     */
    @POST("api/v5/locations/{locationId}/favorite")
    suspend fun favoriteLocation(@Path("locationId") locationId: Long): Response<FavoriteLocationResponse>

    @GET("api/v5/locations/{locationId}/rating")
    suspend fun getRating(@Path("locationId") locationId: Long): Response<LocationRatingResponse>

    @GET("api/v5/locations/{locationId}/workingHours")
    suspend fun getWorkingHours(@Path("locationId") locationId: Long): Response<List<WorkingHoursItemResponse>>

    @GET("api/v5/locations/{locationId}/connectors")
    suspend fun getConnectors(@Path("locationId") locationId: Long): Response<LocationConnectorResponse>

    /**
     * size and page become query parameters, so size 10 and page 2 give ?size=10&page=2.
     */
    @GET("api/v5/locations/{locationId}/reviews")
    suspend fun getReviews(
        @Path("locationId") locationId: Long,
        @Query("size") size: Int,
        @Query("page") page: Int
    ): Response<LocationReviewsPageResponse>

}
