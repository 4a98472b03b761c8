/*
 * Converts ReservationUpdateWithoutChargerId to and from a JSON object with the keys startReserve,
 * endReserve, reservation_id and locationId. fromJson reads the keys in any order into local
 * nullable variables. It then builds the object through the Kotlin constructor, or, when
 * reservation_id is absent, through the synthetic defaults constructor, which it finds once by
 * reflection and caches in constructorRef. Three fields are required and must be non-null, while
 * reservationId may be null or missing. toJson writes the four keys in a fixed order.
 */
package com.go.tou.domain.entities.reservations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationUpdateWithoutChargerIdJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ReservationUpdateWithoutChargerId>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 startReserve, 1 endReserve, 2
     * reservation_id and 3 locationId. The JSON key reservation_id feeds the reservationId
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startReserve", "endReserve",
            "reservation_id", "locationId")

    /**
     * Primitive long adapter shared by the three required fields; a JSON null read through it is
     * rejected by the checks in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "startReserve")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.java,
            emptySet(), "reservationId")

    @Volatile
    private var constructorRef: Constructor<ReservationUpdateWithoutChargerId>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReservationUpdateWithoutChargerId)"

    override fun fromJson(reader: JsonReader): ReservationUpdateWithoutChargerId {
        var startReserve: Long? = null
        var endReserve: Long? = null
        var reservationId: Long? = null
        var locationId: Long? = null
        // Bit mask of the parameters that still need defaults: -1 sets every bit, and bit 2 stands
        // for reservationId, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _v = longAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("startReserve", "startReserve", reader)
                    } else {
                        startReserve = _v
                    }
                }
                1 -> {
                    endReserve = longAdapter.fromJson(reader)
                    if (endReserve == null) {
                        throw Util.unexpectedNull("endReserve", "endReserve", reader)
                    }
                }
                2 -> {
                    reservationId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 2 once reservation_id is seen, even if its value is null: -1 and
                    // 0xfffffffb gives 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    locationId = longAdapter.fromJson(reader)
                    if (locationId == null) {
                        throw Util.unexpectedNull("locationId", "locationId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This holds only when reservation_id appeared, since no other branch touches the mask;
        // missing required keys still throw missingProperty here.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults were present, call the constructor directly
            return ReservationUpdateWithoutChargerId(
                    startReserve = startReserve ?: throw Util.missingProperty("startReserve",
                            "startReserve", reader),
                    endReserve = endReserve ?: throw Util.missingProperty("endReserve",
                            "endReserve", reader),
                    reservationId = reservationId,
                    locationId = locationId ?: throw Util.missingProperty("locationId",
                            "locationId", reader)
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?:
                ReservationUpdateWithoutChargerId::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).
                        also { constructorRef = it }
        // mask0 is still -1 here, so bit 2 is set and tells the synthetic constructor to use
        // reservationId's declared default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
                startReserve ?: throw Util.missingProperty("startReserve", "startReserve",
                        reader),
                endReserve ?: throw Util.missingProperty("endReserve", "endReserve", reader),
                reservationId,
                locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationUpdateWithoutChargerId?) {
        // A null object is refused here; callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startReserve")
        longAdapter.toJson(writer, value.startReserve)
        writer.name("endReserve")
        longAdapter.toJson(writer, value.endReserve)
        // Uses the snake_case key reservation_id, matching options index 2, so the output can be
        // read back by fromJson.
        writer.name("reservation_id")
        nullableLongAdapter.toJson(writer, value.reservationId)
        writer.name("locationId")
        longAdapter.toJson(writer, value.locationId)
        writer.endObject()
    }
}
