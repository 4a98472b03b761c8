/*
 * Converts SearchResult to and from a JSON object field by field, handing each value to an adapter
 * obtained from Moshi at construction. fromJson collects the fields into nullable locals, checks
 * the required ones, builds the object and then assigns isFromHistory. toJson writes all eight
 * fields, isFromHistory included, so that value survives a round trip even though the constructor
 * does not take it.
 */
package com.go.tou.domain.entities

import enums.LocationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {
    /**
     * The order of these names fixes the indexes matched in fromJson, so reordering them means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationType", "id", "name",
            "address", "approxDistance", "lat", "lng", "isFromHistory")

    private val locationTypeAdapter: JsonAdapter<LocationType> =
        moshi.adapter(LocationType::class.java, emptySet(), "locationType")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val addressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    private val approxDistanceAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "approxDistance")

    /**
     * Shared by lat and lng, which are both non-null doubles.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "lat")

    private val isFromHistoryAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFromHistory")

    override fun fromJson(reader: JsonReader): SearchResult {
        reader.beginObject()
        var locationType: LocationType? = null
        var id: Long? = null
        var name: String? = null
        var address: String? = null
        var approxDistance: Double? = null
        var lat: Double? = null
        var lng: Double? = null
        var isFromHistory: Boolean? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields throw on an explicit JSON null here, and if the key never
                // appears they throw missingProperty when the object is built below.
                0 -> locationType = locationTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("locationType", "locationType", reader)
                1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                // Nullable fields accept null and stay null when the key is absent.
                3 -> address = addressAdapter.fromJson(reader)
                4 -> approxDistance = approxDistanceAdapter.fromJson(reader)
                5 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                        reader)
                6 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng",
                        reader)
                // An explicit null for isFromHistory is rejected, while a missing key leaves the
                // property at false.
                7 -> isFromHistory = isFromHistoryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isFromHistory", "isFromHistory", reader)
                -1 -> {
                    // selectName returns -1 for names not in options, and both the name and its
                    // value, however nested, are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchResult(locationType ?: throw Util.missingProperty("locationType",
                "locationType", reader), id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader), address,
                approxDistance, lat ?: throw Util.missingProperty("lat", "lat", reader),
                lng ?: throw Util.missingProperty("lng", "lng", reader))
                .apply {
                    // Keeps the default when the JSON has no value for it
                    this.isFromHistory = isFromHistory ?: this.isFromHistory
                }
    }

    override fun toJson(writer: JsonWriter, value: SearchResult?) {
        // A null value cannot be written as an object, so callers wanting a JSON null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationType")
        locationTypeAdapter.toJson(writer, value.locationType)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("approxDistance")
        approxDistanceAdapter.toJson(writer, value.approxDistance)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("isFromHistory")
        isFromHistoryAdapter.toJson(writer, value.isFromHistory)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of GeneratedJsonAdapter(SearchResult): 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchResult").append(')')
    }
}
