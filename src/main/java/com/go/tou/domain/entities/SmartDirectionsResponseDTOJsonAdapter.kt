/*
 * Reads and writes SmartDirectionsResponseDTO as a JSON object with the keys googleRoute and
 * waypoints, passing each value to an adapter Moshi supplies. Both fields are nullable, so a
 * missing or null key gives null instead of an error.
 */
package com.go.tou.domain.entities

import com.go.tou.domain.entities.locations.LocationWayPointDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SmartDirectionsResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SmartDirectionsResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("googleRoute", "waypoints")

    private val googleDirectionsResponseDTOAdapter: JsonAdapter<GoogleDirectionsResponseDTO?> =
        moshi.adapter(GoogleDirectionsResponseDTO::class.java, emptySet(), "googleRoute")

    /**
     * Types.newParameterizedType builds the List<LocationWayPointDTO> type, so Moshi returns a
     * list adapter for that element type.
     */
    private val listOfLocationWayPointDTOAdapter: JsonAdapter<List<LocationWayPointDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            LocationWayPointDTO::class.java), emptySet(), "waypoints")

    override fun fromJson(reader: JsonReader): SmartDirectionsResponseDTO {
        reader.beginObject()
        var googleRoute: GoogleDirectionsResponseDTO? = null
        var waypoints: List<LocationWayPointDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> googleRoute = googleDirectionsResponseDTOAdapter.fromJson(reader)
                1 -> waypoints = listOfLocationWayPointDTOAdapter.fromJson(reader)
                -1 -> {
                    // Keys other than the two in options yield -1 and are skipped together with
                    // their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SmartDirectionsResponseDTO(googleRoute, waypoints)
    }

    override fun toJson(writer: JsonWriter, value: SmartDirectionsResponseDTO?) {
        // Null cannot be written as an object, so wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("googleRoute")
        googleDirectionsResponseDTOAdapter.toJson(writer, value.googleRoute)
        writer.name("waypoints")
        listOfLocationWayPointDTOAdapter.toJson(writer, value.waypoints)
        writer.endObject()
    }

    /**
     * 48 is the exact length of GeneratedJsonAdapter(SmartDirectionsResponseDTO): 21 + 26 + 1
     * characters.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SmartDirectionsResponseDTO")
            .append(')')
    }
}
