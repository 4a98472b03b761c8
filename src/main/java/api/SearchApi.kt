/*
 * Searches locations by text near a coordinate, and reads or adds search history.
 */
package api

import com.go.tou.domain.entities.SearchResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface SearchApi {

    /**
     * searchByQuery and searchLocations hit the same endpoint with the same query names; only the
     * argument order differs, which also sets the order of the query string.
     */
    @POST("api/v3/search")
    suspend fun searchByQuery(
        @Query("query") query: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Response<List<SearchResult>>

    @PUT("api/v3/search/history")
    suspend fun addSearchHistory(@Body locationSearchResponseDTO: SearchResult): Response<Void>

    /**
     * A null lat or lng is left out of the query string.
     */
    @GET("api/v3.1/search/history")
    suspend fun getSearchHistory(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): Response<List<SearchResult>>

    @POST("api/v3/search")
    suspend fun searchLocations(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("query") query: String
    ): Response<List<SearchResult>>

}
