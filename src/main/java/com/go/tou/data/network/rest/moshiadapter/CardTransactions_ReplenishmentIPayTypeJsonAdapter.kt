/*
 * Converts between JSON objects and CardTransactions.ReplenishmentIPayType values. fromJson
 * matches each key against the options table and reads its value through a delegate adapter into a
 * local variable. It then builds the object from typeId, transactionAmount, date and currency, and
 * assigns the optional properties afterwards. toJson writes the same eleven keys in a fixed order
 * with the same delegates, so the JSON key "id" maps to typeId in both directions.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentIPayTypeJsonAdapter(moshi: Moshi) : JsonAdapter<CardTransactions.ReplenishmentIPayType>() {

    /**
     * The order here must match the when branches in fromJson. selectName returns the key's
     * position in this list, so "id" is 0 and "additionalIllustration" is 10; inserting or
     * reordering a key shifts every later branch.
     */
    private val options =
        JsonReader.Options.of("id", "transactionAmount", "date", "currency", "title", "description", "illustration", "usedWat", "location", "reserveId", "additionalIllustration")
    /**
     * Delegate for the JSON key "id", stored in typeId; the last argument is only the name Moshi
     * reports in errors.
     */
    private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "typeId")
    private val transactionAmountAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "transactionAmount")
    private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "date")
    private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java, emptySet(), "currency")
    /**
     * Adapter for boxed Integer values that accepts null; title, description, illustration and
     * additionalIllustration all share it.
     */
    private val titleAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "title")
    private val usedWatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "usedWat")
    private val locationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "location")
    private val reserveIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "reserveId")


    override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentIPayType {
        var typeId: Long? = null
        var transactionAmount: Float? = null
        var date: LocalDateTime? = null
        var currency: Currency? = null
        var title: Int? = null
        // Each Set flag records that its key appeared, even with a JSON null, so an explicit null
        // can be told apart from an absent key.
        var titleSet = false
        var description: Int? = null
        var descriptionSet = false
        var illustration: Int? = null
        var illustrationSet = false
        var usedWat: Float? = null
        var usedWatSet = false
        var locationSet = false
        var location: String? = null
        var reserveIdSet = false
        var reserveId: Long? = null
        var additionalIllustration: Int? = null
        var additionalIllustrationSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once with unexpectedNull, naming both
                // the property and the JSON key. A repeated key just overwrites the earlier value.
                0 -> typeId = typeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "id", reader)
                1 -> transactionAmount =
                    transactionAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
                2 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                // currency has no Set flag, so a JSON null and an absent key both pass null to the
                // constructor.
                3 -> currency = currencyAdapter.fromJson(reader)
                4 -> {
                    title = titleAdapter.fromJson(reader)
                    titleSet = true
                }
                5 -> {
                    description = titleAdapter.fromJson(reader)
                    descriptionSet = true
                }
                6 -> {
                    illustration = titleAdapter.fromJson(reader)
                    illustrationSet = true
                }
                7 -> {
                    usedWat = usedWatAdapter.fromJson(reader)
                    usedWatSet = true
                }
                8 -> {
                    location = locationAdapter.fromJson(reader)
                    locationSet = true
                }
                9 -> {
                    reserveId = reserveIdAdapter.fromJson(reader)
                    reserveIdSet = true
                }
                10 -> {
                    additionalIllustration = titleAdapter.fromJson(reader)
                    additionalIllustrationSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value of an unknown key, including nested objects or arrays,
                    // so extra server fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are caught only here, after the object is closed. For example,
        // input with "transactionAmount" and "date" but no "id" throws missingProperty("typeId",
        // "id").
        return CardTransactions.ReplenishmentIPayType(
            typeId
                ?: throw Util.missingProperty("typeId",
                    "id",
                    reader),
            transactionAmount
                ?: throw Util.missingProperty("transactionAmount",
                    "transactionAmount",
                    reader),
            date
                ?: throw Util.missingProperty("date",
                    "date",
                    reader),
            currency).apply {
            // Optional properties are assigned only when their key appeared. An absent "title"
            // keeps whatever value the constructor gives the property, while {"title": null}
            // overwrites it with null.
            if (titleSet) {
                this.title = title
            }
            if (descriptionSet) {
                this.description = description
            }
            if (illustrationSet) {
                this.illustration = illustration
            }
            if (usedWatSet) {
                this.usedWat = usedWat
            }
            if (locationSet) {
                this.location = location
            }
            if (reserveIdSet) {
                this.reserveId = reserveId
            }
            if (additionalIllustrationSet) {
                this.additionalIllustration = additionalIllustration
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardTransactions.ReplenishmentIPayType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven keys are written in options order, and null optional values are handed to
        // their delegates. Whether those keys then appear depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("id")
        typeIdAdapter.toJson(writer, value_.typeId)
        writer.name("transactionAmount")
        transactionAmountAdapter.toJson(writer, value_.transactionAmount)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        titleAdapter.toJson(writer, value_.description)
        writer.name("illustration")
        titleAdapter.toJson(writer, value_.illustration)
        writer.name("usedWat")
        usedWatAdapter.toJson(writer, value_.usedWat)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("reserveId")
        reserveIdAdapter.toJson(writer, value_.reserveId)
        writer.name("additionalIllustration")
        titleAdapter.toJson(writer, value_.additionalIllustration)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentIPayType").append(')')
        }
    }
}
