/*
 * Reads and writes ErrorResponseBody with Moshi's streaming reader and writer. fromJson walks the
 * object once, matching each name against options by index and keeping the value in a local, then
 * builds the body. Every field is nullable, so names that never appear simply stay null. toJson
 * writes all six names in a fixed order and emits JSON null for null fields through the shared
 * adapters. Both paths rely on the options order matching the when branches.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ErrorResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponseBody>() {

    /**
     * selectName returns the index in this list, so 0 is type through 5 is messageLocalized.
     * Reordering it means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "status", "path",
        "message", "detail", "messageLocalized"
    )

    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    /**
     * The boxed Integer class lets this adapter return null for a JSON null status instead of
     * failing.
     */
    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "status"
    )

    override fun fromJson(reader: JsonReader): ErrorResponseBody {
        var type: String? = null
        var status: Int? = null
        var path: String? = null
        var message: String? = null
        var detailString: String? = null
        var messageLocalized: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1 and is skipped together with its value rather than
            // rejected. A repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = stringNullableAdapter.fromJson(reader)
                1 -> status = intNullableAdapter.fromJson(reader)
                2 -> path = stringNullableAdapter.fromJson(reader)
                3 -> message = stringNullableAdapter.fromJson(reader)
                4 -> detailString = stringNullableAdapter.fromJson(reader)
                5 -> messageLocalized = stringNullableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ErrorResponseBody(
            type = type,
            status = status,
            path = path,
            message = message,
            detail = detailString,
            messageLocalized = messageLocalized
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringNullableAdapter.toJson(writer, value.type)
        writer.name("status")
        intNullableAdapter.toJson(writer, value.status)
        writer.name("path")
        stringNullableAdapter.toJson(writer, value.path)
        writer.name("message")
        stringNullableAdapter.toJson(writer, value.message)
        writer.name("detail")
        stringNullableAdapter.toJson(writer, value.detail)
        writer.name("messageLocalized")
        stringNullableAdapter.toJson(writer, value.messageLocalized)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ErrorResponseBody").append(')')
    }
}
