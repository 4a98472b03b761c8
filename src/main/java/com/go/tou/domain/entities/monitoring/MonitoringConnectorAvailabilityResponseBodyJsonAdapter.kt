/*
 * Converts between JSON objects and MonitoringConnectorAvailabilityResponseBody with Moshi. Three
 * Long fields, "id", "available" and "all", all go through one shared Long adapter. fromJson
 * records each field as it appears, skips unknown keys and rejects explicit nulls. It then fails
 * if any field is still missing once the object closes. toJson writes the same three fields in a
 * fixed order and refuses a null body.
 */
package com.go.tou.domain.entities.monitoring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MonitoringConnectorAvailabilityResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonitoringConnectorAvailabilityResponseBody>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0, 1 and 2 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "available", "all")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    public override fun fromJson(reader: JsonReader): MonitoringConnectorAvailabilityResponseBody {
        // Each local stays null until its key is read, which lets the final step tell a missing
        // field from a present one; if a key repeats, its last value wins.
        var id: Long? = null
        var available: Long? = null
        var all: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a field throws here instead of leaving the local null.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> available = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("available", "available", reader)
                2 -> all = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("all", "all",
                        reader)
                -1 -> {
                    // An unmatched key yields -1, and both the name and its value are skipped so
                    // the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":5,"available":2} reaches here with all still null and throws
        // missingProperty for "all".
        return MonitoringConnectorAvailabilityResponseBody(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                available = available ?: throw Util.missingProperty("available", "available",
                        reader),
                all = all ?: throw Util.missingProperty("all", "all", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: MonitoringConnectorAvailabilityResponseBody?) {
        // Nullable writing is left to a nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("available")
        this.longAdapter.toJson(writer, value_.available)
        writer.name("all")
        this.longAdapter.toJson(writer, value_.all)
        writer.endObject()
    }

    /**
     * The 65 is only the builder's initial capacity.
     */
    public override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("MonitoringConnectorAvailabilityResponseBody").append(')') }
}
