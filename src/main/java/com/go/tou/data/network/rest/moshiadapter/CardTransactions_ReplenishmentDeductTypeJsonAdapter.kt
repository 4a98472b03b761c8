/*
 * Converts a card replenishment/deduction transaction between JSON and
 * CardTransactions.ReplenishmentDeductType for Moshi. The options table maps each JSON key to an
 * index, and fromJson dispatches on that index to one of several typed child adapters held in
 * fields. The values are collected in locals, the required ones are checked after the object
 * closes, and then the object is built. Title, description, illustration, additionalIllustration
 * and reserveId are assigned after construction, and only when their key was present. toJson
 * writes the same keys, so its output reads back through fromJson.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentDeductTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardTransactions.ReplenishmentDeductType>() {
    /**
     * The positions in this list are the indices returned by selectName and matched in fromJson's
     * when branches, so a key added or moved here needs the matching branch renumbered. Example:
     * "usedWat" is at index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "transactionAmount", "date", "usedWat", "location", "currency", "title",
        "description", "illustration", "additionalIllustration", "reserveId"
    )

    /**
     * The Kotlin property typeId is read from and written to the JSON key "id".
     */
    private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "typeId"
    )

    private val transactionAmountAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "transactionAmount")

    private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
        emptySet(), "date")

    /**
     * Boxed types (javaObjectType) are used for the nullable fields so that a null result can be
     * held, unlike the primitive Long and Float adapters used for required fields.
     */
    private val usedWatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "usedWat")

    private val locationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "location")

    private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
        emptySet(), "currency")

    /**
     * This one Int? adapter also serves description, illustration and additionalIllustration.
     */
    private val titleAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "title")

    private val reserveIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "reserveId")

    /**
     * If a key appears twice, the later value overwrites the earlier one in its local.
     */
    override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentDeductType {
        reader.beginObject()
        var typeId: Long? = null
        var transactionAmount: Float? = null
        var date: LocalDateTime? = null
        var usedWat: Float? = null
        var location: String? = null
        var currency: Currency? = null
        var title: Int? = null
        var description: Int? = null
        var illustration: Int? = null
        var additionalIllustration: Int? = null
        var reserveId: Long? = null
        // These flags tell an absent key apart from an explicit null, so that a missing key leaves
        // the property's default in place.
        var titleSet: Boolean = false
        var descriptionSet: Boolean = false
        var illustrationSet: Boolean = false
        var additionalIllustrationSet: Boolean = false
        var reserveIdSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields, a null result from the adapter throws Util.unexpectedNull.
                // An absent key is caught later by Util.missingProperty.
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
                // Optional constructor fields simply keep null when their key is null or absent.
                3 -> usedWat = usedWatAdapter.fromJson(reader)
                4 -> location = locationAdapter.fromJson(reader)
                5 -> currency = currencyAdapter.fromJson(reader)
                6 -> {
                    title = titleAdapter.fromJson(reader)
                    titleSet = true
                }
                7 -> {
                    description = titleAdapter.fromJson(reader)
                    descriptionSet = true
                }
                8 -> {
                    illustration = titleAdapter.fromJson(reader)
                    illustrationSet = true
                }
                9 -> {
                    additionalIllustration = titleAdapter.fromJson(reader)
                    additionalIllustrationSet = true
                }
                10 -> {
                    reserveId = reserveIdAdapter.fromJson(reader)
                    reserveIdSet = true
                }
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested or not, so
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // The elvis throws run only after the whole object has been consumed. Example: a payload
        // without "date" fails here with a missing-property error that names both date and the
        // JSON key.
        return CardTransactions.ReplenishmentDeductType(
            typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
            transactionAmount = transactionAmount ?: throw Util.missingProperty(
                "transactionAmount",
                "transactionAmount",
                reader
            ),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            usedWat = usedWat,
            location = location,
            currency = currency

        ).apply {
            // Only keys that were seen overwrite the properties. An explicit JSON null sets the
            // property to null, while an absent key keeps the default from the class.
            if (titleSet) {
                this.title = title
            }
            if (descriptionSet) {
                this.description = description
            }
            if (illustrationSet) {
                this.illustration = illustration
            }
            if (additionalIllustrationSet) {
                this.additionalIllustration = additionalIllustration
            }
            if (reserveIdSet) {
                this.reserveId = reserveId
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CardTransactions.ReplenishmentDeductType?
    ) {
        // A null value is rejected. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are always emitted. Whether a null value appears in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        typeIdAdapter.toJson(writer, value.typeId)
        writer.name("transactionAmount")
        transactionAmountAdapter.toJson(writer, value.transactionAmount)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("usedWat")
        usedWatAdapter.toJson(writer, value.usedWat)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        titleAdapter.toJson(writer, value.description)
        writer.name("illustration")
        titleAdapter.toJson(writer, value.illustration)
        writer.name("additionalIllustration")
        titleAdapter.toJson(writer, value.additionalIllustration)
        writer.name("reserveId")
        reserveIdAdapter.toJson(writer, value.reserveId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 62 equals the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 40 for the type name and 1 for ')'.
        return buildString(62) {
            append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentDeductType")
                .append(')')
        }
    }
}
