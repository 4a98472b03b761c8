/*
 * Moshi-mapped group of connectors sharing a type id, power value and VIP flag, with charger ids
 * and an optional price; it offers two comparisons, and both leave out the price.
 */
package com.go.tou.presentation.map.btlocation.mc2

import common.BaseConnector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MCGroup(
    @Json(name = "connectorTypeId") val connectorTypeId: Int,
    @Json(name = "powerValue") val powerValue: String,
    @Json(name = "chargers") val chargers: List<Long>,
    @Json(name = "vip") val vip: Boolean,
    @Json(name = "priceValue") var priceValue: String?
) : BaseConnector() {

    /**
     * Adds the selection flag inherited from BaseConnector to the isSame checks, so two groups
     * that differ only in selection count as different; priceValue is still ignored.
     */
    fun isContentSame(
        other: MCGroup,
    ): Boolean {
        return connectorTypeId == other.connectorTypeId &&
                powerValue == other.powerValue &&
                chargers == other.chargers &&
                vip == other.vip &&
                this.isSelected == other.isSelected
    }

    fun isSame(
        other: MCGroup,
    ): Boolean {
        return connectorTypeId == other.connectorTypeId &&
                powerValue == other.powerValue &&
                chargers == other.chargers &&
                vip == other.vip
    }
}
