/*
 * Converts TALocationDTO to and from JSON with Moshi by matching each snake_case key to one
 * constructor property. The constructor fetches one delegate adapter per value type from the Moshi
 * instance, and fromJson and toJson share those adapters for every field of that type. fromJson
 * gathers values into locals while streaming through the object, then builds the DTO once at the
 * end; toJson writes all fourteen keys in a fixed order.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TALocationDTOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TALocationDTO>() {
    /**
     * Each name's position is the index selectName returns below, so reordering this list means
     * renumbering the when branches; for example, "rating" is index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location_id", "name", "distance",
            "address_obj", "latitude", "longitude", "rating", "web_url", "image_url", "rating_image_url",
            "see_all_photos", "category", "num_reviews", "error")

    /**
     * One string adapter serves every String field; in the same way, floatAdapter serves distance
     * and rating, and doubleAdapter serves latitude and longitude.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "locationId")

    private val floatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "distance")

    private val taAddressDTONullableAdapter: JsonAdapter<TAAddressDTO?> =
            moshi.adapter(TAAddressDTO::class.java, emptySet(), "addressObj")

    private val doubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val taCategoryDTONullableAdapter: JsonAdapter<TACategoryDTO?> =
            moshi.adapter(TACategoryDTO::class.java, emptySet(), "category")

    private val taErrorDTONullableAdapter: JsonAdapter<TAErrorDTO?> =
            moshi.adapter(TAErrorDTO::class.java, emptySet(), "error")

    public override fun fromJson(reader: JsonReader): TALocationDTO {
        // Keys absent from the JSON leave these locals null, which every constructor parameter
        // accepts.
        var locationId: String? = null
        var name: String? = null
        var distance: Float? = null
        var addressObj: TAAddressDTO? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var rating: Float? = null
        var webUrl: String? = null
        var imageUrl: String? = null
        var ratingImageUrl: String? = null
        var seeAllPhotos: String? = null
        var category: TACategoryDTO? = null
        var numReviews: String? = null
        var error: TAErrorDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options; a key repeated in the object
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> locationId = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> distance = floatAdapter.fromJson(reader)
                3 -> addressObj = taAddressDTONullableAdapter.fromJson(reader)
                4 -> latitude = doubleAdapter.fromJson(reader)
                5 -> longitude = doubleAdapter.fromJson(reader)
                6 -> rating = floatAdapter.fromJson(reader)
                7 -> webUrl = stringAdapter.fromJson(reader)
                8 -> imageUrl = stringAdapter.fromJson(reader)
                9 -> ratingImageUrl = stringAdapter.fromJson(reader)
                10 -> seeAllPhotos = stringAdapter.fromJson(reader)
                11 -> category = taCategoryDTONullableAdapter.fromJson(reader)
                12 -> numReviews = stringAdapter.fromJson(reader)
                13 -> error = taErrorDTONullableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a nested object or array whole, so unknown structures
                    // do not disturb the loop.
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader leaves this object before the caller reads
        // on.
        reader.endObject()
        return TALocationDTO(
                locationId = locationId,
                name = name,
                distance = distance,
                addressObj = addressObj,
                latitude = latitude,
                longitude = longitude,
                rating = rating,
                webUrl = webUrl,
                imageUrl = imageUrl,
                ratingImageUrl = ratingImageUrl,
                seeAllPhotos = seeAllPhotos,
                category = category,
                numReviews = numReviews,
                error = error
        )
    }

    /**
     * A null DTO is rejected instead of written; callers that may hold null must wrap this adapter
     * with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value: TALocationDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null; whether a null member appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("location_id")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("distance")
        floatAdapter.toJson(writer, value.distance)
        writer.name("address_obj")
        taAddressDTONullableAdapter.toJson(writer, value.addressObj)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("rating")
        floatAdapter.toJson(writer, value.rating)
        writer.name("web_url")
        stringAdapter.toJson(writer, value.webUrl)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("rating_image_url")
        stringAdapter.toJson(writer, value.ratingImageUrl)
        writer.name("see_all_photos")
        stringAdapter.toJson(writer, value.seeAllPhotos)
        writer.name("category")
        taCategoryDTONullableAdapter.toJson(writer, value.category)
        writer.name("num_reviews")
        stringAdapter.toJson(writer, value.numReviews)
        writer.name("error")
        taErrorDTONullableAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * The builder capacity of 35 matches the result exactly: 21 characters for
     * "GeneratedJsonAdapter(", 13 for "TALocationDTO" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TALocationDTO").append(')') }
}
