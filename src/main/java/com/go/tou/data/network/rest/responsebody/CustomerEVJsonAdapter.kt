/*
 * Reads and writes CustomerEV as a JSON object through Moshi, with one String adapter per field.
 * fromJson gathers the values by key into locals and skips unknown keys. After the object closes,
 * evName is required, while imageUrl may stay null whether its key was absent or explicitly null.
 * toJson writes both keys, so a null imageUrl comes out as a JSON null.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerEVJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerEV>() {
    /**
     * selectName returns these positions: evName is 0 and imageUrl is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("evName", "imageUrl")

    private val evNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "evName")

    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "imageUrl")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CustomerEV").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerEV {
        var evName: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for evName fails here with a JsonDataException naming the field,
                // before the object is built.
                0 -> evName = evNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evName",
                        "evName", reader)
                // This branch has no null check, so an explicit null is stored the same way as an
                // absent key.
                1 -> imageUrl = imageUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerEV(
                evName = evName ?: throw Util.missingProperty("evName", "evName", reader),
                imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerEV?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evName")
        evNameAdapter.toJson(writer, value_.evName)
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
