/*
 * Converts TAErrorDTO to and from a JSON object with the required keys code and message. fromJson
 * stores each value in a nullable local variable while scanning and skips unknown keys. After the
 * object closes, it throws if either key never appeared. toJson rejects a null object and writes
 * code and then message.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TAErrorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TAErrorDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TAErrorDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TAErrorDTO {
        // Nullable locals let a missing key be told apart from a real value, because neither field
        // has a default to fall back on.
        var codeValue: Int? = null
        var messageValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for either key throws unexpectedNull during the scan
                    // instead of being treated as missing.
                    codeValue = codeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)
                }

                1 -> {
                    messageValue = messageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()

        // Code is checked before message, so {} reports a missing code first; {"code":404} reports
        // a missing message.
        return TAErrorDTO(
        codeValue ?: throw Util.missingProperty("code", "code", reader),

        messageValue ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TAErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("code")
        codeAdapter.toJson(writer, value_.code)

        writer.name("message")
        messageAdapter.toJson(writer, value_.message)

        writer.endObject()
    }
}
