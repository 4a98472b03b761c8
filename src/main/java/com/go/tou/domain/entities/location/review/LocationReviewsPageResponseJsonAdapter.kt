/*
 * Reads and writes one page of location reviews as a JSON object with the keys totalPages, size,
 * last and content, using Moshi delegate adapters created once when the adapter is built. fromJson
 * routes each key through the options table, skips unknown keys and builds the page only after the
 * object closes. Key order therefore does not matter, and a repeated key keeps its last value.
 * toJson writes the four keys in a fixed order.
 */
package com.go.tou.domain.entities.location.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationReviewsPageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationReviewsPageResponse>() {

    /**
     * selectName returns a key's position in this list, so this order must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalPages", "size", "last", "content")

    /**
     * One delegate serves both totalPages and size.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "totalPages")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "last")

    private val nullableListOfLocationReviewsResponseAdapter =
        moshi.adapter<List<LocationReviewsResponse>>(
            Types.newParameterizedType(
                List::class.java,
                LocationReviewsResponse::class.java
            ),
            emptySet(),
            "content"
        )

    override fun fromJson(reader: JsonReader): LocationReviewsPageResponse {
        // Each field starts null, so after the loop a null means the key never appeared.
        var totalPages: Long? = null
        var size: Long? = null
        var last: Boolean? = null
        var content: List<LocationReviewsResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for a required field fails here with an error naming the field,
                // rather than being treated as missing.
                0 -> totalPages =
                    this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalPages",
                        "totalPages",
                        reader
                    )
                1 -> size =
                    this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "size",
                        "size",
                        reader
                    )
                2 -> last =
                    this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "last",
                        "last",
                        reader
                    )
                3 -> content =
                    nullableListOfLocationReviewsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "content",
                            "content",
                            reader
                        )
                -1 -> {
                    // Skips the unknown name and its whole value, including nested objects or
                    // arrays, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here. For example, an object with totalPages, size and
        // last but no content fails on content.
        return LocationReviewsPageResponse(
            totalPages = totalPages ?: throw Util.missingProperty(
                "totalPages",
                "totalPages",
                reader
            ),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)

        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationReviewsPageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalPages")
        this.longAdapter.toJson(writer, value_.totalPages)
        writer.name("size")
        this.longAdapter.toJson(writer, value_.size)
        writer.name("last")
        this.booleanAdapter.toJson(writer, value_.last)
        writer.name("content")
        nullableListOfLocationReviewsResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 49 is the exact length: 21 characters of prefix, 27 of class name and 1 closing
        // parenthesis.
        return buildString(capacity = 49) {
            append("GeneratedJsonAdapter(").append("LocationReviewsPageResponse")
            append(')')
        }
    }
}
