/*
 * Holds one extra tariff reference that is parsed from JSON and can be passed through Android
 * parcels, and turns it into display text: a name with fallbacks and a price string formatted with
 * its unit and currency.
 */
package com.go.tou.domain.entities.hubject

import android.content.Context
import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import app.charger.map.PriceFormatter
import app.resources.StringResourceIds
import com.go.tou.domain.entities.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tariff.TariffUnit

@Parcelize
@JsonClass(generateAdapter = true)
data class AdditionalReference(
    @Json(name = "referenceUnit")
    var referenceUnit: TariffUnit?,
    @Json(name = "pricePerReferenceUnit")
    var pricePerReferenceUnit: Float,
    @Json(name = "additionalReference")
    var additionalReference: String?=null,
    @Json(name = "translation")
    var translation: String?=null
) : Parcelable {
    fun getReferenceName(): String {
        // Prefers translation, then additionalReference, and falls back to a question mark when
        // both are null.
        return translation ?: additionalReference ?: "?"
    }

    fun getReferencePrice(context: Context, currency: Currency?): String {
        // A price of exactly zero shows the zero-price string resource instead of a formatted
        // amount.
        return if (pricePerReferenceUnit == 0f) {
            context.getString(StringResourceIds.zeroPrice)
        } else {
            PriceFormatter.formatPriceWithUnit(context, pricePerReferenceUnit, currency, referenceUnit)
        }

    }

}
