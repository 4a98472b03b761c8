/*
 * Serves one location's rating as state and its reviews as paged data. loadRating runs a fetch and
 * publishes the result to ratingFlow, which holds null until the first success. createReviewPager
 * builds a separate paged review stream for a location id.
 */
package com.go.tou.presentation.location.review

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.go.tou.domain.entities.location.review.LocationRatingResponse
import com.go.tou.domain.entities.location.review.LocationReviewsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.paging.LocationReviewsPagingSource
import app.data.remote.LocationApiClient
import ui.TaskViewModel

class LocationReviewViewModel(
    private val locationRepository: LocationApiClient,
) : TaskViewModel() {


    /**
     * Stays null until loadRating succeeds, so collectors must handle the empty state.
     */
    private val _ratingFlow = MutableStateFlow<LocationRatingResponse?>(null)
    val ratingFlow: StateFlow<LocationRatingResponse?> = _ratingFlow.asStateFlow()


    fun loadRating(locationId: Long) {
        launchHandled(
            task = { locationRepository.fetchLocationTariffs(locationId) },
            onSuccess = { _ratingFlow.value = it }
        )
    }

    fun createReviewPager(locationId: Long): Flow<PagingData<LocationReviewsResponse>> {
        // Each call builds a new Pager with its own paging state. Pages hold 20 items, and the
        // next page is requested once the list is within 6 items of the loaded end. With
        // placeholders off, only loaded items appear. The factory makes a fresh paging source each
        // time Paging asks for one.
        return Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 6, enablePlaceholders = false),
            pagingSourceFactory = {
                LocationReviewsPagingSource(
                    api = locationRepository.api,
                    locationId = locationId
                )
            }
        ).flow
    }
}
