/*
 * Holds one shop product as decoded from JSON, and derives display values from it. At
 * construction, the init block scans the attributes for start and end date entries and keeps them
 * in private fields. getDateStr builds a date range from those fields. canBuy and getPriceStr look
 * only at the first entry of prices.
 */
package com.go.tou.presentation.shop.data

import android.content.Context
import app.charger.map.PriceFormatter
import app.charger.map.TimeFormats
import com.go.tou.presentation.shop.data.attribites.Attribute
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate as DateTimeValue
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ShopProductDetails(

    @Json(name = "id")
    var id: Long,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "img")
    var img: String? = null,

    @Json(name = "imgTitle")
    var imgTitle: String? = null,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "prices")
    var prices: List<Price> = ArrayList(),

    @Json(name = "attributes")
    var attributes: List<Attribute> = ArrayList()
){
    /**
     * These dates are set only by init, from the attributes present at construction. Assigning a
     * new attributes list later does not update them.
     */
    @Transient
    private var endDate: DateTimeValue? = null
    @Transient
    private var startDate: DateTimeValue? = null

    // Take the start and end dates from the date attributes
    init {
        // If several attributes of the same date kind exist, the last one in the list wins.
        attributes.forEach {
            if(it is Attribute.SimpleTextAttribute.EndDateTextAttribute){
                endDate = it.endDate
            }
            if(it is Attribute.SimpleTextAttribute.StartDateTextAttribute){
                startDate = it.startDate
            }

        }
    }

    fun canBuy(): Boolean {
        // An empty prices list gives false, and so does a null canBuy on the first price.
        return prices.firstOrNull()?.canBuy ?: false
    }

    /**
     * Start and end give "start – end", only the end gives just the end, only the start gives just
     * the start, and neither gives null.
     */
    fun getDateStr(): String?{

        val builder = StringBuilder()
        startDate?.let { startDate ->
            builder.append(TimeFormats.formatDate(startDate))
        }
        endDate?.let {endDate ->
            if(builder.toString().isNotBlank()){
                // The separator is added only when a start date was already written, so a lone end
                // date has no leading dash.
                builder.append(" – ")
            }
            builder.append(TimeFormats.formatDate(endDate))
        }

        // Blank formatted output is treated like no dates and returns null.
        return if(builder.toString().isNotBlank()){
            builder.toString()
        } else{
            null
        }
    }

    fun getPriceStr(context: Context): String{
        // If the formatter returns null, the result is the same "*** ***" placeholder that an
        // empty prices list produces.
        prices.firstOrNull()?.let {
            return PriceFormatter.formatQuantityUnit(
                context,
                it.price,
                it.unit
            ) ?: "*** ***"
        }
        return "*** ***"
    }
}
