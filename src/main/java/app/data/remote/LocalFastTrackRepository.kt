package app.data.remote

import com.go.tou.data.database.AppDatabase

class LocalFastTrackRepository(private val dao: AppDatabase) {
    suspend fun getFastTrack() = dao.getFourthDao().getFastTrack()

    val reservationDao = dao.getFourthDao().getFastTrackLive()

    suspend fun saveFastTrack(fastTrackEventEntity: List<FastTrackEventEntity>) {
        dao.getFourthDao().replaceAll(fastTrackEventEntity)
    }

    suspend fun clearFastTrack() {
        dao.getFourthDao().clearAll()
    }

    /**
     * Unlike the other reads, this is not a suspend function, so it runs on the caller's thread.
     */
    fun getAllFastTrack(): List<FastTrackEventEntity>{
        return  dao.getFourthDao().getAll()
    }
}
