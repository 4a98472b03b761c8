package app.repository

import com.go.tou.data.database.AppDatabase
import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody

/**
 * Every call goes through the database's first DAO (the activeMonitoring table).
 */
class LocalRepository(private val dao: AppDatabase) {
    suspend fun deleteAll() {
        dao.getFirstDao().deleteAll()
    }

    fun observeAll() = dao.getFirstDao().observeAll()

    suspend fun insertAll(connectorIds: List<ActiveMonitoringResponseBody>) {
        dao.getFirstDao().insertAll(connectorIds)
    }

}
