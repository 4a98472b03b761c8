/*
 * Models the attributes a shop product can carry as a sealed hierarchy whose subtypes Moshi reads
 * from a JSON "value" field and which Android can pass around as Parcelables. Each subtype reports
 * an AttributeType category and an integer order, and several orders are shared, for example 1 by
 * location and address and 98 by external link and unknown text. Clickable subtypes turn their
 * text into an intent and copy it to the clipboard when no activity can be started. Expandable
 * subtypes pair a localized title from string resources with the raw value as description.
 */
package com.go.tou.presentation.shop.data.attribites

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.attributes.AttributeType
import app.charger.map.ClipboardUtils
import app.resources.ColorIds
import app.resources.StringResourceIds
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ext.Logger
import kotlinx.parcelize.Parcelize
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalDate as DateTimeValue

sealed class Attribute : Parcelable {

    /**
     * Category for display: SIMPLE_TEXT, CLICKABLE, EXPANDABLE or BOTTOM_UI, as returned by the
     * subtypes below.
     */
    abstract val type: AttributeType
    /**
     * Fixed per subtype and ranges from -1 for the date attributes to 99 for BottomUiAttribute.
     */
    abstract val order: Int

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ExternalLinkAttribute(
        @Json(name = "value") val value: String?,
    ) : Attribute() {
        /**
         * Reports CLICKABLE, but this class is not a ClickableAttribute, so it has no execute or
         * resId and callers get only linkString.
         */
        override val type: AttributeType
            get() = AttributeType.CLICKABLE
        /**
         * Returns value unchanged, so it is null whenever the JSON value is null or absent.
         */
        val linkString: String?
            get() = value
        override val order: Int
            get() = 98
    }

