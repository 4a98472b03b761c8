/*
 * Reads and writes CardTransactions.ReplenishmentLiqPayType as a JSON object. The constructor
 * builds one delegate adapter per value type from the given Moshi instance. fromJson routes each
 * key through the options table into local variables, then creates the object from the four
 * constructor values and sets the remaining properties. toJson emits the same keys in the same
 * order, so the object's output can be read back by fromJson.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentLiqPayTypeJsonAdapter(moshi: Moshi) : JsonAdapter<CardTransactions.ReplenishmentLiqPayType>() {

    /**
     * selectName returns the index of a key in this list, and the when in fromJson relies on these
     * exact positions: 0 for "id", 3 for "currency", 9 for "reserveId". Changing the order without
     * updating the branches sends values to the wrong properties.
     */
    private val options =
        JsonReader.Options.of("id", "transactionAmount", "date", "currency", "title", "description", "illustration", "usedWat", "location", "reserveId", "additionalIllustration")
    private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "typeId")
    private val transactionAmountAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "transactionAmount")
    private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "date")
    private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java, emptySet(), "currency")
    /**
     * A single nullable Int adapter serves all four Int properties: title, description,
     * illustration and additionalIllustration.
     */
    private val titleAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "title")
    private val usedWatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "usedWat")
    private val locationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "location")
    /**
     * Boxed Long adapter, so reserveId may be read and written as null, unlike typeId above.
     */
    private val reserveIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "reserveId")

    override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentLiqPayType {
        // The required values start as null, and their presence is checked only once the whole
        // object has been read.
        var typeId: Long? = null
        var transactionAmount: Float? = null
        var date: LocalDateTime? = null
        var currency: Currency? = null
        var title: Int? = null
        // The Set flags separate a key that is missing from one given as null. Only keys that
        // appeared are assigned after construction.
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
                // If "id" is given with a null value, this throws right away, before the rest of
                // the object is read.
                0 -> typeId = typeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "id", reader)
                1 -> transactionAmount =
                    transactionAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
                2 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                // No Set flag is needed for currency, because the constructor receives it directly
                // and null is an allowed value.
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
                    // Unknown keys are dropped together with their values, however deeply nested,
                    // and reading resumes with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order: if both "id" and "date" are missing, the error
        // names typeId, because it is checked first.
        return CardTransactions.ReplenishmentLiqPayType(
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
            // Guarded assignments leave a property's constructor value in place when its key was
            // absent. For example, omitting "usedWat" leaves usedWat untouched, while "usedWat":
            // null sets it to null.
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

    override fun toJson(writer: JsonWriter, value_: CardTransactions.ReplenishmentLiqPayType?) {
        if (value_ == null) {
            // Null input is refused here; to write a nullable value, wrap the adapter with
            // nullSafe(), which handles null before this method is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // typeId is written back under "id" to match the key fromJson expects. Nullable properties
        // are always passed on, and the writer's serializeNulls setting decides whether null
        // entries are emitted.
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
        // 62 is only the builder's starting capacity, not a limit on the length of the text.
        return buildString(62) {
            append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentLiqPayType").append(')')
        }
    }
}
