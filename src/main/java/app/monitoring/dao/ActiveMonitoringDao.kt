package app.monitoring.dao

import androidx.lifecycle.LiveData
import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody

/** The activeMonitoring table, read and written as one list (ActiveMonitoringDaoImpl). */
interface ActiveMonitoringDao {
    suspend fun insertAll(entities: List<ActiveMonitoringResponseBody>)

    suspend fun replaceAll(entities: List<ActiveMonitoringResponseBody>)

    suspend fun deleteAll()

    fun observeAll(): LiveData<List<ActiveMonitoringResponseBody>>

    /** The body of replaceAll, which the DAO runs in one transaction. */
    object EditMode {
        @JvmStatic
        suspend fun replaceAll(dao: ActiveMonitoringDao, entities: List<ActiveMonitoringResponseBody>) {
            dao.deleteAll()
            dao.insertAll(entities)
        }
    }
}
