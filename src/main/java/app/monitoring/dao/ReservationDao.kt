package app.monitoring.dao

import androidx.lifecycle.LiveData
import com.go.tou.domain.entities.reservations.Reservation

/** The reservations table (ReservationDaoImpl). */
interface ReservationDao {
    suspend fun deleteAll()

    suspend fun insertAll(data: List<Reservation>)

    fun observeAll(): LiveData<List<Reservation>>

    suspend fun fetchAll(): List<Reservation>

    fun getAll(): List<Reservation>

    suspend fun insert(reservations: List<Reservation>)

    /** The body of insertAll, which the DAO runs in one transaction: the list replaces the table. */
    object DefaultImpls {
        @JvmStatic
        suspend fun insertAll(dao: ReservationDao, data: List<Reservation>) {
            dao.deleteAll()
            dao.insert(data)
        }
    }
}
