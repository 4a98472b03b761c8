package app.monitoring.dao

import androidx.lifecycle.LiveData
import com.go.tou.domain.entities.reservations.CurrentReservation

/** The currentReservations table (CurrentReservationDaoImpl). insert takes a CurrentReservation. */
interface CurrentReservationDao {
    suspend fun insert(reservation: Any)

    suspend fun deleteAll()

    suspend fun insertAll(reservations: List<CurrentReservation>)

    fun getAllReservations(): LiveData<List<CurrentReservation>>

    suspend fun fetchAllReservations(): List<CurrentReservation>

    suspend fun insertReservationsList(reservations: List<CurrentReservation>)

    /** The body of insertAll, which the DAO runs in one transaction: the list replaces the table. */
    object DefaultImpls {
        @JvmStatic
        suspend fun insertAll(dao: CurrentReservationDao, reservations: List<CurrentReservation>) {
            dao.deleteAll()
            dao.insertReservationsList(reservations)
        }
    }
}
