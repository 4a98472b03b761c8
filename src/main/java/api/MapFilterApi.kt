/*
 * Saves, fetches and deletes the user's saved map filter, and loads the filter definition and map
 * categories. The filter paths start with a slash and resolve from the host root, while
 * api/v3/mapCategory resolves relative to the base URL's path.
 */
package api

import com.go.tou.data.local.dao.entities.MapFilterCategory
import com.go.tou.data.network.rest.requestbody.SaveMapFilterRequestBody
import com.go.tou.data.network.rest.responsebody.mapFilter.MapFilterResponseBody
import com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface MapFilterApi {

    @GET("/api/v4/mapFilter")
    suspend fun getMapFilter(): Response<MapFilterResponseBody>

    @POST("/api/v4/mapFilter/saved")
    suspend fun saveMapFilter(@Body mapFilter: SaveMapFilterRequestBody): Response<SavedMapFilter>

    /**
     * Takes no arguments at all; the Void response body is always null.
     */
    @DELETE("/api/v4/mapFilter/saved")
    suspend fun deleteSavedMapFilter(): Response<Void>

    @GET("/api/v4/mapFilter/saved")
    suspend fun getSavedMapFilter(): Response<SavedMapFilter>

    @GET("api/v3/mapCategory")
    suspend fun getMapCategories(): Response<List<MapFilterCategory>>

}
