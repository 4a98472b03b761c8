/*
 * Converts ChargeDetailsDTO to and from a JSON object using Moshi's streaming reader and writer.
 * Each field has its own delegate adapter, taken from the Moshi instance when the adapter is
 * constructed. fromJson matches key names against a prebuilt Options table and collects the values
 * in local nullable variables. It builds the DTO only after the object closes. toJson writes the
 * four fields in a fixed order.
 */
package com.go.tou.domain.entities.reservations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargeDetailsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeDetailsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("usedKWh", "usedUnits",
            "currencyId", "durationInMillis")

    private val usedKWhAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf(),
            "usedKWh")

    /**
     * The boxed type lets this adapter return null for a JSON null, unlike the primitive Double
     * used for usedKWh.
     */
    private val usedUnitsAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType, setOf(), "usedUnits")

    private val currencyIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            setOf(), "currencyId")

    private val durationInMillisAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            setOf(), "durationInMillis")

    override fun fromJson(reader: JsonReader): ChargeDetailsDTO {
        reader.beginObject()
        var usedKWh: Double? = null
        var usedUnits: Double? = null
        var currencyId: Long? = null
        var durationInMillis: Long? = null
        while (reader.hasNext()) {
            // selectName returns an index into options, so 0 to 3 follow the order of the names
            // listed there; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here with unexpectedNull, while a key
                // that never appears is caught later by missingProperty.
                0 -> usedKWh = usedKWhAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedKWh",
                        "usedKWh", reader)
                1 -> usedUnits = usedUnitsAdapter.fromJson(reader)
                2 -> currencyId = currencyIdAdapter.fromJson(reader)
                3 -> durationInMillis = durationInMillisAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("durationInMillis", "durationInMillis", reader)
                -1 -> {
                    // An unknown key is consumed together with its value, so the loop can move on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject; for example, {"usedKWh":3.2} throws
        // missingProperty for durationInMillis.
        return ChargeDetailsDTO(
                usedKWh = usedKWh ?: throw Util.missingProperty("usedKWh", "usedKWh", reader),
                usedUnits = usedUnits,
                currencyId = currencyId,
                durationInMillis = durationInMillis ?: throw Util.missingProperty("durationInMillis", "durationInMillis", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChargeDetailsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usedKWh")
        usedKWhAdapter.toJson(writer, value_.usedKWh)
        writer.name("usedUnits")
        // Nullable fields still go through their boxed adapters when null; whether the name is
        // kept then depends on the writer's serializeNulls setting.
        usedUnitsAdapter.toJson(writer, value_.usedUnits)
        writer.name("currencyId")
        currencyIdAdapter.toJson(writer, value_.currencyId)
        writer.name("durationInMillis")
        durationInMillisAdapter.toJson(writer, value_.durationInMillis)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChargeDetailsDTO)"
}
