/*
 * Reads and writes EstimatedKwCost as a JSON object with Moshi, passing kWh and cost through one
 * boxed Float adapter and currency through a String adapter. Every field is optional: an absent
 * key and a JSON null both leave the field null. Keys outside the options table are skipped.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SYNTHETIC_BINDING_ANNOTATIONS_WILL_BE_PROPAGATED_TO_THE_PROPERTY_BY_DEFAULT")class EstimatedKwCostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstimatedKwCost>() {
    /**
     * The indexes 0 to 2 returned by selectName pick the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kWh", "cost", "currency")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "kWh")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    override fun fromJson(reader: JsonReader): EstimatedKwCost {
        var kWh: Float? = null
        var cost: Float? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> kWh = floatAdapter.fromJson(reader)
                1 -> cost = floatAdapter.fromJson(reader)
                2 -> currency = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EstimatedKwCost(
                kWh = kWh,
                cost = cost,
                currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value: EstimatedKwCost?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go through the nullable adapters, so whether their keys appear depends on
        // the writer's null handling.
        writer.beginObject()
        writer.name("kWh")
        floatAdapter.toJson(writer, value.kWh)
        writer.name("cost")
        floatAdapter.toJson(writer, value.cost)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    /**
     * Capacity 37 is the label's exact length: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EstimatedKwCost").append(')') }
}
