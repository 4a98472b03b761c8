/*
 * Supports fast track through two suspend calls: a GET loads preparation data for a location id,
 * and a POST with a FastTrackBody asks for a remote transaction start. Both paths begin with a
 * slash, so they resolve from the host root of the base URL.
 */
package api

import com.go.tou.data.network.rest.requestbody.FastTrackBody
import com.go.tou.domain.entities.fasttrack.FastTrackPreparingResponse
import com.go.tou.domain.entities.fasttrack.FastTrackStartResponses
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

interface FastTrackApi {

    @GET("/api/v1/fastTrack/{locationId}")
    suspend fun getFastTrackPreparation(@Path("locationId") locationId: Long): Response<FastTrackPreparingResponse>

    @POST("/api/v2/fastTrack/remoteStartTransaction")
    suspend fun startRemoteFastTrack(@Body fastTrackBody: FastTrackBody): Response<FastTrackStartResponses>

}
