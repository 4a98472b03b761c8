/*
 * Stores CurrentReservation rows through the DAO from getSecondDao, and changes one reservation's
 * status by reading all rows, editing the match and inserting it back.
 */
package app.data.remote

import com.go.tou.data.database.AppDatabase
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import ext.Logger

class LocalReservationRepository(private val dao: AppDatabase) {
    suspend fun getReservations() = dao.getSecondDao().fetchAllReservations()

    val reservationDao = dao.getSecondDao().getAllReservations()

    suspend fun saveReservations(reservations: List<CurrentReservation>) {
        Logger.log("MapFragment:", "{${reservations}}")
        dao.getSecondDao().insertAll(reservations)
    }

    suspend fun clearReservations() {
        dao.getSecondDao().deleteAll()
    }

    /**
     * Loads every reservation to find one id, so an unknown id changes nothing. The status is set
     * on the loaded object, which is then written back with insert.
     */
    suspend fun updateReservationStatus(reservationId: Long,status : ReservationStatus){
        val currentReservation = getReservations().find { resvation -> resvation.id == reservationId }
        currentReservation?.reservationStatus = status
        currentReservation?.let {
            dao.getSecondDao().insert(it)
        }
    }
}
