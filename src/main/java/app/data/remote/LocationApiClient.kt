/*
 * Exposes six suspend fetches by location id. Each calls one LocationApi endpoint and returns its
 * body, or throws HttpException carrying the response when the status is not successful. All six
 * use the same check-then-unwrap order, so callers handle failure through exceptions rather than
 * null results.
 */
package app.data.remote

import api.LocationApi
import retrofit2.HttpException
import com.go.tou.domain.entities.location.workinghours.WorkingHoursItemResponse
import com.go.tou.domain.entities.location.review.LocationRatingResponse
import com.go.tou.domain.entities.location.LocationInfoResponse
import com.go.tou.domain.entities.location.LocationHeaderResponse
import com.go.tou.domain.entities.location.LocationConnectorResponse
import com.go.tou.domain.entities.location.FavoriteLocationResponse

class LocationApiClient(
    val api: LocationApi
) {
    suspend fun fetchLocationDetails(locationId: Long): LocationConnectorResponse {
        val response = api.getConnectors(locationId)
        if (!response.isSuccessful) throw HttpException(response)
        // The !! means a successful response with an empty body throws NullPointerException rather
        // than HttpException.
        return response.body()!!
    }

    suspend fun fetchLocationStatus(locationId: Long): LocationHeaderResponse {
        val response = api.getHeader(locationId)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }

    suspend fun fetchLocationPhotos(locationId: Long): LocationInfoResponse {
        val response = api.getInfo(locationId)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }

    /**
     * The body comes from the getRating endpoint and is typed LocationRatingResponse.
     */
    suspend fun fetchLocationTariffs(locationId: Long): LocationRatingResponse {
        val response = api.getRating(locationId)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }

    /**
     * An empty list from the endpoint passes through as a normal result.
     */
    suspend fun fetchLocationChargers(locationId: Long): List<WorkingHoursItemResponse> {
        val response = api.getWorkingHours(locationId)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }

    suspend fun fetchLocationReviews(locationId: Long): FavoriteLocationResponse {
        val response = api.favoriteLocation(locationId)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }

}
