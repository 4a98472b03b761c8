/*
 * Converts ReservationPriceBody to and from a JSON object with Moshi in the same way as the
 * request adapter, but for a single charger. fromJson collects the three long fields into nullable
 * locals as their names arrive in any order, skips unknown names, and builds the body only once
 * the object closes. toJson writes chargerId, startReserve and endReserve in that order. A JSON
 * null, an absent field or a null value given to toJson all raise an exception.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationPriceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationPriceBody>() {
    /**
     * Indexes 0 to 2 here must match the when branches in fromJson; unlisted names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chargerId", "startReserve",
            "endReserve")

    /**
     * One primitive long adapter serves all three fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "chargerId")

    override fun fromJson(reader: JsonReader): ReservationPriceBody {
        var chargerId: Long? = null
        var startReserve: Long? = null
        var endReserve: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chargerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargerId",
                        "chargerId", reader)
                1 -> startReserve = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startReserve",
                        "startReserve", reader)
                2 -> endReserve = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endReserve",
                        "endReserve", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown fields are dropped whole, name and value, so they never reach a
                    // branch.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"chargerId":7,"endReserve":9} leaves startReserve null, so the second argument throws
        // missingProperty and no body is built.
        return ReservationPriceBody(chargerId ?: throw Util.missingProperty("chargerId", "chargerId", reader),
                startReserve ?: throw Util.missingProperty("startReserve", "startReserve", reader), endReserve ?: throw Util.missingProperty("endReserve", "endReserve", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ReservationPriceBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargerId")
        longAdapter.toJson(writer, value_.chargerId)
        writer.name("startReserve")
        longAdapter.toJson(writer, value_.startReserve)
        writer.name("endReserve")
        longAdapter.toJson(writer, value_.endReserve)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReservationPriceBody").append(')')
    }
}
