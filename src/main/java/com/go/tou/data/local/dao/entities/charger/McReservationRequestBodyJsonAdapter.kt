/*
 * Converts McReservationRequestBody to and from a JSON object with Moshi. The constructor builds a
 * name lookup table and two delegate adapters once, and both directions reuse them. fromJson reads
 * the fields in whatever order they arrive, passes each known name to its delegate and stores the
 * result in a local, then builds the body only after the object closes. toJson writes the four
 * fields in a fixed order. A JSON null for a field, a missing field, or a null value passed to
 * toJson all throw instead of producing a partial body.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class McReservationRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<McReservationRequestBody>() {
    /**
     * selectName returns a name's index in this list, 0 to 3, and the when branches in fromJson
     * depend on that order; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationId", "startReserve",
            "endReserve", "chargers")

    /**
     * The primitive long adapter is shared by locationId, startReserve and endReserve; the last
     * argument only names the property in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "locationId")

    /**
     * Chargers use boxed Long elements because a generic List cannot hold primitives.
     */
    private val listAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "chargers")

    override fun fromJson(reader: JsonReader): McReservationRequestBody {
        var locationId: Long? = null
        var startReserve: Long? = null
        var endReserve: Long? = null
        var chargers: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
                        "locationId", reader)
                1 -> startReserve = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startReserve",
                        "startReserve", reader)
                2 -> endReserve = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endReserve",
                        "endReserve", reader)
                3 -> chargers = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargers", "chargers", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets a payload with extra fields still
                    // parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local is still null if its name never appeared:
        // {"locationId":1,"startReserve":2,"endReserve":3} leaves chargers null, so
        // missingProperty throws for chargers.
        return McReservationRequestBody(locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
                startReserve ?: throw Util.missingProperty("startReserve", "startReserve", reader),
                endReserve ?: throw Util.missingProperty("endReserve", "endReserve", reader),
                chargers ?: throw Util.missingProperty("chargers", "chargers", reader))
    }

    override fun toJson(writer: JsonWriter, value_: McReservationRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationId")
        longAdapter.toJson(writer, value_.locationId)
        writer.name("startReserve")
        longAdapter.toJson(writer, value_.startReserve)
        writer.name("endReserve")
        longAdapter.toJson(writer, value_.endReserve)
        writer.name("chargers")
        listAdapter.toJson(writer, value_.chargers)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("McReservationRequestBody").append(')')
    }
}
