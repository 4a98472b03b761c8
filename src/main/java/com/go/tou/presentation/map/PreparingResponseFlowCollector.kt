package com.go.tou.presentation.map

import kotlinx.coroutines.CoroutineScope

class PreparingResponseFlowCollector(
    private val fragment: MapFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        fragment.fastTrackViewModel.preparingResponses()
            .collect(PreparingResponseCollector(fragment))
    }
}
