/*
 * Converts LocationRatingResponse to and from a JSON object with three required keys. fromJson
 * accepts the keys in any order, and a JSON null for any of them fails immediately. It then checks
 * for absent keys only after the object closes. toJson writes the three keys in declaration order.
 */
package com.go.tou.domain.entities.location.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationRatingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationRatingResponse>() {
    /**
     * The index each name returns from selectName drives the when branches in fromJson, so this
     * order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalCount",
            "averageRating", "ratingCounts")

    private val totalCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "totalCount")

    private val averageRatingAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "averageRating")

    /**
     * A parameterized List type is needed so that Moshi resolves an element adapter for
     * ReviewRatingCount instead of treating the entries as untyped values.
     */
    private val ratingCountsAdapter: JsonAdapter<List<ReviewRatingCount>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReviewRatingCount::class.java),
            emptySet(), "ratingCounts")

    /**
     * For example, {"averageRating":4.5,"totalCount":10,"ratingCounts":[]} decodes correctly
     * despite the key order. An empty list is valid, and only a missing or null list fails.
     */
    override fun fromJson(reader: JsonReader): LocationRatingResponse {
        var totalCount: Int? = null
        var averageRating: Float? = null
        var ratingCounts: List<ReviewRatingCount>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCount = totalCountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalCount", "totalCount", reader)
                1 -> averageRating = averageRatingAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("averageRating", "averageRating",
                reader)
                2 -> ratingCounts = ratingCountsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ratingCounts", "ratingCounts", reader)
                -1 -> {
                    // An unknown key and its value, however nested, are consumed so that the loop
                    // can continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty naming the first absent key in the order totalCount,
        // averageRating, ratingCounts, so only one missing key is reported per failure.
        return LocationRatingResponse(
                totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
                averageRating = averageRating ?: throw Util.missingProperty("averageRating", "averageRating", reader),
                ratingCounts = ratingCounts ?: throw Util.missingProperty("ratingCounts", "ratingCounts", reader))
    }

    /**
     * A null value throws, and wrapping with nullSafe() is needed to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LocationRatingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        totalCountAdapter.toJson(writer, value_.totalCount)
        writer.name("averageRating")
        averageRatingAdapter.toJson(writer, value_.averageRating)
        writer.name("ratingCounts")
        ratingCountsAdapter.toJson(writer, value_.ratingCounts)
        writer.endObject()
    }

    /**
     * Identifies the adapter as handling LocationRatingResponse in Moshi diagnostics.
     */
    override fun toString(): String {
        return StringBuilder(44)
                .append("GeneratedJsonAdapter(").append("LocationRatingResponse")
                .append(')')
                .toString()
    }
}
