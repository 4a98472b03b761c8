/*
 * Converts DistanceElementResponseBody to and from a JSON object with Moshi, using a String
 * adapter for text and a Long adapter for value. fromJson reads both keys in any order into locals
 * and skips unknown keys. After the object closes, it fails with a JsonDataException if either key
 * is missing. A JSON null for either fails as soon as it is read. toJson writes text and then
 * value, and it rejects a null body.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DistanceElementResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DistanceElementResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val valueAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "value")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DistanceElementResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): DistanceElementResponseBody {
        // Both locals stay null until their key is read, so a null left after the loop means that
        // key was absent.
        var text: String? = null
        var value_: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                // Errors from this branch and from the missing check below name the property
                // value__ and the JSON key value.
                1 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DistanceElementResponseBody(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * value_ is the body being written, so it shadows nothing inside the class. It must not be
     * null, since the check below throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DistanceElementResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
