package selector

import com.go.tou.domain.entities.locations.ShortChargersInfo
import snap.ScrollListener

/**
 * What the charger selector of the timetable reports: a tap on a charger, and the charger the
 * list snapped to, which [snap.SnapOnScrollListener] reports as [onPositionClicked].
 */
interface ChargerItemInteraction : ScrollListener {
    fun onConnectorClick(item: ShortChargersInfo, position: Int)

    fun onConnectorSelected(position: Int)

    override fun onPositionClicked(position: Int) = onConnectorSelected(position)
}
