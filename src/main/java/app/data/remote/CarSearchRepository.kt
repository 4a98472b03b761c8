/*
 * Fetches reservation info for chargers chosen through a ChargerSelection, using one
 * ChargerInfoApi endpoint per kind of selection.
 */
package app.data.remote

import api.ChargerInfoApi
import app.timeslots.ChargerSelection
import com.go.tou.domain.entities.ChargerInfoForReservation

class CarSearchRepository(private val searchApi: ChargerInfoApi) {
    suspend fun search(selection: ChargerSelection): ChargerInfoForReservation {
        // This when has no else branch, so it compiles only while these two cases cover every
        // ChargerSelection.
        val response = when (selection) {
            is ChargerSelection.SingleIdCharger -> searchApi.getChargerInfo(
                selection.selectedChargerId,
                selection.locationId
            )
            is ChargerSelection.MultipleChargerId -> searchApi.getChargersInfo(
                selection.chargersIds
            )
        }
        val body = response.body()
        // A failed response and a successful one with a null body both throw the same generic
        // Exception, and the error body is never read.
        if (response.isSuccessful && body != null) {
            return body
        } else throw Exception("Some backend error")
    }
}
