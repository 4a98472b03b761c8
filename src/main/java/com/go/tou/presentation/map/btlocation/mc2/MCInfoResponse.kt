/*
 * Moshi-mapped connector info holding a numeric type id and power value, charger ids, a VIP flag
 * and an optional tariff, plus a selection flag inherited from BaseConnector.
 */
package com.go.tou.presentation.map.btlocation.mc2

import common.BaseConnector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MCInfoResponse(
    @Json(name = "connectorTypeId") val connectorTypeId: Long,
    @Json(name = "powerValue") val powerValue: Int,
    @Json(name = "chargers") val chargers: List<Long>,
    @Json(name = "vip") val vip: Boolean,
    @Json(name = "tariff") val tariff: MCTariff?
) : BaseConnector() {
    /**
     * Unlike MCGroup.isContentSame, this check compares the optional tariff as well as the
     * selection flag.
     */
    fun isContentSame(
        other: MCInfoResponse,
    ): Boolean =
        connectorTypeId == other.connectorTypeId &&
                powerValue == other.powerValue &&
                chargers == other.chargers &&
                vip == other.vip &&
                this.isSelected == other.isSelected &&
                tariff == other.tariff

}
