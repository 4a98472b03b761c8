/*
 * Turns each MapFilterApi call into either a parsed body or a thrown exception, so callers never
 * inspect raw responses. Each method sends one request and keeps no state, so calls need no
 * particular order.
 */
package data.mapfilter

import com.go.tou.data.network.rest.requestbody.SaveMapFilterRequestBody
import com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter
import api.MapFilterApi
import ext.Logger
import retrofit2.HttpException
import com.go.tou.data.local.dao.entities.MapFilterCategory
import com.go.tou.data.network.rest.responsebody.mapFilter.MapFilterResponseBody

/**
 * Backend source for map filter
 */
class RemoteMapFilterSource(private val api: MapFilterApi) {

    // test connection with the server
    suspend fun pingServer(): Boolean {
        // Sends the delete request for the saved filter; success returns true and any failure
        // throws, so this never returns false.
        val response = api.deleteSavedMapFilter()
        if (response.isSuccessful()) {
            return true
        } else {
            throw HttpException(response)
        }
    }

    // Fetch the map categories from the server
    suspend fun fetchAllFilters(): MutableList<MapFilterCategory>? {
        val response = api.getMapCategories()
        if (!response.isSuccessful()) {
            Logger.logDebug("Remote:", "Error")
            // Failure throws a plain Exception rather than HttpException, so the status code is
            // not carried to the caller.
            throw Exception("Some backend error")
        } else {
            // A successful response with no body yields null instead of throwing.
            return response.body()?.toMutableList()
        }
    }

    suspend fun fetchLatestFilters(): MapFilterResponseBody {
        val response = api.getMapFilter()
        return if (response.isSuccessful() && response.body() != null) {
            response.body()!!
        } else {
            throw HttpException(response)
        }
    }

    // Fetch current latest filter from the server
    suspend fun fetchCurrentFilter(): SavedMapFilter? {
        val response = api.getSavedMapFilter()
        // Only a 404 maps to null; a success whose body is null, such as a 204, falls through to
        // the throw.
        return if (response.isSuccessful() && response.body() != null) {
            response.body()!!
        } else if (response.code() == 404) {
            // Current filter not found
            null
        } else {
            throw HttpException(response)
        }
    }

    // save filter data to the server
    suspend fun uploadFilter(body: SaveMapFilterRequestBody): SavedMapFilter {
        val response = api.saveMapFilter(body)
        return if (response.isSuccessful() && response.body() != null) {
            response.body()!!
        } else {
            throw HttpException(response)
        }
    }
}
