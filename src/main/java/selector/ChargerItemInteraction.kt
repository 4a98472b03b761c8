package selector

import com.go.tou.domain.entities.locations.ShortChargersInfo

/** What the charger selector of the timetable reports: a tap on a charger and the charger it snapped to. */
interface ChargerItemInteraction {
    fun onConnectorClick(item: ShortChargersInfo, position: Int)

    fun onConnectorSelected(position: Int)
}
