/*
 * Wraps a search API for place lookups: each list call throws on an unsuccessful or bodiless
 * response and returns the body, while saving a result returns a Boolean.
 */
package app.data.remote

import api.SearchApi
import com.go.tou.domain.entities.SearchResult
import com.google.android.gms.maps.model.LatLng

class PlacesClient2(private val api: SearchApi) {
    suspend fun reverseGeocode(latLng: LatLng?): List<SearchResult> {
        // A null latLng sends null for both coordinates.
        val response = api.getSearchHistory( latLng?.latitude, latLng?.longitude)
        if (!response.isSuccessful || response.body() == null)  throw Exception(response.body().toString())
        return response.body()!!
    }

    suspend fun searchPlaces(query: String, latLng: LatLng): List<SearchResult> {
        val response = api.searchLocations(
            latLng.latitude,
            latLng.longitude,
            query,
        )
        if (!response.isSuccessful || response.body() == null)  throw Exception(response.body().toString())
        return response.body()!!
    }

    suspend fun autocomplete(query: String): List<SearchResult> {
        // Sends fixed coordinates of 0.0, 0.0 instead of a caller position.
        val response = api.searchByQuery(query, 0.0, 0.0)
        if(!response.isSuccessful || response.body() == null) throw Exception(response.body().toString())
        return response.body()!!
    }

    suspend fun saveSearchResult(result: SearchResult): Boolean {
        val response = api.addSearchHistory(result)
        // A failure gives false rather than an exception, and the body is never read.
        if (!response.isSuccessful ) {
           return false
        }
        return true
    }
}
