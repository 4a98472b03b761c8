/*
 * Converts LocationCategory to and from a JSON object using Moshi. Reading matches each key by its
 * index in options and hands the value to a Long adapter or to a single String adapter shared by
 * both text fields. The object is built only after the closing brace, once all three keys have
 * been seen. Writing emits the keys in a fixed order. Both value adapters are fetched from Moshi
 * once, at construction.
 */
package com.go.tou.presentation.map.btlocation.shortLocation.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<LocationCategory>() {

    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "typeName",
        "imageUrl",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "typeName",
    )

    override fun fromJson(reader: JsonReader): LocationCategory {
        reader.beginObject()

        var id: Long? = null
        var typeName: String? = null
        var imageUrl: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value. A JSON null for any known key throws
            // unexpectedNull instead of being stored.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }

                1 -> {
                    typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "typeName",
                        "typeName",
                        reader,
                    )
                }

                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "imageUrl",
                        reader,
                    )
                }

                -1 -> {
                    // An unknown key gives -1, and both its name and its value are skipped, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An absent key throws missingProperty. For example, {"id":1,"typeName":"x"} fails on
        // imageUrl.
        return LocationCategory(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            typeName = typeName ?: throw Util.missingProperty(
                "typeName",
                "typeName",
                reader,
            ),
            imageUrl = imageUrl ?: throw Util.missingProperty(
                "imageUrl",
                "imageUrl",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationCategory?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the result: 21 + 16 + 1 characters.
     */
    override fun toString(): String {
        return buildString(
            capacity = 38,
        ) {
            append("GeneratedJsonAdapter(")
                .append("LocationCategory")
                .append(')')
        }
    }
}
