package app.repository

import api.MonitoringApi
import com.go.tou.data.network.rest.requestbody.MonitoringConnectorIdsRequestBody
import retrofit2.HttpException

class RemoteRepository(private val api: MonitoringApi) {
    suspend fun fetchAllIds(): List<Long> {
        val response = api.getConnectorIds()
        // A failed status or a null body both throw HttpException, so the result is never null.
        // The other fetch methods follow the same rule.
        if (!response.isSuccessful || response.body() == null)
            throw HttpException(response)
        return response.body()!!
    }

    suspend fun fetchIds(): List<Long> {
        val response = api.getMonitoring()
        if (!response.isSuccessful || response.body() == null)
            throw HttpException(response)
        return response.body()!!
    }

    suspend fun fetchConnector(id: Long): Connector {
        val response = api.getlatest(id)
        if (!response.isSuccessful || response.body() == null)
            throw HttpException(response)
        return response.body()!!
    }

    suspend fun updateConnectors(
        connectorIdsRequestBody: MonitoringConnectorIdsRequestBody, id: Long
    ): ConnectorStatus {
        val response = api.start(id, connectorIdsRequestBody)
        if (!response.isSuccessful || response.body() == null)
            throw HttpException(response)
        return response.body()!!
    }

    suspend fun deleteConnector(id: Long): Boolean {
        val response = api.stop(id)
        // Only the status is checked and the body is ignored. Failure throws rather than returning
        // false.
        if (!response.isSuccessful)
            throw HttpException(response)
        return true
    }
}
