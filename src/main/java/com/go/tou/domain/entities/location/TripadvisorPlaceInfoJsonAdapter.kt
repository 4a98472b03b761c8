/*
 * Reads and writes TripadvisorPlaceInfo as a JSON object. fromJson walks the keys in any order and
 * collects each value into a nullable local. After the object closes, it rejects any required
 * value that is absent. toJson always emits all nine keys in a fixed order. Four delegate
 * adapters, obtained once from the Moshi instance, do the per-value work, and two of them are
 * shared across several same-typed properties.
 */
package com.go.tou.domain.entities.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TripadvisorPlaceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripadvisorPlaceInfo>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson. For
     * example, "address" yields 4, so reordering this list would misroute values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationId",
            "numberOfReviews", "ratingImageUrl", "name", "address", "locationString",
            "categoryName", "webUrl", "imageUrl")

    private val locationIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "locationId")

    private val numberOfReviewsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "numberOfReviews")

    /**
     * Shared by every nullable String property: ratingImageUrl, locationString, webUrl and
     * imageUrl.
     */
    private val ratingImageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ratingImageUrl")

    /**
     * Also used for address and categoryName, which, like name, are non-null Strings.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): TripadvisorPlaceInfo {
        // Null here means "not seen yet", which lets the post-loop checks tell a missing key apart
        // from one that was present.
        var locationId: Long? = null
        var numberOfReviews: Int? = null
        var ratingImageUrl: String? = null
        var name: String? = null
        var address: String? = null
        var locationString: String? = null
        var categoryName: String? = null
        var webUrl: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull. This is
                // a different error from the missingProperty raised after the loop when the key
                // never appears. If a key repeats, the later value overwrites the earlier one.
                0 -> locationId = locationIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("locationId", "locationId", reader)
                1 -> numberOfReviews = numberOfReviewsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("numberOfReviews", "numberOfReviews",
                reader)
                // Nullable properties accept JSON null or absence without error.
                2 -> ratingImageUrl = ratingImageUrlAdapter.fromJson(reader)
                3 -> name = nameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                4 -> address = nameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("address", "address", reader)
                5 -> locationString = ratingImageUrlAdapter.fromJson(reader)
                6 -> categoryName = nameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("categoryName", "categoryName", reader)
                7 -> webUrl = ratingImageUrlAdapter.fromJson(reader)
                8 -> imageUrl = ratingImageUrlAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options, for example "foo", are skipped with their whole value,
                    // so extra fields from the server don't break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // locationId, numberOfReviews, name, address and categoryName must have been set by now.
        // The nullable ones pass through as null if they were absent.
        return TripadvisorPlaceInfo(
                locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
                numberOfReviews = numberOfReviews ?: throw Util.missingProperty("numberOfReviews", "numberOfReviews", reader),
                ratingImageUrl = ratingImageUrl,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                locationString = locationString,
                categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
                webUrl = webUrl,
                imageUrl = imageUrl)
    }

    /**
     * A null value is refused instead of being written. The message points to nullSafe(), which
     * wraps this adapter to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: TripadvisorPlaceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationId")
        locationIdAdapter.toJson(writer, value_.locationId)
        writer.name("numberOfReviews")
        numberOfReviewsAdapter.toJson(writer, value_.numberOfReviews)
        writer.name("ratingImageUrl")
        ratingImageUrlAdapter.toJson(writer, value_.ratingImageUrl)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("address")
        nameAdapter.toJson(writer, value_.address)
        writer.name("locationString")
        ratingImageUrlAdapter.toJson(writer, value_.locationString)
        writer.name("categoryName")
        nameAdapter.toJson(writer, value_.categoryName)
        writer.name("webUrl")
        ratingImageUrlAdapter.toJson(writer, value_.webUrl)
        writer.name("imageUrl")
        ratingImageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    /**
     * Gives a readable adapter name in Moshi error messages and logs.
     */
    override fun toString(): String {
        return StringBuilder(42)
                .append("GeneratedJsonAdapter(").append("TripadvisorPlaceInfo")
                .append(')')
                .toString()
    }
}
