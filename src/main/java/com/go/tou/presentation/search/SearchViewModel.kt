/*
 * Runs a place search screen: each typed query goes into a conflated broadcast channel, and a flow
 * reads it and fetches suggestions, near the stored location or by plain autocomplete. The fetched
 * results are debounced by 600 ms and exposed as LiveData. The results mediator merges those
 * suggestions with a history list built by reverse geocoding the user's current location. Choosing
 * a result or clearing history posts on events.
 */
package com.go.tou.presentation.search

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.data.remote.PlacesClient2
import app.location.LocationFetcher
import com.go.tou.domain.entities.SearchResult
import com.google.android.gms.maps.model.LatLng
import ext.toLatLng
import ext.Logger
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import event.CheckInResponseEvent
import ui.TaskViewModel

class SearchViewModel(
    private val repository: PlacesClient2,
    private val userLocationRepository: LocationFetcher
) : TaskViewModel() {

    /**
     * Besides selections, clearHistory posts an event wrapping null here.
     */
    private val eventsLive = MediatorLiveData<CheckInResponseEvent<SearchResult?>?>()
    val events: LiveData<CheckInResponseEvent<SearchResult?>?> = eventsLive

    var results = MediatorLiveData<List<SearchResult>?>()
        private set

    private val historyLive = MutableLiveData<List<SearchResult>?>()


    /**
     * CONFLATED keeps only the newest unread query, so fast typing replaces pending queries
     * instead of queueing them.
     */
    private val queryFlow = BroadcastChannel<String>(Channel.CONFLATED)
    private var lastLocation: Location? = null
    // Queries shorter than 3 characters are skipped; errors are logged and the stream keeps running.
    private val debouncedResults = flow {
        queryFlow.openSubscription().consumeEach { query ->
            if (query.length < 3) return@consumeEach
            try {
                val result = fetchSuggestions(query, lastLocation)
                emit(result)
            } catch (e: Exception) {
                Logger.log("Search error", e.toString())
            }
        }
    }
        .debounce(600)
        .asLiveData()

    init {
        results.addSource(historyLive) {
            results.value = it
        }
        results.addSource(debouncedResults) {
            // A null result from fetchSuggestions shows the current history list again instead of
            // blanking the list.
            if (it == null) {
                results.value = historyLive.value
            } else {
                results.value = it
            }
        }
    }

    private suspend fun fetchSuggestions(query: String, lastLocation: Location?): List<SearchResult>? {
        // With a location, its coordinates go to searchPlaces; without one, only the query text
        // goes to autocomplete.
        return if (lastLocation != null) {
            repository.searchPlaces(query, LatLng(lastLocation.latitude, lastLocation.longitude))
        } else {
            repository.autocomplete(query)
        }
    }


    fun addToHistory(searchItem: SearchResult) {
        silentLaunchHandled({
            repository.saveSearchResult(searchItem)
        }, onSuccess = { })
    }

    fun clearHistory() {
        eventsLive.postValue(CheckInResponseEvent(null))
        loadNearbyHistory()
    }

    fun loadNearbyHistory() {
        silentLaunchHandled({
            val location = userLocationRepository.getLocationIfReady()
            // A location that is not ready yet gives null, which reverseGeocode then receives as
            // is.
            val latLng = location?.let { it.toLatLng() }
            repository.reverseGeocode(latLng)
        }, onSuccess = {
            it.forEach { item -> item.isFromHistory = true }
            historyLive.postValue(ArrayList(it))
        })
    }

    fun selectResult(searchResult: SearchResult) {
        eventsLive.postValue(CheckInResponseEvent(searchResult))
    }

    fun search(query: String, lastUserLocation: Location) {
        loading.postValue(true)
        // This is stored before the query is sent, so the flow's fetch reads this location.
        lastLocation = lastUserLocation
        silentLaunchHandled({
            queryFlow.send(query)
        }, onSuccess = { })
    }
}
