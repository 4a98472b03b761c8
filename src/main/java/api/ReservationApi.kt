/*
 * Drives reservations over suspend calls: creating and updating them, estimating cost, checking
 * in, and starting or stopping the remote transaction. Further calls mark a reservation viewed,
 * announce arrival and list future and current reservations. Paths beginning with a slash resolve
 * from the host root of the base URL, and the others resolve relative to its path.
 */
package api

import com.go.tou.data.local.dao.entities.charger.ReservationPriceBody
import com.go.tou.data.local.dao.entities.charger.ReservationResponse
import com.go.tou.data.local.dao.entities.charger.ReservationStopTransactionResponse
import com.go.tou.data.local.dao.entities.charger.ReservationTransactionBody
import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.domain.entities.reservations.CheckInResponse
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.domain.entities.reservations.ReservationUpdate
import com.go.tou.presentation.map.btlocation.checkin.CheckInBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReservationApi {

    /**
     * Start and stop send the same ReservationTransactionBody type but decode different response
     * types.
     */
    @POST("api/v3/remoteStartTransaction")
    suspend fun startTransaction(
        @Body reservationTransactionBody: ReservationTransactionBody
    ): Response<ReservationResponse>

    @POST("api/v3/remoteStopTransaction")
    suspend fun stopTransaction(
        @Body reservationTransactionBody: ReservationTransactionBody
    ): Response<ReservationStopTransactionResponse>

    /**
     * Creating and updating share the ReservationUpdate body, and both return a Reservation.
     */
    @POST("api/v3.2/setReserve")
    suspend fun setReservation(@Body newReservation: ReservationUpdate): Response<Reservation>

    @POST("api/v3.2/updateReserve")
    suspend fun updateReservation(@Body updateData: ReservationUpdate): Response<Reservation>

    @POST("/api/v4/calculateApproximateCost")
    suspend fun calculateApproximateCost(@Body reservationPriceBody: ReservationPriceBody): Response<EstimatedKwCost>

    @POST("api/v3/checkin")
    suspend fun checkIn(@Body checkInBody: CheckInBody): Response<CheckInResponse>

    /**
     * view and iAmHere are bodiless POSTs with the reservation id in the path; their Void bodies
     * are always null.
     */
    @POST("api/v3/reservation/{reservationId}/view")
    suspend fun viewReservation(@Path("reservationId") reservationId: Long): Response<Void>

    @POST("api/v3/reservation/{reservationId}/iAmHere")
    suspend fun iAmHere(@Path("reservationId") reservationId: Long): Response<Void>

    @GET("/api/v4.1/futureReservations")
    suspend fun getFutureReservations(): Response<List<Reservation>>

    @GET("/api/v4.1/currentReservations")
    suspend fun getCurrentReservations(): Response<List<CurrentReservation>>

}
