/*
 * Reads and writes DistanceLatLng as a JSON object of two numbers with Moshi. fromJson takes the
 * keys in any order, ignores other keys and requires both coordinates, while toJson always writes
 * both and refuses a null value.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DistanceLatLngJsonAdapter(moshi: Moshi) : JsonAdapter<DistanceLatLng>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * Looked up by the primitive double class; the same adapter serves both coordinates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): DistanceLatLng {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            // Index 0 is latitude and 1 is longitude, following the order in options, while -1 is
            // any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null. Latitude is checked first, so an object
        // missing both reports latitude.
        if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader)
        } else if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader)
        }
        return DistanceLatLng(latitude, longitude)
    }

    override fun toJson(writer: JsonWriter, t: DistanceLatLng?) {
        // Wrap the adapter with nullSafe() to write JSON null instead of throwing.
        if (t == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer,  t.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer,  t.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of "GeneratedJsonAdapter(DistanceLatLng)".
        return buildString(36) {
            append("GeneratedJsonAdapter(") .append("DistanceLatLng") .append(')')
        }
    }
}
