/*
 * Turns a nullable search string into a cached stream of paged archive reservations. Each write to
 * resultState is debounced, and transformLatest then cancels the previous pager and starts a new
 * one for that query. The pager's source reports loading through the inherited loading state, and
 * cachedIn keeps the pages for the life of viewModelScope.
 */
package com.go.tou.presentation.archive

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.data.remote.ApiProvider
import app.paging.ArchiveReservationPagingSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import ui.TaskViewModel

class ArchiveReservationViewModel( archiveReservationRepo:ApiProvider) : TaskViewModel() {

    private val repository = archiveReservationRepo

    /**
     * Null or short queries skip the delay and still reach the paging source unchanged as req.
     */
    val resultState = MutableStateFlow<String?>(null)

    // Queries of three or more characters wait 800 ms before a new search; shorter ones go at once.
    val uiState =
        resultState
            .debounce { value -> if (value != null && value.length >= 3) 800L else 0L }
            .transformLatest { req ->
                emitAll(
                    Pager(
                        PagingConfig(pageSize = 20, prefetchDistance = 6),
                        pagingSourceFactory = {
                            ArchiveReservationPagingSource({
                                // Forwards the paging source's loading flag into the inherited
                                // loading state.
                                loading.value = it
                            },repository.api, req)
                        },
                    ).flow
                )
            }
            .cachedIn(viewModelScope)

    companion object

}
