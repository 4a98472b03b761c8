/*
 * Passes each preparing response that a flow emits straight to the map fragment's fast track
 * response handler, one at a time.
 */
package com.go.tou.presentation.map

import com.go.tou.domain.entities.fasttrack.FastTrackPreparingResponse
import kotlinx.coroutines.flow.FlowCollector

class PreparingResponseCollector(
    val fragment: MapFragment
) : FlowCollector<FastTrackPreparingResponse> {
    override suspend fun emit(value: FastTrackPreparingResponse) {
        fragment.onFastTrackResponse(value)
    }
}
