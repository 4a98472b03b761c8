package app.timeslots

/**
 *  A sum for charger being a single one or one from multiple.
 *  If there are more chargers, [MultipleChargerId] has a list of their ids and optionally a selectedChargerId.
 */
sealed class ChargerSelection(open val locationId: Long)  {
    data class SingleIdCharger(
        override val locationId: Long, var selectedChargerId: Long,
    ) : ChargerSelection(locationId)

    /**
     * selectedChargerId stays null until one of chargersIds is chosen, and as a var it can change
     * without a copy.
     */
    data class MultipleChargerId(
        override val locationId: Long,
        var selectedChargerId: Long? = null,
        var chargersIds: List<Long>
    ) : ChargerSelection(locationId)
}
