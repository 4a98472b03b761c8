/*
 * Drives a fast-track charging flow for the nearest charging location. checkNearbyMarkers finds a
 * marker close enough to the user, sends its location id over the websocket and fetches a
 * preparing response, which is published both as LiveData and as a StateFlow. The type state then
 * moves between charger selection and time selection as the user picks or resets a connector. Once
 * time selection is reached, createReservationUpdate feeds reservationUpdate, and the
 * priceEstimate flow turns each new value into a price fetch. startFastTrack submits the final
 * body and posts the outcome as a one-shot event.
 */
package com.go.tou.presentation.locdetailf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.AuthSession
import event.CheckInResponseEvent
import app.charger.map.TimeFormats
import app.data.remote.ReservationRepository
import app.data.remote.ReservationSyncer
import app.location.LocationFetcher
import app.user.UserProfileRepository
import app.websocket.WebSocketManager
import com.go.tou.data.network.rest.requestbody.FastTrackBody
import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.domain.entities.fasttrack.FastTrackPreparingResponse
import com.go.tou.domain.entities.fasttrack.FastTrackStartResponses
import com.go.tou.domain.entities.fasttrack.LocationConnectorResponseBody
import com.go.tou.domain.entities.pin.MapMarker
import com.go.tou.domain.entities.reservations.ReservationUpdate
import com.google.android.gms.maps.model.LatLng
import ext.Logger
import ext.distanceBetween
import ext.toLatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import retrofit2.HttpException
import ui.TaskViewModel

