/*
 * Models one purchased shop order item from the order history. It is read from JSON and can be
 * passed between Android components as a Parcelable. Each time the constructor runs, the init
 * block sorts the attributes list into the phone, location, web and date fields. The timeStr
 * getter formats the start and end dates, time parses createDate, and isSame compares the content
 * fields.
 */
package com.go.tou.presentation.shop.data

import android.os.Parcelable
import com.go.tou.presentation.shop.data.attribites.Attribute
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.charger.map.TimeFormats
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ShopHistoryOrderItem(
    @Json(name = "id") var id: Long,
    @Json(name = "title") var title: String,
    @Json(name = "img") var img: String?,
    @Json(name = "imgTittle") var imgTittle: String? = null,
    @Json(name = "attributes") var attributes: List<Attribute> = listOf(),
    @Json(name = "createDate") var createDate: String,
    @Json(name = "code") var code: String?,
    @Json(name = "partner") var partner: Partner?,
    @Json(name = "description") var description: String?,
) : Parcelable {
    /**
     * Holds the phone attributes in their list order, and repeated entries are kept. Like the
     * other body properties, it is filled only by init and is never read from JSON.
     */
    @Transient
    val phoneNumbersList: MutableList<Attribute.ClickableAttribute.ProductPhoneAttribute> = mutableListOf()
    @Transient
    val locationList: MutableList<String> = mutableListOf()
    /**
     * When several web attributes are present, the last one in the list wins.
     */
    @Transient
    var webpage: Attribute.ClickableAttribute.ProductWebAttribute? = null
    /**
     * Like endDate, this is private and reaches callers only through timeStr, and the last
     * matching attribute wins.
     */
    @Transient
    private var startDate: LocalDate? = null
    @Transient
    private var endDate: LocalDate? = null

    /**
     * This runs on every construction, so the derived fields show the attributes passed to the
     * constructor; assigning attributes later does not rebuild them.
     */
    init {
        // Each element is checked against all five types separately, so one element would be
        // collected once for every type it matches.
        attributes.onEach {
            if (it is Attribute.ClickableAttribute.ProductLocationAttribute) {
                locationList.add(it.value)
            }
            if (it is Attribute.ClickableAttribute.ProductPhoneAttribute) {
                phoneNumbersList.add(it)
            }
            if (it is Attribute.SimpleTextAttribute.EndDateTextAttribute) {
                endDate = it.endDate
            }
            if (it is Attribute.SimpleTextAttribute.StartDateTextAttribute) {
                startDate = it.startDate
            }
            if (it is Attribute.ClickableAttribute.ProductWebAttribute) {
                webpage = it
            }
        }
    }

    /**
     * Parses createDate as an ISO zoned date-time and drops the zone without converting it. A
     * malformed string throws on every read.
     */
    val time: LocalDateTime
        get() = ZonedDateTime.parse(createDate).toLocalDateTime()

    /**
     * With both dates set, this gives the start and end texts joined by a dash. With only one
     * date, it gives that text alone. With neither, it gives null.
     */
    val timeStr: String?
        get() {
            val builder = StringBuilder()

            startDate?.let {
                val start = TimeFormats.formatDate(it)
                builder.append(start)
            }

            endDate?.let {
                // The separator goes in only when start text was already written, so an end date
                // on its own has no leading dash.
                if (!builder.toString().isBlank()) {
                    builder.append(" – ")
                }
                val end = TimeFormats.formatDate(it)
                builder.append(end)
            }

            // The result is null rather than an empty string, so callers can hide the date row.
            val result = if (builder.toString().isBlank()) {
                null
            } else {
                builder.toString()
            }

            return result
        }


    /**
     * Unlike the data class equals, this leaves out id, so two items with equal content but
     * different ids count as the same.
     */
    fun isSame(other: ShopHistoryOrderItem): Boolean {
        return title == other.title &&
            img == other.img &&
            imgTittle == other.imgTittle &&
            attributes == other.attributes &&
            createDate == other.createDate &&
            code == other.code &&
            partner == other.partner &&
            description == other.description
    }
}
