/*
 * Fetches a distance from DistanceApi and turns failed responses into a GTUHttpException carrying
 * a message parsed from the JSON error body.
 */
package app.data.remote

import api.DistanceApi
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.requestbody.DistanceRequestBody
import com.go.tou.data.network.rest.responsebody.ErrorResponseBody
import com.google.gson.Gson
import com.go.tou.data.network.rest.responsebody.DistanceResponseBody

class DistanceRepository(
    private val distanceApi: DistanceApi
) {
    private fun parseErrorMessage(json: String): String {
        val gson = Gson()
        val error: ErrorResponseBody? = gson.fromJson(json, ErrorResponseBody::class.java)
        // Prefers the localized message, falls back to detail, and yields an empty string when
        // both are missing or the body parses to null.
        return error?.messageLocalized ?: error?.detail ?: ""
    }

    suspend fun fetchDistance(request: DistanceRequestBody): DistanceResponseBody? {
        val response = distanceApi.getDistance(request)

        if (!response.isSuccessful) {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(
                    response.errorBody()!!.string()
                )
            )
        }

        // This can be null on success if the response has no body.
        return response.body()
    }
}
