package fasttrack

import com.go.tou.domain.entities.fasttrack.LocationConnectorResponseBody

/** Told which charger row of the fast track list was picked. */
fun interface ChargerSelectListener {
    fun select(item: LocationConnectorResponseBody)
}
