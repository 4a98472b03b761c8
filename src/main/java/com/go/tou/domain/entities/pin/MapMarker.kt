/*
 * Represents one location on the map, decoded from JSON and handed to the Maps clustering utility
 * as a ClusterItem. Status, pin type and power level together decide the pin's drawable, tint and
 * whether the diamond badge shows. getMarkerOptions bundles these into MarkerUiValues. Because
 * status is a mutable, nullable var, updating it on an existing instance changes what the next
 * getMarkerOptions call returns.
 */
package com.go.tou.domain.entities.pin

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ext.getColorCompat
import com.google.maps.android.clustering.ClusterItem
import app.marker.MarkerStatus
import app.marker.MarkerUiValues
import app.resources.ColorIds

@JsonClass(generateAdapter = true)
data class MapMarker(
    @Json(name = "locationId") val locationId: Long,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "powerType") val powerType: Int,
    @Json(name = "status") var status: LocationStatus?,
    @Json(name = "locationPinType") val locationPinType: PinType,
    @Json(name = "diamondClub") val diamondClub: Boolean
) : ClusterItem {
    companion object {
        /**
         * Power levels compared against powerType when choosing a drawable; any other value falls
         * back to PIN_DEFAULT.
         */
        const val POWER_1 = 1
        const val POWER_2 = 2
        const val POWER_3 = 3
        const val POWER_4 = 4
        const val POWER_5 = 5

        /**
         * Builds a marker already in ON_REPAIR state, so it always gets the repair pin and tint
         * whatever its other defaults.
         */
        fun createRepairMarker(id: Long, latLng: LatLng) = MapMarker(
            locationId = id,
            latitude = latLng.latitude,
            longitude = latLng.longitude,
            powerType = POWER_1,
            status = LocationStatus.ON_REPAIR,
            locationPinType = PinType.SMART,
            diamondClub = false
        )
    }

    /**
     * A new LatLng is built from the stored coordinates on every call.
     */
    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude)
    }
    override fun getTitle(): String? {
        return ""
    }
    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float? {
        return 0f
    }

    @DrawableRes
    private fun getPinDrawableRes(): Int {
        // Repair status wins first, Tesla pin types next, and power level decides otherwise, with
        // 4 and 5 sharing one drawable. For example, SMART with OCCUPIED and powerType 4 gives
        // PIN_POWER_4_AND_5, while powerType 7 gives PIN_DEFAULT.
        return if (status == LocationStatus.ON_REPAIR) {
            ColorIds.PIN_ON_REPAIR
        } else when (locationPinType) {
            PinType.TESLA_DESTINATION -> ColorIds.PIN_TESLA_DESTINATION
            PinType.TESLA_SUPERCHARGER -> ColorIds.PIN_TESLA_SUPERCHARGER
            else -> when (powerType) {
                POWER_1 -> ColorIds.PIN_POWER_1
                POWER_2 -> ColorIds.PIN_POWER_2
                POWER_3 -> ColorIds.PIN_POWER_3
                POWER_4 -> ColorIds.PIN_POWER_4_AND_5
                POWER_5 -> ColorIds.PIN_POWER_4_AND_5
                else -> ColorIds.PIN_DEFAULT
            }
        }
    }

    private fun getPinTintType(): MarkerStatus {
        // Status is checked before pin type, so a null status gives UNKNOWN even for a known pin
        // type; AVAILABLE and UNDEFINED fall through to the pin type.
        return when {
            status == null -> MarkerStatus.UNKNOWN
            status == LocationStatus.ON_REPAIR -> MarkerStatus.ON_REPAIR
            status == LocationStatus.OCCUPIED -> MarkerStatus.OCCUPIED
            else -> when (locationPinType) {
                PinType.HUBJECT -> MarkerStatus.MONITORING
                PinType.SMART -> MarkerStatus.SMART_WITH_BOOKING
                PinType.TESLA_SUPERCHARGER -> MarkerStatus.TESLA_SUPERCHARGER
                PinType.TESLA_DESTINATION -> MarkerStatus.TESLA_DESTINATION
                PinType.DUMMY -> MarkerStatus.INFO
                else -> MarkerStatus.UNKNOWN
            }
        }
    }

    /**
     * A null status counts as accessible, since only ON_REPAIR and UNDEFINED are excluded.
     */
    private val isAccessible get() = status != LocationStatus.ON_REPAIR && status != LocationStatus.UNDEFINED
    /**
     * diamondClub true with status ON_REPAIR or UNDEFINED hides the badge.
     */
    private val isDiamondClubVisible get() = diamondClub && isAccessible

    /**
     * Arguments are positional: tint colour resource, drawable, badge visibility, power level and
     * selection flag.
     */
    fun getMarkerOptions(isMarkerSelected: Boolean): MarkerUiValues {
        return MarkerUiValues(
            getPinTintType().colorBg,
            getPinDrawableRes(),
            isDiamondClubVisible,
            powerType,
            isMarkerSelected
        )
    }

    fun getPinTintColor(context: Context): Int {
        // Resolves the tint type's colour resource into a colour int through the given context.
        return context.getColorCompat(getPinTintType().colorBg)
    }
}
