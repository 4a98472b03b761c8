/*
 * Reads and writes ReplenishWalletDTO as a two-key JSON object. fromJson matches each key by its
 * index in options. It skips unknown keys and builds the object once the object ends, throwing if
 * either value is missing or null. toJson writes units and then walletId through primitive float
 * and long adapters.
 */
package com.go.tou.domain.entities.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplenishWalletDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ReplenishWalletDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("units", "walletId")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
        emptySet(), "units")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "walletId")

    override fun fromJson(reader: JsonReader): ReplenishWalletDTO {
        var units: Float? = null
        var walletId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The primitive float adapter narrows a JSON number such as 10.5 to 10.5f; a JSON
                // null throws rather than becoming null.
                0 -> units = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units",
                    "units", reader)
                1 -> walletId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletId",
                    "walletId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so {"units":5} throws missingProperty for walletId.
        return ReplenishWalletDTO(
            units = units ?: throw Util.missingProperty("units", "units", reader),
            walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReplenishWalletDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("units")
        floatAdapter.toJson(writer, value.units)
        writer.name("walletId")
        longAdapter.toJson(writer, value.walletId)
        writer.endObject()
    }

    /**
     * The capacity 40 is exactly the length of GeneratedJsonAdapter(ReplenishWalletDTO): 21 + 18 +
     * 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReplenishWalletDTO").append(')')
    }
}
