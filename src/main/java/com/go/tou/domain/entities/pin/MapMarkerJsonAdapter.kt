/*
 * Reads and writes MapMarker as a flat JSON object with seven keys. fromJson collects each
 * property into a nullable local and builds the marker only after the object closes. Moshi's Util
 * helpers throw a JsonDataException when a required property is an explicit null or is absent, and
 * status is the only property allowed to be either. Per-type adapters are fetched from Moshi once
 * in the constructor and reused, with doubleAdapter serving both latitude and longitude.
 */
package com.go.tou.domain.entities.pin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapMarkerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapMarker>() {
    /**
     * List position equals the index selectName returns, matching when branches 0 to 6; reordering
     * requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationId", "latitude", "longitude",
        "powerType", "status", "locationPinType", "diamondClub")
    /**
     * Primitive classes are passed so Moshi supplies its built-in number and boolean adapters.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
        "locationId")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
        emptySet(), "latitude")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "powerType")
    private val nullableLocationStatusAdapter: JsonAdapter<LocationStatus?> =
        moshi.adapter<LocationStatus?>(LocationStatus::class.java, emptySet(), "status")
    private val pinTypeAdapter: JsonAdapter<PinType> = moshi.adapter<PinType>(PinType::class.java, emptySet(),
        "locationPinType")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "diamondClub")

    override fun fromJson(reader: JsonReader): MapMarker {
        // Locals start null so that, after reading, a still-null required value marks a key
        // missing from the JSON.
        var locationId: Long? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var powerType: Int? = null
        var status: LocationStatus? = null
        var locationPinType: PinType? = null
        var diamondClub: Boolean? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the local, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit `"locationId": null` fails here, naming the property, rather
                    // than being reported as missing later.
                    locationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
                        "locationId", reader)
                }
                1 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude",
                        reader)
                }
                2 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                }
                3 -> {
                    powerType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("powerType",
                        "powerType", reader)
                }
                4 -> {
                    // An explicit null and an absent key both leave status null.
                    status = nullableLocationStatusAdapter.fromJson(reader)
                }
                5 -> {
                    // Enum decoding is left to the PinType adapter obtained from Moshi.
                    locationPinType = pinTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationPinType",
                        "locationPinType", reader)
                }
                6 -> {
                    diamondClub = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diamondClub",
                        "diamondClub", reader)
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after the whole object is consumed: an
        // object without "diamondClub" throws missingProperty for it.
        return MapMarker(
            locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            powerType = powerType ?: throw Util.missingProperty("powerType", "powerType", reader),
            status = status,
            locationPinType = locationPinType ?: throw Util.missingProperty("locationPinType",
                "locationPinType", reader),
            diamondClub = diamondClub ?: throw Util.missingProperty("diamondClub", "diamondClub", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapMarker?) {
        // Non-null input is required, so a nullable property must use the nullSafe wrapper the
        // message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order, and status goes through the nullable adapter, the
        // only one here that accepts null.
        writer.beginObject()
        writer.name("locationId")
        longAdapter.toJson(writer, value_.locationId)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("powerType")
        intAdapter.toJson(writer, value_.powerType)
        writer.name("status")
        nullableLocationStatusAdapter.toJson(writer, value_.status)
        writer.name("locationPinType")
        pinTypeAdapter.toJson(writer, value_.locationPinType)
        writer.name("diamondClub")
        booleanAdapter.toJson(writer, value_.diamondClub)
        writer.endObject()
    }

    /**
     * Label identifying this adapter in Moshi's debug and error output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MapMarker)"
    }
}
