/*
 * Converts a card replenishment transaction of the default kind between JSON and
 * CardTransactions.ReplenishmentDefaultType for Moshi. fromJson matches each key against the
 * options table and reads its value with the typed adapter fields, holding it in a local. It then
 * builds the object from the three required fields plus currency and reserveId. Illustration,
 * title, description, usedWat, location and additionalIllustration are applied afterwards, and
 * only when their key was present. toJson emits the same key set, including "reservationId", so
 * the output round-trips.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentDefaultTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardTransactions.ReplenishmentDefaultType>() {
    /**
     * Index order here must match the when branches in fromJson. Example: "reservationId" is index
     * 4 and fills the reserveId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "transactionAmount", "date", "currency", "reservationId", "illustration", "title",
        "description", "usedWat", "location", "additionalIllustration"
    )

    /**
     * The Kotlin property typeId maps to the JSON key "id".
     */
    private val typeIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "typeId")

    private val transactionAmountAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "transactionAmount")

    private val dateAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "date")

    private val currencyAdapter: JsonAdapter<Currency?> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")

    /**
     * The JSON key for this property is "reservationId", both when reading and when writing.
     */
    private val reserveIdAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "reserveId")

    /**
     * This Int? adapter is reused for title, description and additionalIllustration as well as
     * illustration.
     */
    private val illustrationAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "illustration")

    private val usedWatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "usedWat")

    private val locationAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "location")

    /**
     * Duplicate keys are resolved in favour of the last occurrence, because each branch just
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentDefaultType {
        reader.beginObject()
        var typeId: Long? = null
        var transactionAmount: Float? = null
        var date: LocalDateTime? = null
        var currency: Currency? = null
        var reserveId: Long? = null
        var illustration: Int? = null
        var title: Int? = null
        var description: Int? = null
        var usedWat: Float? = null
        var location: String? = null
        var additionalIllustration: Int? = null

        // The Set flags separate a missing key, which keeps the class default, from an explicit
        // null, which assigns null. Unlike the deduct adapter, this one also tracks usedWat and
        // location this way.
        var illustrationSet: Boolean = false
        var titleSet: Boolean = false
        var descriptionSet: Boolean = false
        var usedWatSet: Boolean = false
        var locationSet: Boolean = false
        var additionalIllustrationSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for id, transactionAmount or date throws at once via
                // Util.unexpectedNull, naming both the property and the JSON key.
                0 -> {
                    typeId = typeIdAdapter.fromJson(reader)
                    if (typeId == null) {
                        throw Util.unexpectedNull(
                            "typeId",
                            "id",
                            reader
                        )
                    }
                }
                1 -> {
                    transactionAmount = transactionAmountAdapter.fromJson(reader)
                    if (transactionAmount == null) {
                        throw Util.unexpectedNull(
                            "transactionAmount",
                            "transactionAmount",
                            reader
                        )
                    }
                }
                2 -> {
                    date = dateAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull(
                            "date",
                            "date",
                            reader
                        )
                    }
                }
                // Currency and reserveId are constructor arguments, so a missing or null key
                // leaves them null with no flag needed.
                3 -> currency = currencyAdapter.fromJson(reader)
                4 -> reserveId = reserveIdAdapter.fromJson(reader)
                5 -> {
                    illustration = illustrationAdapter.fromJson(reader)
                    illustrationSet = true
                }
                6 -> {
                    title = illustrationAdapter.fromJson(reader)
                    titleSet = true
                }
                7 -> {
                    description = illustrationAdapter.fromJson(reader)
                    descriptionSet = true
                }
                // usedWat and location are flagged here because they are set after construction,
                // not passed to the constructor.
                8 -> {
                    usedWat = usedWatAdapter.fromJson(reader)
                    usedWatSet = true
                }
                9 -> {
                    location = locationAdapter.fromJson(reader)
                    locationSet = true
                }
                10 -> {
                    additionalIllustration = illustrationAdapter.fromJson(reader)
                    additionalIllustrationSet = true
                }
                -1 -> {
                    // Keys not in options are dropped together with their value, whatever its
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after endObject. Example: a payload
        // without "transactionAmount" throws Util.missingProperty for that field.
        return CardTransactions.ReplenishmentDefaultType(
            typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
            transactionAmount = transactionAmount ?: throw Util.missingProperty(
                "transactionAmount",
                "transactionAmount",
                reader
            ),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            currency = currency,
            reserveId = reserveId

        ).apply {
            // Each property is overwritten only when its key appeared in the JSON.
            if (illustrationSet) {
                this.illustration = illustration
            }
            if (titleSet) {
                this.title = title
            }
            if (descriptionSet) {
                this.description = description
            }
            if (usedWatSet) {
                this.usedWat = usedWat
            }
            if (locationSet) {
                this.location = location
            }
            if (additionalIllustrationSet) {
                this.additionalIllustration = additionalIllustration
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CardTransactions.ReplenishmentDefaultType?
    ) {
        // Null values are refused here. A nullable field of this type needs the adapter wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written on each call. Null-valued entries are kept or dropped according to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        typeIdAdapter.toJson(writer, value.typeId)
        writer.name("transactionAmount")
        transactionAmountAdapter.toJson(writer, value.transactionAmount)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("reservationId")
        reserveIdAdapter.toJson(writer, value.reserveId)
        writer.name("illustration")
        illustrationAdapter.toJson(writer, value.illustration)
        writer.name("title")
        illustrationAdapter.toJson(writer, value.title)
        writer.name("description")
        illustrationAdapter.toJson(writer, value.description)
        writer.name("usedWat")
        usedWatAdapter.toJson(writer, value.usedWat)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("additionalIllustration")
        illustrationAdapter.toJson(writer, value.additionalIllustration)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 63 is the exact length: 21 for "GeneratedJsonAdapter(", 41 for the type
        // name and 1 for ')'.
        return buildString(63) {
            append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentDefaultType")
                .append(')')
        }
    }
}
