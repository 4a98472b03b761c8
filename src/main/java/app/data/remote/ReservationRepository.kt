/*
 * Wraps ReservationApi calls for future reservations, cost estimates and reservation updates,
 * turning every unsuccessful response into an HttpException that carries the response.
 * fetchReservations also keeps LocalFastTrackRepository in step with the server and passes both
 * the new and the previously stored lists to ReservationNotifier. The other methods touch only the
 * API and share no state.
 */
package app.data.remote

import api.ReservationApi
import com.go.tou.data.local.dao.entities.charger.ReservationPriceBody
import com.go.tou.data.local.dao.entities.charger.ReservationTransactionBody
import com.go.tou.data.notifications.ReservationNotifier
import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.domain.entities.reservations.ReservationUpdate
import event.CheckInResponseEvent
import ext.Logger
import retrofit2.HttpException

class ReservationRepository(
    private val reservationsApi: ReservationApi,
    private val localReservationRepository: LocalFastTrackRepository,
    private val notificationCenter: ReservationNotifier
) {
    /**
     * Posts the id to stopTransaction. It returns true on success and throws otherwise, so it
     * never returns false.
     */
    suspend fun cancel(id: Long): Boolean {
        val response = reservationsApi.stopTransaction(ReservationTransactionBody(id))
        if (response.isSuccessful) {
            Logger.log("Remote:", "isSuccessful")
            return true
        } else {
            throw HttpException(response)
        }
    }

    /**
     * The old list is read before saveFastTrack runs, so updateReservations receives the previous
     * stored list next to the freshly fetched one. Nothing is saved or notified when the status
     * fails.
     */
    suspend fun fetchReservations(): List<Reservation> {
        val response = reservationsApi.getFutureReservations()

        if (response.isSuccessful) {
            val reservations = response.body()!!
            val oldReservations = localReservationRepository.getAllFastTrack()
            localReservationRepository.saveFastTrack(reservations)
            notificationCenter.updateReservations(reservations, oldReservations)
            return reservations
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Asks for an approximate cost for this id over the update's startReserve to endReserve
     * window. A successful response with no body throws from the !!.
     */
    suspend fun fetchPrice(id: Long, currentReservation: ReservationUpdate): EstimatedKwCost {
        val response = reservationsApi.calculateApproximateCost(
            ReservationPriceBody(
                id,
                currentReservation.startReserve,
                currentReservation.endReserve
            )
        )
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Sends through setReservation. The body may be null even on success and is wrapped as it is
     * in CheckInResponseEvent.
     */
    suspend fun submitUpdate(currentReservation: ReservationUpdate): CheckInResponseEvent<Reservation?> {
        val response = reservationsApi.setReservation(currentReservation)
        if (response.isSuccessful) {
            return CheckInResponseEvent(response.body())
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Same as submitUpdate, but sends through updateReservation.
     */
    suspend fun submitUpdateLocal(currentReservation: ReservationUpdate): CheckInResponseEvent<Reservation?> {
        val response = reservationsApi.updateReservation(currentReservation)
        if (response.isSuccessful) {
            return CheckInResponseEvent(response.body())
        } else {
            throw HttpException(response)
        }
    }
}
