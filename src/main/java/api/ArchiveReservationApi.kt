/*
 * Fetches one page of the user's archived reservations as a suspend call, with page size, page
 * number and the search text s sent as query parameters.
 */
package api

import com.go.tou.data.network.rest.responsebody.ArchiveReservationPageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ArchiveReservationApi {

    @GET("api/v3.2/getUserReserveArchive")
    suspend fun getArchiveReservations(
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("s") search: String
    ): Response<ArchiveReservationPageResponse>

}