    /**
     * Carries no data, and its presence in a list is the only information it holds.
     */
    @JsonClass(generateAdapter = true)
    class BottomUiAttribute : Attribute() {
        override val type: AttributeType
            get() = AttributeType.BOTTOM_UI
        override fun describeContents(): Int = 0
        override val order: Int
            get() = 99
        /**
         * Writes one int so the parcel holds something for this object, and createFromParcel must
         * read back exactly that int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        companion object CREATOR : Parcelable.Creator<BottomUiAttribute> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Consumes the int from writeToParcel so the parcel position stays aligned for
                // whatever is read after this object.
                readInt()
                BottomUiAttribute()
            }

            override fun newArray(size: Int): Array<BottomUiAttribute?> = arrayOfNulls(size)
        }
    }

    /**
     * Subtypes expose their text directly, with no click action or title.
     */
    sealed class SimpleTextAttribute : Attribute() {
        abstract val text: String

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class StartDateTextAttribute(
            @Json(name = "value") val value: String,
        ) : SimpleTextAttribute() {
            /**
             * Parses on every access with a new formatter, and expects a two-digit day and month
             * and a four-digit year separated by dots, and any other shape throws a
             * DateTimeParseException.
             */
            val startDate: DateTimeValue
                get() = DateTimeValue.parse(value, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            override val type: AttributeType
                get() = AttributeType.SIMPLE_TEXT
            /**
             * -1 is the lowest order in the hierarchy and is shared by both date attributes.
             */
            override val order: Int
                get() = -1
            override val text: String
                get() = value
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class EndDateTextAttribute(
            @Json(name = "value") val value: String,
        ) : SimpleTextAttribute() {
            /**
             * Same parsing rules as startDate, so a malformed value throws only when endDate is
             * read, not when the JSON is parsed.
             */
            val endDate: DateTimeValue
                get() = DateTimeValue.parse(value, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            override val type: AttributeType
                get() = AttributeType.SIMPLE_TEXT
            override val order: Int
                get() = -1
            override val text: String
                get() = value
        }

        @JsonClass(generateAdapter = true)
        class UnknownTextAttribute : SimpleTextAttribute() {
            override val text: String
                get() = ""
            override fun describeContents(): Int = 0
            override val type: AttributeType
                get() = AttributeType.SIMPLE_TEXT
            override val order: Int
                get() = 98

            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
            companion object CREATOR : Parcelable.Creator<UnknownTextAttribute> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    readInt()
                    UnknownTextAttribute()
                }

                override fun newArray(size: Int): Array<UnknownTextAttribute?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * execute receives the string to act on as a parameter instead of reading the value property,
     * and resId points into ColorIds, not strings.
     */
    sealed class ClickableAttribute : Attribute() {
        abstract fun execute(value: String, context: Context)
        abstract val text: String
        abstract val resId: Int

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ProductWebAttribute(
            @Json(name = "value") val value: String
        ) : ClickableAttribute() {
            /**
             * Any exception from building or starting the intent, including when no browser is
             * installed, ends in the clipboard fallback.
             */
            override fun execute(value: String, context: Context) {
                try {
                    // Prefix a scheme when the link has none
                    val url = if (value.startsWith("https://") || value.startsWith("http://")) {
                        value
                    } else {
                        "https://$value"
                    }
                    val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Passing null options starts the activity with default launch behaviour.
                    ContextCompat.startActivity(context, openIntent, null)
                } catch (e: Exception) {
                    Logger.log("ProductWebAttribute", e.toString())
                    // Fall back to copying the link when it can't be opened
                    ClipboardUtils.copyToClipboard(
                        context,
                        value,
                        context.getString(StringResourceIds.copyLinkMessage),
                        "Link"
                    )
                }
            }

            override val type: AttributeType
                get() = AttributeType.CLICKABLE
            override val order: Int
                get() = 2
            override val text: String
                get() = value
            override val resId: Int
                get() = ColorIds.productWeb
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ProductLocationAttribute(
            @Json(name = "value") val value: String
        ) : ClickableAttribute() {

            /**
             * Builds a navigation URI with mode=d and the value as the query, and falls back to
             * copying the raw value.
             */
            override fun execute(value: String, context: Context) {
                try {
                    // Uri.encode escapes spaces, commas and ampersands in the address, so the
                    // whole value stays inside q and cannot add extra parameters.
                    ContextCompat.startActivity(
                        context,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:mode=d&q=${Uri.encode(value)}")
                        ),
                        null
                    )
                } catch (e: Exception) {
                    Logger.log("ProductLocationAttribute", e.toString())
                    // Unlike the web and phone fallbacks, no label argument is passed here.
                    ClipboardUtils.copyToClipboard(
                        context,
                        value,
                        context.getString(StringResourceIds.copyLocationMessage)
                    )
                }
            }

            override val type: AttributeType
                get() = AttributeType.CLICKABLE
            override val order: Int
                get() = 1
            override val text: String
                get() = value
            override val resId: Int
                get() = ColorIds.productLocation
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ProductPhoneAttribute(
            @Json(name = "value") val value: String,
        ) : ClickableAttribute() {

            override fun execute(value: String, context: Context) {
                try {
                    // Trims whitespace and then percent-encodes, so a leading "+" becomes %2B and
                    // survives in the tel: URI.
                    val uri = Uri.parse("tel:${Uri.encode(value.trim())}")
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call.
                    val openIntent = Intent(Intent.ACTION_DIAL, uri)
                    ContextCompat.startActivity(context, openIntent, null)
                } catch (e: Exception) {
                    Logger.log("ProductPhoneAttribute", e.toString())
                    ClipboardUtils.copyToClipboard(
                        context,
                        value,
                        context.getString(StringResourceIds.copyPhoneMessage),
                        "Phone number"
                    )
                }
            }

            override val type: AttributeType
                get() = AttributeType.CLICKABLE
            override val order: Int
                get() = 3
            override val text: String
                get() = value
            override val resId: Int
                get() = ColorIds.productPhone
        }
    }

    /**
     * The title comes from string resources through the given Context, and description is the raw
     * JSON value.
     */
    sealed class ExpandableAttribute : Attribute() {
        abstract fun getTitle(context: Context): String
        abstract val description: String

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ProductDetailsTextAttribute(
            @Json(name = "value") val value: String,
        ) : ExpandableAttribute() {
            override fun getTitle(context: Context): String {
                return context.getString(StringResourceIds.productDetailsTitle)
            }

            override val type: AttributeType
                get() = AttributeType.EXPANDABLE
            override val description: String
                get() = value
            /**
             * Orders 96 and 97 put product details and ordering help just below the 98 and 99
             * entries.
             */
            override val order: Int
                get() = 96
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class HowToOrderAttribute(
            @Json(name = "value") val value: String
        ) : ExpandableAttribute() {
            override fun getTitle(context: Context): String {
                return context.getString(StringResourceIds.howToOrderTitle)
            }

            override val type: AttributeType
                get() = AttributeType.EXPANDABLE
            override val description: String
                get() = value
            override val order: Int
                get() = 97
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ProductAddressAttribute(
            @Json(name = "value") val value: String,
        ) : ExpandableAttribute() {
            override fun getTitle(context: Context): String {
                return context.getString(StringResourceIds.productAddressTitle)
            }

            override val type: AttributeType
                get() = AttributeType.EXPANDABLE
            override val description: String
                get() = value
            /**
             * Shares order 1 with ProductLocationAttribute, though the two have different types,
             * EXPANDABLE and CLICKABLE.
             */
            override val order: Int
                get() = 1
        }
    }
}
