/*
 * Collects the fast track view model's preparing flow, skipping null values, and hands each
 * response to a PreparingResponseCollector.
 */
package com.go.tou.presentation.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

class PreparingResponseFlowCollector(
    private val fragment: MapFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The collect call suspends the caller until the flow completes or the calling coroutine
        // is cancelled.
        fragment.fastTrackViewModel.preparing.filterNotNull()
            .collect(PreparingResponseCollector(fragment))
    }
}
