/*
 * Handles connector monitoring through several calls. They check whether monitoring is available,
 * list the connectors that can be watched at a location, start monitoring chosen connector ids,
 * list active subscriptions and unsubscribe from a location. Starting monitoring and listing
 * connectors share one path and differ only by POST versus GET.
 */
package api

import com.go.tou.data.network.rest.requestbody.MonitoringConnectorIdsRequestBody
import com.go.tou.data.network.rest.responsebody.MonitoringAvailabilityResponseBody
import com.go.tou.data.network.rest.responsebody.MonitoringAvailableConnectorResponseBody
import com.go.tou.data.network.rest.responsebody.StartMonitoringResponseBody
import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MonitoringApi {

    @GET("api/monitoring/v4/available")
    suspend fun getMonitoringAvailability(): Response<MonitoringAvailabilityResponseBody>

    /**
     * The location goes in the path, and the selected connector ids travel in the request body.
     */
    @POST("api/monitoring/v4/locations/{locationId}/connectors")
    suspend fun startMonitoring(
        @Path("locationId") locationId: Long,
        @Body connectorIds: MonitoringConnectorIdsRequestBody
    ): Response<StartMonitoringResponseBody>

    /**
     * Takes only a location id, with no connector ids; the Void body is always null.
     */
    @POST("api/monitoring/v4/locations/{locationId}/unsubscribe")
    suspend fun unsubscribe(@Path("locationId") locationId: Long): Response<Void>

    @GET("api/monitoring/v4/subscribtions")
    suspend fun getSubscriptions(): Response<List<ActiveMonitoringResponseBody>>

    @GET("api/monitoring/v4/locations/{locationId}/connectors")
    suspend fun getAvailableConnectors(@Path("locationId") locationId: Long): Response<List<MonitoringAvailableConnectorResponseBody>>

}
