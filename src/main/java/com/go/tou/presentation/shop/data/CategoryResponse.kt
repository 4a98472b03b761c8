/*
 * Models a shop category decoded from JSON and derives display values from it. When an instance is
 * built, the init block scans the attribute list once and copies the start date, end date and
 * external link into transient fields. The formatting methods then read those copies.
 * getFromToTimeStr builds a date range from the two dates, getPriceStr formats only the first
 * price, and isSame compares the visible content.
 */
package com.go.tou.presentation.shop.data

import android.content.Context
import com.go.tou.presentation.shop.data.attribites.Attribute
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate as DateTimeValue
import org.threeten.bp.format.FormatStyle
import app.charger.map.PriceFormatter
import app.charger.map.TimeFormats

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "id") var id: Long,
    @Json(name = "title") var title: String? = null,
    @Json(name = "img") var img: String? = null,
    @Json(name = "imgTitle") var imgTitle: String? = null,
    @Json(name = "prices") var prices: MutableList<Price> = mutableListOf(),
    @Json(name = "attributes") var attributes: List<Attribute>? = emptyList()
) {

    @Transient
    var externalLink: String? = null

    /**
     * This is declared before the init block so that its null initializer runs first; if it were
     * placed after the block, its initializer would wipe out the value that init sets.
     */
    @Transient
    private var startDate: DateTimeValue? = null

    @Transient
    private var endDate: DateTimeValue? = null

    init {
        // When the list holds several attributes of the same kind, the last one wins.
        attributes?.forEach {
            if (it is Attribute.SimpleTextAttribute.EndDateTextAttribute)
                endDate = it.endDate
            if (it is Attribute.SimpleTextAttribute.StartDateTextAttribute)
                startDate = it.startDate
            if (it is Attribute.ExternalLinkAttribute)
                externalLink = it.linkString
        }
    }

    /**
     * With both dates the result is "start – end", with one date it is just that date, and with
     * neither it is null.
     */
    fun getFromToTimeStr(format: FormatStyle = FormatStyle.MEDIUM): String? =
        StringBuilder().apply {
            startDate?.let {
                append(TimeFormats.formatDate(it, format))
            }
            endDate?.let {
                if (this.toString().isNotBlank())
                    append(" – ")
                append(TimeFormats.formatDate(it, format))
            }
        }.let {
            if (it.toString().isNotBlank())
                it.toString()
            else null
        }

    /**
     * An empty price list gives the fixed placeholder text.
     */
    fun getPriceStr(context: Context): String =
        prices.firstOrNull()?.let { price ->
            PriceFormatter.formatQuantityUnit(context, price.price, price.unit)
        } ?: "*** ***"

    /**
     * The id and attributes are ignored, so two categories with different ids can still count as
     * the same.
     */
    fun isSame(other: CategoryResponse) =
        this.title == other.title
                && this.img == other.img
                && this.imgTitle == other.imgTitle
                && this.prices == other.prices
}
