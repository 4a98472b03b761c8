/*
 * Loads a location's header and builds share links through two remote clients. loadLocationHeader
 * stores the outcome in a private state flow that starts at null. locationHeader exposes that flow
 * with nulls filtered out, so collectors get nothing until the first load ends and then the latest
 * result. generateLocationLink wraps one link lookup in a callback flow that emits once and stays
 * open. Any failure there is logged and posted to errors instead of reaching the collector.
 */
package com.go.tou.presentation.location.base

import com.go.tou.domain.entities.location.FavoriteLocationResponse
import com.go.tou.domain.entities.location.LocationHeaderResponse
import app.data.remote.DynamicLinksRepository
import app.data.remote.LocationApiClient
import event.CheckInResponseEvent
import ext.Logger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import ui.TaskViewModel

class LocationViewModel(
        private val locationRepository: LocationApiClient,
        private val dynamicLinksRepo: DynamicLinksRepository
) : TaskViewModel() {

    private val locationHeaderState = MutableStateFlow<Result<LocationHeaderResponse>?>(null)
    /**
     * This is the same object as locationHeaderState, typed as StateFlow so locationHeader offers
     * no setter.
     */
    private val locationHeaderFlow = locationHeaderState as StateFlow<Result<LocationHeaderResponse>?>

    fun generateLocationLink(locationId: String): Flow<String> {
        return callbackFlow {
            val responseObject = dynamicLinksRepo.resolveDynamicLink(locationId);
            // If the response has no body, the !! throws; the flow ends and the catch below
            // handles it.
            trySend(responseObject.body()!!.shareLocationLink).getOrThrow()
            // Keeps the flow open after its single emission until the collector cancels.
            awaitClose()
        }.catch {
            Logger.log("LocationViewModel::", "generateLocationLink: $it")
            errors.postValue(CheckInResponseEvent(it))
        }
    }

    fun loadLocationHeader(locationId: Long) {
        // The state stays null until the load ends; then it holds the header or the failure.
        launchHandled<Result<LocationHeaderResponse>>(
                task = { runCatching { locationRepository.fetchLocationStatus(locationId) } },
                onSuccess = { locationHeaderState.value = it }
        )
    }

    val locationHeader: Flow<Result<LocationHeaderResponse>>
        get() = locationHeaderFlow.filterNotNull()

    fun toggleFavoriteLocation(locationId:Long){
        launchHandled<FavoriteLocationResponse>(
                task = { locationRepository.fetchLocationReviews(locationId) },
                onSuccess = {}
        )
    }
}
