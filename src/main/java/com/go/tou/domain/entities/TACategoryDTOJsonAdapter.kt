/*
 * Reads and writes TACategoryDTO as a JSON object whose only known key is localized_name. Parsing
 * scans every name, keeps the matching value and skips all others. It then insists that the value
 * was seen before building the object. Serializing refuses a null object and emits just that one
 * field.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TACategoryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TACategoryDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("localized_name")

    private val localizedNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "localizedName")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TACategoryDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TACategoryDTO {
        var localizedName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"localized_name":null} throws unexpectedNull right away, while a missing
                    // key is caught only after the loop.
                    localizedName = localizedNameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("localizedName", "localized_name", reader)
                }

                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key, whatever nested structure the unknown value has.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()

        // For example, {"other":1} leaves localizedName null, so this throws missingProperty for
        // localized_name.
        return TACategoryDTO(
            localizedName ?: throw Util.missingProperty("localizedName", "localized_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TACategoryDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("localized_name")
        localizedNameAdapter.toJson(writer, value_.localizedName)

        writer.endObject()
    }
}
