/*
 * Wraps ReservationApi calls for the current-reservation flow. Each suspend method sends one
 * request. On a successful status it returns true or the decoded body, or, for the
 * current-reservations fetch, hands the list to LocalReservationRepository. Any other status is
 * thrown, as an HttpException carrying the response or as a plain Exception, so Boolean results
 * are only ever true.
 */
package app.data.remote

import api.ReservationApi
import com.go.tou.data.local.dao.entities.charger.ReservationTransactionBody
import com.go.tou.presentation.map.btlocation.checkin.CheckInBody
import ext.Logger
import retrofit2.HttpException
import com.go.tou.domain.entities.reservations.CheckInResponse

class CurrentReservationRepository(
    private val reservationsApi: ReservationApi,
    private val localCurrentReservationRepo: LocalReservationRepository
) {
    /**
     * Saves only on success. A successful response with no body throws a NullPointerException from
     * the !! before anything is stored.
     */
    suspend fun fetchAndStoreReservations() {
        val response = reservationsApi.getCurrentReservations()
        if (response.isSuccessful) {
            val reservations = response.body()!!
            localCurrentReservationRepo.saveReservations(reservations)
        } else {
            throw Exception("Some backend error")
        }
    }

    /**
     * Posts the id, wrapped in ReservationTransactionBody, to startTransaction. A failure status
     * throws an HttpException holding the response, so callers can read its code.
     */
    suspend fun sendTransaction(reservationId: Long): Boolean {
        val response = reservationsApi.startTransaction(
            ReservationTransactionBody(
                reserveId = reservationId
            )
        )
        if (response.isSuccessful) {
            Logger.log("Remote:", "isSuccessful")
            return true
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Same shape as sendTransaction, but posts to stopTransaction.
     */
    suspend fun sendTransactionQuiet(reservationId: Long): Boolean {
        val response = reservationsApi.stopTransaction(
            ReservationTransactionBody(
                reserveId = reservationId
            )
        )
        if (response.isSuccessful) {
            Logger.log("Remote:", "isSuccessful")
            return true
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Only the status of viewReservation for this id is checked; the response body is ignored.
     */
    suspend fun cancelReservation(reservationId: Long): Boolean {
        val response = reservationsApi.viewReservation(reservationId)
        if (response.isSuccessful) {
            return true
        } else {
            throw Exception("Some backend error")
        }
    }

    /**
     * A successful response without a body throws from the !! instead of returning.
     */
    suspend fun checkIn(checkIn: CheckInBody): CheckInResponse {
        val response = reservationsApi.checkIn(checkIn)
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            Logger.log("Remote:", "Error")
            throw HttpException(response)
        }
    }

    /**
     * Calls iAmHere with the id. Unlike the HttpException paths, a failure here throws a plain
     * Exception, so the HTTP status is not passed on.
     */
    suspend fun reportCancellation(id: Long): Boolean {
        val response = reservationsApi.iAmHere(id)
        if (response.isSuccessful) {
            Logger.log("Remote:", "isSuccessful")
            return true
        } else {
            Logger.log("Remote:", "Error")
            throw Exception("Some backend error")
        }
    }
}
