/*
 * Converts a DowntimeMinMaxTariff to and from a JSON object with the keys minMaxTariff, currency
 * and referenceUnit. Each value is handled by an adapter fetched once from the Moshi instance when
 * this adapter is built. fromJson collects the values into nullable locals and builds the object
 * only after the closing brace, requiring all three. toJson writes the same keys in the same fixed
 * order.
 */
package com.go.tou.domain.entities.reservations

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tariff.TariffUnit

class DowntimeMinMaxTariffJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DowntimeMinMaxTariff>() {
    /**
     * Key order here sets the indices 0, 1 and 2 that selectName returns and fromJson switches on,
     * so reordering this list without the when branches would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minMaxTariff", "currency", "referenceUnit")

    /**
     * The delegate adapters are resolved once per adapter instance, and every fromJson and toJson
     * call reuses them.
     */
    private val minMaxTariffAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "minMaxTariff",
        )

    private val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter(
            Currency::class.java,
            emptySet(),
            "currency",
        )

    private val referenceUnitAdapter: JsonAdapter<TariffUnit> =
        moshi.adapter(
            TariffUnit::class.java,
            emptySet(),
            "referenceUnit",
        )

    override fun toString(): String = "GeneratedJsonAdapter(DowntimeMinMaxTariff)"

    /**
     * All three properties are required. An explicit JSON null throws at once through
     * unexpectedNull, while an absent key throws through missingProperty once the object has been
     * read. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): DowntimeMinMaxTariff {
        var minMaxTariff: String? = null
        var currency: Currency? = null
        var referenceUnit: TariffUnit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    minMaxTariff =
                        this.minMaxTariffAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minMaxTariff", "minMaxTariff", reader)

                1 ->
                    currency =
                        this.currencyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "currency",
                                "currency",
                                reader,
                            )

                2 ->
                    referenceUnit =
                        this.referenceUnitAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "referenceUnit",
                                "referenceUnit",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject, so a missing-key error is raised with the reader
        // already past the closing brace.
        return DowntimeMinMaxTariff(
            minMaxTariff = minMaxTariff ?: throw Util.missingProperty("minMaxTariff", "minMaxTariff", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            referenceUnit = referenceUnit ?: throw Util.missingProperty("referenceUnit", "referenceUnit", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DowntimeMinMaxTariff?,
    ) {
        // This method writes only non-null values; an adapter wrapped with nullSafe() deals with
        // null before this code runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, for example
        // {"minMaxTariff":…,"currency":…,"referenceUnit":…}. The JSON form of the currency and
        // unit is left to their own adapters.
        writer.beginObject()
        writer.name("minMaxTariff")
        this.minMaxTariffAdapter.toJson(writer, value_.minMaxTariff)
        writer.name("currency")
        this.currencyAdapter.toJson(writer, value_.currency)
        writer.name("referenceUnit")
        this.referenceUnitAdapter.toJson(writer, value_.referenceUnit)
        writer.endObject()
    }
}
