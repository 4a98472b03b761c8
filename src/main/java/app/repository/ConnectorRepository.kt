/*
 * Keeps connector monitoring data in a remote API and a local store. syncConnectorIds fetches the
 * subscribed list, mirrors it into local storage and returns it, and observeConnectors reads that
 * storage. The fetch, start and delete calls go straight to the remote side.
 */
package app.repository

import com.go.tou.data.network.rest.requestbody.MonitoringConnectorIdsRequestBody
import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody

class ConnectorRepository(private val localRepo: LocalRepository,
                          private val remoteRepo: RemoteRepository) {
    suspend fun fetchLatest() = remoteRepo.fetchAllIds()

    suspend fun syncConnectorIds(): List<ActiveMonitoringResponseBody> {
        // If this fetch throws, neither the delete nor the insert below runs, so the stored rows
        // stay as they were.
        val ids = remoteRepo.fetchIds()
        // A non-empty list replaces all stored rows; an empty list deletes all
        // rows.
        when {
            ids.isNotEmpty() -> {
                localRepo.deleteAll()
                localRepo.insertAll(ids)
            }
            else             -> localRepo.deleteAll()
        }
        return ids
    }

    fun observeConnectors() = localRepo.observeAll()

    suspend fun fetchMonitoring(byId: Long) = remoteRepo.fetchConnector(byId)

    suspend fun postMonitoring(
        connectorIdsRequestBody: MonitoringConnectorIdsRequestBody, byId: Long
    ) = remoteRepo.updateConnectors(connectorIdsRequestBody, byId)

    suspend fun deleteMonitoring(byId: Long) = remoteRepo.deleteConnector(byId)
}