class FastTrackViewModel(
    private val reservationRepo: ReservationRepository,
    private val fastTrackRepo: ReservationSyncer,
    private val userLocationRepository: LocationFetcher,
    private val authSessionManager: AuthSession,
    private var userRepo: UserProfileRepository,
    val webSocketManager: WebSocketManager
) : TaskViewModel() {

    companion object {}

    /**
     * Steps of the selection screen. Only SelectCharger allows a null response, and it is null
     * only in the initial state.
     */
    sealed class FastTrackType {
        data class SelectCharger(val fastTrackPreparingResponse: FastTrackPreparingResponse?) : FastTrackType()
        data class SelectChargerAgain(val fastTrackPreparingResponse: FastTrackPreparingResponse) : FastTrackType()
        data class SelectTime(val fastTrackPreparingResponse: FastTrackPreparingResponse) : FastTrackType()
    }

    val startResult = MutableLiveData<CheckInResponseEvent<FastTrackStartResponses>>()

    private val preparingResult = MutableLiveData<FastTrackPreparingResponse>()

    val preparingEvents: LiveData<FastTrackPreparingResponse>
        get() = preparingResult


    /**
     * Holds the same response as preparingResult, because both setters below always write to both.
     */
    private val preparingState = MutableStateFlow<FastTrackPreparingResponse?>(null)
    val preparing: StateFlow<FastTrackPreparingResponse?> = preparingState

    /**
     * Starts as SelectCharger(null), so selectCharger does nothing until updateFastTrackType has
     * supplied a real response.
     */
    private val _type = MutableStateFlow<FastTrackType>(FastTrackType.SelectCharger(null))
    val type: StateFlow<FastTrackType> = _type

    private val reservationUpdate = MutableStateFlow<ReservationUpdate?>(null)
    /**
     * This is a cold flow, so each collector gets its own collection of reservationUpdate. A null
     * update is skipped. On an HttpException the error is only logged and nothing is emitted, so
     * the collector keeps its last price. Other exceptions propagate to the collector.
     */
    private val priceEstimate = flow {
        reservationUpdate.collect { update ->
            if (update == null) return@collect
            try {
                val cost = reservationRepo.fetchPrice(update.chargerId, update)
                emit(cost)
            } catch (e: HttpException) {
                Logger.log("HttpException", e.toString())
            }


        }
    }

    private fun selectFastTrackType(fastTrackPreparingResponse: FastTrackPreparingResponse) {
        // With two or more connectors the user must pick one first. With one connector, or none,
        // the flow goes straight to time selection.
        if (fastTrackPreparingResponse.availableConnectors.size > 1) {
            _type.value = FastTrackType.SelectCharger(fastTrackPreparingResponse)
        } else {
            _type.value = FastTrackType.SelectTime(fastTrackPreparingResponse)
        }
    }



    private fun findNearestMarker(
        markers: List<MapMarker>,
        userLocation: LatLng,
        minDistance: Float
    ): MapMarker? {

        // Sorts the markers by distance, takes the closest one, and keeps it only if it is
        // strictly under minDistance. For example, a closest marker at 600 with a minDistance of
        // 500 gives null, and an empty list also gives null.
        val marker = markers.sortedBy {
            it.position.distanceBetween(userLocation)
        }.firstOrNull().takeIf {
            it != null && userLocation.distanceBetween(it.position) < minDistance
        }
        return marker
    }

    /**
     * Clears the selected connector and goes back from time selection to charger selection.
     * */
    fun resetConnectorSelection() {
        // Only the SelectTime state is handled. In any other state the call does nothing.
        if (_type.value is FastTrackType.SelectTime) {
            with((_type.value as FastTrackType.SelectTime).fastTrackPreparingResponse) {
                unselectConnector()
                _type.value = FastTrackType.SelectChargerAgain(this)
            }
        }
    }


    fun createReservationUpdate(duration: Int) {
        // This requires the SelectTime state, because the cast throws ClassCastException in any
        // other state.
        with((_type.value as FastTrackType.SelectTime).fastTrackPreparingResponse) {
            val now = LocalDateTime.now()
            val zone = ZoneId.systemDefault()
            // The start is the current time and the end is now plus duration minutes, both as
            // epoch millis in the system zone. For example, a duration of 30 gives an end exactly
            // 1,800,000 ms after the start.
            val reservationUpdate = ReservationUpdate(
                selectedConnector.chargerId,
                TimeFormats.toEpochMillis(now, zone),
                TimeFormats.toEpochMillis(
                    now.plusMinutes(duration.toLong()),
                    zone
                ),
                locationId = locationId
            )
            // Qualified so that it writes the property rather than the local val of the same name.
            this@FastTrackViewModel.reservationUpdate.value = reservationUpdate
        }
    }



    fun handlePreparingResponse(fastTrackSafe: FastTrackPreparingResponse) {
        preparingResult.value = fastTrackSafe
        preparingState.value = fastTrackSafe
    }

    fun updateFastTrackType(fastTrackPreparingResponse: FastTrackPreparingResponse) {
        selectFastTrackType(fastTrackPreparingResponse)
    }

    fun selectCharger(selectedCharger: LocationConnectorResponseBody) {
        // Only the two charger-selection states carry a usable response. In SelectTime this yields
        // null and the call is a no-op.
        val preparing = when (_type.value) {
            is FastTrackType.SelectCharger -> (_type.value as FastTrackType.SelectCharger).fastTrackPreparingResponse
            is FastTrackType.SelectChargerAgain -> (_type.value as FastTrackType.SelectChargerAgain).fastTrackPreparingResponse
            else -> null
        }

        preparing?.let {
            // Sets isSelected on every connector, so exactly the connectors whose chargerId
            // matches are marked and all the others are cleared.
            it.availableConnectors.forEach { charger ->
                charger.isSelected = charger.chargerId == selectedCharger.chargerId
            }

            _type.value = FastTrackType.SelectTime(preparing)
        }
    }

    fun startFastTrack(fastTrackBody: FastTrackBody) {
        launchHandled(
            { fastTrackRepo.submitFastTrack(fastTrackBody) },
            onSuccess = {
                startResult.value = CheckInResponseEvent(it)
            }
        )
    }


    suspend fun checkNearbyMarkers(markers: List<MapMarker>) {
        // Returns early, with no websocket message and no fetch, if the user has no car model, no
        // location is ready, or no marker lies within 500.
        if (!userRepo.hasCarModel()) return
        val location = userLocationRepository.getLocationIfReady() ?: return
        val marker =
            findNearestMarker(markers, location.toLatLng(), 500f)
                ?: return
        // The websocket message is launched on its own, and its result is ignored because the
        // success handler is empty.
        launchHandled(
            { webSocketManager.sendMessage("/app/preparing", marker.locationId) },
            {}
        )
        fetchFastTrackPreparing(marker.locationId)
    }


    private suspend fun fetchFastTrackPreparing(locationId: Long) {
        launchHandled(
            { fastTrackRepo.fetchFastTrackPreparing(locationId) },
            onSuccess = {
                preparingResult.value = it
                preparingState.value = it
            }
        )
    }



    val priceEstimateFlow get() = priceEstimate

    /**
     * A one-off price fetch that returns its result through a callback and is independent of the
     * reservationUpdate-driven priceEstimate flow.
     */
    fun requestPriceEstimate(
        chargerId: Long,
        reservation: ReservationUpdate,
        onReservationPriceReceived: (EstimatedKwCost) -> Unit
    ) {
        silentLaunchHandled(
            { reservationRepo.fetchPrice(chargerId, reservation) },
            { onReservationPriceReceived(it) }
        )
    }

}
