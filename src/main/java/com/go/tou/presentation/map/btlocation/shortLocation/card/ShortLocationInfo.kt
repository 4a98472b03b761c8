/*
 * Holds one map location's summary as Moshi decodes it from JSON, and derives display values from
 * it: map coordinates, a price label, a charger status text and colour, and an activation type.
 * The price label walks an ordered chain of checks: access types, then tariff, then reference
 * unit, then currency. The status text and the locationStatus property rank charger statuses in
 * the same order, so a change to one should be copied to the other.
 */
package com.go.tou.presentation.map.btlocation.shortLocation.card

import subscription.SubscribeStatus
import android.content.Context
import android.location.Location
import app.charger.map.PriceFormatter
import app.charger.ActivationType
import app.charger.ChargerStatus
import app.resources.StringResourceIds
import com.go.tou.domain.entities.AccessType
import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.domain.entities.ChargerActivationType
import com.go.tou.domain.entities.Currency
import com.go.tou.domain.entities.pin.LocationStatus
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tariff.TariffUnit

@JsonClass(generateAdapter = true)
data class ShortLocationInfo(
    @Json(name = "id") val id: Long,
    @Json(name = "favorite") val favorite: Boolean,
    @Json(name = "accessTypes") val accessTypes: List<AccessType>?,
    @Json(name = "ownerName") val ownerName: String,
    @Json(name = "title") val title: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "status") val status: LocationStatus,
    @Json(name = "category") val category: LocationCategory?,
    @Json(name = "connectors") val connectors: List<Long>,
    @Json(name = "chargersActivationTypes") val chargersActivationTypes: List<ChargerActivationType>,
    @Json(name = "chargerStatuses") val chargerStatuses: List<ChargerStatus>,
    @Json(name = "chargersWorkingHours") val chargersWorkingHours: String?,
    @Json(name = "locationWorkingHours") val locationWorkingHours: String?,
    @Json(name = "timeZone") val timeZone: ApiTimeZone,
    @Json(name = "minMaxTariff") val minMaxTariff: String?,
    @Json(name = "currency") val currency: Currency?,
    @Json(name = "referenceUnit") val referenceUnit: String?,
    @Json(name = "powerValueRange") val powerValueRange: String?,
    @Json(name = "bookingUrl") val bookingUrl: String?,
    @Json(name = "mcReservation") val mcReservation: Boolean,
    @Json(name = "subscribeStatus") val subscribeStatus: SubscribeStatus?
) {

    /**
     * Each read builds a new Location with only latitude and longitude set, so changes to the
     * returned object do not reach this data class.
     */
    val location: Location
        get() {
            val location = Location("")
            location.latitude = latitude
            location.longitude = longitude
            return location
        }

    val latLng
        get() = LatLng(latitude, longitude)

    /**
     * Returns the price text for the location, or null when no price is shown
     * */
    fun getPriceText(context: Context): CharSequence? {

        // A null or empty list, or a single ACCESS_NOT_AVAILABLE, gives the not-available text,
        // while more than one type or a single ACCESS_PAY_AT_THE_PUMP shows no price. Any other
        // single type falls through to the tariff checks; for example, [ACCESS_PAY_AT_THE_PUMP]
        // returns null here.
        accessTypes?.let {
            if (it.isEmpty())
                return context.getText(StringResourceIds.accessNotAvailable)
            if (it.size > 1) {
                return null
            } else if (it[0] == AccessType.ACCESS_NOT_AVAILABLE) {
                return context.getText(StringResourceIds.accessNotAvailable)
            } else if (it[0] == AccessType.ACCESS_PAY_AT_THE_PUMP) {
                return null
            }
        } ?: return context.getText(StringResourceIds.accessNotAvailable)



        if (minMaxTariff == null)
            return context.getString(StringResourceIds.tariffNotSpecified)

        var result: String
        // A missing referenceUnit returns referenceUnitMissing, and a missing currency gives
        // tariffNotSpecified. Otherwise the unit's text is added after a slash, and the tariff's
        // format decides only which branch runs. Every branch formats the raw minMaxTariff string
        // with the currency through PriceFormatter.formatStringPrice.
        referenceUnit?.let {
            var strUnit = "/${TariffUnit.valueOf(it).getString(context)}"

            currency?.let {
                var price: String? = null
                minMaxTariff.toDoubleOrNull()?.let {
                    it.toFloat().let {
                        price = PriceFormatter.formatStringPrice(context, minMaxTariff, currency);
                        if (price == null) {
                            price = PriceFormatter.formatStringPrice(context, minMaxTariff, currency);
                        }
                    }
                } ?: kotlin.run {
                    price = PriceFormatter.formatStringPrice(context, minMaxTariff, currency)
                }
                result = price + strUnit
            } ?: run {
                result = context.getString(StringResourceIds.tariffNotSpecified)
            }
        } ?: return context.getText(StringResourceIds.referenceUnitMissing)
        return result
    }

    /**
     * Returns the status text and color of the chargers
     * */
    fun getChargersStatusStr(context: Context): Pair<String, Int> {
        // Ranks statuses: any AVAILABLE wins, then OCCUPIED, then CLOSED. ON_REPAIR is chosen only
        // when every charger is ON_REPAIR; any other mix gives UNDEFINED, counted over the whole
        // list. For example, [CLOSED, OCCUPIED, ON_REPAIR] yields OCCUPIED with count 1. An empty
        // list matches the ON_REPAIR check because 0 equals 0.
        var count = chargerStatuses.filter { it == ChargerStatus.AVAILABLE }.count()
        if (count >= 1)
            return getPairStringColor(ChargerStatus.AVAILABLE, count, context)
        else {
            count = chargerStatuses.filter { it == ChargerStatus.OCCUPIED }.count()
            if (count >= 1)
                return getPairStringColor(ChargerStatus.OCCUPIED, count, context)
            else {
                count = chargerStatuses.filter { it == ChargerStatus.CLOSED }.count()
                if (count >= 1)
                    return getPairStringColor(ChargerStatus.CLOSED, count, context)
                else {
                    count = chargerStatuses.filter { it == ChargerStatus.ON_REPAIR }.count()
                    if (count == chargerStatuses.size)
                        return getPairStringColor(ChargerStatus.ON_REPAIR, count, context)
                    else
                        return getPairStringColor(ChargerStatus.UNDEFINED, chargerStatuses.size, context)
                }
            }
        }

    }

    /**
     * Passes the whole status list along with the count, so the status builds its own text from
     * both, and the colour comes from the status itself.
     */
    private fun getPairStringColor(status: ChargerStatus, count: Int, context: Context) = Pair(
        status.getText(context, count, chargerStatuses),
        status.color
    )

    /**
     * Uses the same precedence as getChargersStatusStr without the text. An empty list therefore
     * also gives ON_REPAIR.
     */
    val locationStatus: ChargerStatus get() {
        var count = chargerStatuses.filter { it == ChargerStatus.AVAILABLE }.count()
        if (count >= 1)
            return ChargerStatus.AVAILABLE
        else {
            count = chargerStatuses.filter { it == ChargerStatus.OCCUPIED }.count()
            if (count >= 1)
                return ChargerStatus.OCCUPIED
            else {
                count = chargerStatuses.filter { it == ChargerStatus.CLOSED }.count()
                if (count >= 1)
                    return ChargerStatus.CLOSED
                else {
                    count = chargerStatuses.filter { it == ChargerStatus.ON_REPAIR }.count()
                    if (count == chargerStatuses.size)
                        return ChargerStatus.ON_REPAIR
                    else
                        return ChargerStatus.UNDEFINED
                }
            }
        }
    }

    /**
     * Checks run in order, so SUBSCRIBE gives MONITORING even when WITH_RESERVE or FAST_TRACK is
     * also present. A bookingUrl counts only when no charger type matched, and VIEW_ONLY is the
     * fallback.
     */
    val activationType: ActivationType get() {
        return if (chargersActivationTypes.contains(ChargerActivationType.SUBSCRIBE)) {
            ActivationType.MONITORING
        } else if (
            chargersActivationTypes.contains(ChargerActivationType.WITH_RESERVE) ||
            chargersActivationTypes.contains(ChargerActivationType.FAST_TRACK)
        ) {
            ActivationType.SMART
        } else if (bookingUrl != null)
            ActivationType.BOOKING_COM
        else ActivationType.VIEW_ONLY
    }

}
