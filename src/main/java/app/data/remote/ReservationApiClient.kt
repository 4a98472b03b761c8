/*
 * Wraps reservation calls on two Retrofit interfaces: McApi for cost estimation, connectors and
 * short info, and LocationApi for time-picker info. Each call checks the response and returns its
 * body or throws HttpException. Only updateReservation maps a 404 to null, so a missing target is
 * not treated as an error.
 */
package app.data.remote

import api.LocationApi
import api.McApi
import com.go.tou.data.local.dao.entities.charger.McReservationRequestBody
import com.go.tou.domain.entities.reservations.ReservationUpdateWithoutChargerId
import java.net.HttpURLConnection
import retrofit2.HttpException
import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationInfo
import com.go.tou.presentation.map.btlocation.mc2.MCInfoResponse
import com.go.tou.domain.entities.locations.TimePickerInfo
import com.go.tou.domain.entities.McReservationResponse

class ReservationApiClient(
    private val apiV4: McApi,
    private val locationApi: LocationApi
) {

    // Returns null when the server answers 404
    suspend fun updateReservation(
        locationId: Long,
        connectorIds: List<Long>,
        reservation: ReservationUpdateWithoutChargerId,
    ): McReservationResponse? {

        // Builds the request from the location, the reservation's start and end, and the connector
        // ids, which go into the chargers field.
        val response = apiV4.estimateMcCost(
            McReservationRequestBody(
                locationId = locationId,
                startReserve = reservation.startReserve,
                endReserve = reservation.endReserve,
                chargers = connectorIds
            )
        )
        // Success is checked first, so only a failed 404 yields null, and any other failure, for
        // example 500, throws. A successful null body throws NullPointerException through !!.
        return if (response.isSuccessful) response.body()!!
        else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) null
        else throw HttpException(response)
    }

    suspend fun getReservation(locationId: Long): List<MCInfoResponse> {
        return apiV4.getMcConnectors(locationId).let {
           if (it.isSuccessful && it.body() != null) it.body()!!
           else throw HttpException(it)
        }
    }

    suspend fun getReservationById(locationId: Long): ShortLocationInfo {
        return apiV4.getShortInfo(locationId).let {
            if (it.isSuccessful && it.body() != null) it.body()!!
            else throw HttpException(it)
        }
    }
    /**
     * This call is keyed by charger id and goes to LocationApi rather than McApi.
     */
    suspend fun fetchChargerReservations(chargerId: Long): TimePickerInfo {
        val response = locationApi.getTimePickerInfo(chargerId)
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw HttpException(response)
        }
    }


    companion object

}
