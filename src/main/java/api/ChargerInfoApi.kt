/*
 * Fetches charger details for reservations, either for several charger ids at once or for one
 * charger within a given location.
 */
package api

import com.go.tou.domain.entities.ChargerInfoForReservation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChargerInfoApi {

    /**
     * Retrofit repeats a list query once per element, so the list [5, 9] becomes
     * ?chargers=5&chargers=9.
     */
    @GET("api/v3/chargerInfo")
    suspend fun getChargersInfo(@Query("chargers") locationsIds: List<Long>): Response<ChargerInfoForReservation>

    @GET("api/v3.1/chargerInfo/{chargerId}")
    suspend fun getChargerInfo(
        @Path("chargerId") chargerId: Long,
        @Query("locationId") locationId: Long
    ): Response<ChargerInfoForReservation>

}
