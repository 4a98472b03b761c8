/*
 * Converts MCTariff to and from JSON with Moshi. Each of the three fields goes through its own
 * adapter, which the constructor looks up once from the given Moshi instance. fromJson matches
 * keys by position in a fixed option list, skips keys it does not know and leaves absent fields
 * null. toJson writes all three keys in a fixed order.
 */
package com.go.tou.presentation.map.btlocation.mc2

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import tariff.TariffUnit

@Suppress("unused")
class MCTariffJsonAdapter(moshi: Moshi): JsonAdapter<MCTariff>() {
    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering them means changing the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("minMaxTariff", "currency", "referenceUnit")

    private val minMaxTariffAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "minMaxTariff")
    private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
        emptySet(), "currency")
    private val referenceUnitAdapter: JsonAdapter<TariffUnit?> = moshi.adapter(TariffUnit::class.java,
        emptySet(), "referenceUnit")

    override fun fromJson(reader: JsonReader): MCTariff {
        var minMaxTariff: String? = null
        var currency: Currency? = null
        var referenceUnit: TariffUnit? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that key and its value
            // are skipped, so extra fields do not fail the parse. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> minMaxTariff = minMaxTariffAdapter.fromJson(reader)
                1 -> currency = currencyAdapter.fromJson(reader)
                2 -> referenceUnit = referenceUnitAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MCTariff(minMaxTariff, currency, referenceUnit)
    }

    override fun toJson(writer: JsonWriter, value: MCTariff?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minMaxTariff")
        minMaxTariffAdapter.toJson(writer, value.minMaxTariff)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("referenceUnit")
        referenceUnitAdapter.toJson(writer, value.referenceUnit)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("MCTariff").append(')')
        }
    }
}
