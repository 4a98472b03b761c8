/*
 * Wraps the DAO from getFourthDao to read, observe, insert and clear stored Reservation rows, with
 * both a suspending read and a blocking read.
 */
package app.data.remote

import com.go.tou.data.database.AppDatabase
import com.go.tou.domain.entities.reservations.Reservation

class LocalFastTrackRepository(private val dao: AppDatabase) {
    suspend fun getFastTrack() = dao.getFourthDao().fetchAll()

    val reservationDao = dao.getFourthDao().observeAll()

    suspend fun saveFastTrack(fastTrackEventEntity: List<Reservation>) {
        dao.getFourthDao().insertAll(fastTrackEventEntity)
    }

    suspend fun clearFastTrack() {
        dao.getFourthDao().deleteAll()
    }

    /**
     * Not suspending, so it runs on whatever thread calls it.
     */
    fun getAllFastTrack(): List<Reservation>{
        return  dao.getFourthDao().getAll()
    }
}
