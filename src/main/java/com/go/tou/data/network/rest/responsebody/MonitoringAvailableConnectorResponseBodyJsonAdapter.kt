/*
 * Converts MonitoringAvailableConnectorResponseBody to and from JSON with Moshi. fromJson walks
 * the object's keys, matches each against a fixed option list and hands its value to a Long or
 * String adapter obtained from the Moshi instance at construction. Unknown keys are skipped. Both
 * keys must appear with non-null values, otherwise fromJson throws the error built by Util.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class MonitoringAvailableConnectorResponseBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<MonitoringAvailableConnectorResponseBody>() {
    /**
     * The position in this list is what selectName returns, so the order must match the when
     * branches in fromJson: 0 is id, 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): MonitoringAvailableConnectorResponseBody {
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for id throws here at once rather than at the missing-property check
                // after the loop.
                0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // selectName gave -1, so the key is neither id nor name; both the name and its
                    // value are consumed so the reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null, which is reported as a missing property; for
        // example {"id":5} fails on name.
        return MonitoringAvailableConnectorResponseBody(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MonitoringAvailableConnectorResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always holds both keys, in the order id, name.
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("MonitoringAvailableConnectorResponseBody").append(')')
    }
}
