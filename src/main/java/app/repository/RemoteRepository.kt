/*
 * Wraps each monitoring API call in the same check. A failed HTTP status becomes a retrofit
 * HttpException that carries the response. For calls that return a value, a missing body also
 * becomes that exception. Callers therefore get either a body or an exception, never null.
 */
package app.repository

import api.MonitoringApi
import com.go.tou.data.network.rest.requestbody.MonitoringConnectorIdsRequestBody
import com.go.tou.data.network.rest.responsebody.MonitoringAvailabilityResponseBody
import com.go.tou.data.network.rest.responsebody.MonitoringAvailableConnectorResponseBody
import com.go.tou.data.network.rest.responsebody.StartMonitoringResponseBody
import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody
import retrofit2.HttpException

class RemoteRepository(private val api: MonitoringApi) {
    suspend fun fetchAllIds(): MonitoringAvailabilityResponseBody {
        val response = api.getMonitoringAvailability()
        // Checking the body for null here is what makes the later !! hold. A successful status
        // with no body, such as 204, still throws.
        if (!response.isSuccessful || response.body() == null)
            throw HttpException(response)
        return response.body()!!
    }

    suspend fun fetchIds(): List<ActiveMonitoringResponseBody> {
        val response = api.getSubscriptions()
        if (!response.isSuccessful || response.body() == null)
            throw HttpException(response)
        return response.body()!!
    }

    suspend fun fetchConnector(id: Long): List<MonitoringAvailableConnectorResponseBody> {
        val response = api.getAvailableConnectors(id)
        if (!response.isSuccessful || response.body() == null)
            throw HttpException(response)
        return response.body()!!
    }

    suspend fun updateConnectors(
        connectorIdsRequestBody: MonitoringConnectorIdsRequestBody, id: Long
    ): StartMonitoringResponseBody {
        val response = api.startMonitoring(id, connectorIdsRequestBody)
        if (!response.isSuccessful || response.body() == null)
            throw HttpException(response)
        return response.body()!!
    }

    suspend fun deleteConnector(id: Long): Boolean {
        val response = api.unsubscribe(id)
        // Only the status is checked here, so a successful response with no body still returns
        // true. This method never returns false.
        if (!response.isSuccessful)
            throw HttpException(response)
        return true
    }
}
