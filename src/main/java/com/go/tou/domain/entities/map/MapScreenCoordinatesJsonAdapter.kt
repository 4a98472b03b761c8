/*
 * Converts MapScreenCoordinates to and from JSON objects keyed zoom, far_left and near_right.
 * fromJson collects keys in any order into nullable locals and builds the data class only after
 * the object ends, while toJson writes the keys in fixed order through the same per-type adapters.
 */
package com.go.tou.domain.entities.map

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapScreenCoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<MapScreenCoordinates>() {
    /**
     * Position in this list is what selectName returns below: 0 is zoom, 1 is far_left and 2 is
     * near_right.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zoom", "far_left", "near_right")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "zoom")
    private val latLngAdapter: JsonAdapter<LatLng> = moshi.adapter(LatLng::class.java, emptySet(), "far_left")

        override fun fromJson(reader: JsonReader): MapScreenCoordinates {
        var zoom: Float? = null
        var far_left: LatLng? = null
        var near_right: LatLng? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null throws here, while an absent key is caught by
                // missingProperty below.
                0 -> zoom = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoom", "zoom", reader)
                1 -> far_left = latLngAdapter.fromJson(reader) ?: throw Util.unexpectedNull("far_left", "far_left", reader)
                2 -> near_right = latLngAdapter.fromJson(reader) ?: throw Util.unexpectedNull("near_right", "near_right", reader)
            }
        }
        reader.endObject()
        // A repeated key keeps its last value.
        return MapScreenCoordinates(
            zoom ?: throw Util.missingProperty("zoom", "zoom", reader),
            far_left ?: throw Util.missingProperty("far_left", "far_left", reader),
            near_right ?: throw Util.missingProperty("near_right", "near_right", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MapScreenCoordinates?) {
        if (value == null) {
            // Callers that hold nullable values must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zoom")
        floatAdapter.toJson(writer, value.zoom)
        writer.name("far_left")
        latLngAdapter.toJson(writer, value.far_left)
        writer.name("near_right")
        latLngAdapter.toJson(writer, value.near_right)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(MapScreenCoordinates).
     */
    override fun toString(): String {
        val sb = StringBuilder(42)
        return (sb.append("GeneratedJsonAdapter(").append("MapScreenCoordinates").append(')') as java.lang.StringBuilder).toString()
    }
}
