/*
 * Reads fast-track preparation from FastTrackApi and starts a remote fast track; after a
 * successful start it refreshes the locally stored current reservations from ReservationApi.
 * Failed responses become HttpException, except a 404 on preparation, which yields null.
 */
package app.data.remote

import api.FastTrackApi
import api.ReservationApi
import com.go.tou.data.network.rest.requestbody.FastTrackBody
import com.go.tou.domain.entities.fasttrack.FastTrackPreparingResponse
import com.go.tou.domain.entities.fasttrack.FastTrackStartResponses
import retrofit2.HttpException
import retrofit2.Response

class ReservationSyncer(
    private val api: FastTrackApi,
    private val reservationsApi: ReservationApi,
    private val localCurrentReservationRepo: LocalReservationRepository
) {
    /**
     * Saves the server's current reservation list into local storage. Any failure throws a generic
     * Exception rather than an HttpException.
     */
    private suspend fun syncReservations() {
        val response = reservationsApi.getCurrentReservations()
        if (response.isSuccessful) {
            localCurrentReservationRepo.saveReservations(response.body()!!)
        } else {
            throw Exception("Some backend error")
        }
    }

    suspend fun fetchFastTrackPreparing(reservationId: Long): FastTrackPreparingResponse? {
        val response: Response<FastTrackPreparingResponse> =
            api.getFastTrackPreparation(reservationId)
        return if (response.isSuccessful) {
            response.body()!!
        } else if (response.code() == 404) {
            // No fast track prepared for this reservation
            null
        } else {
            throw HttpException(response)
        }
    }

    suspend fun submitFastTrack(fastTrackBody: FastTrackBody): FastTrackStartResponses {
        val response: Response<FastTrackStartResponses> = api.startRemoteFastTrack(fastTrackBody)
        if (response.isSuccessful) {
            // This runs before returning, so a sync failure propagates to the caller even though
            // the fast track itself already started.
            syncReservations()
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }

}
