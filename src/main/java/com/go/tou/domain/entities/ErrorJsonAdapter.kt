/*
 * Converts JSON objects to Error values and back through Moshi, handing each field to a typed
 * adapter fetched once in the constructor. Reading matches keys against a fixed options table and
 * records in a bit mask which optional keys appeared. If all of them appeared, it calls the plain
 * constructor. Otherwise it calls a cached reflective defaults constructor, so absent fields keep
 * their declared defaults. Writing emits all five keys in a fixed order.
 */
package com.go.tou.domain.entities

import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("SYNTHETIC_BINDING_ANNOTATIONS_WILL_BE_PROPAGATED_TO_THE_PROPERTY_BY_DEFAULT")class ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Error>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson; for example, time_left maps to index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "message", "time_left", "time_left_date", "reservationNotEnoughUnitsError")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * Shared by time_left and time_left_date; the boxed Long type lets a JSON null read as null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "timeLeft")

    private val reservationErrorAdapter: JsonAdapter<ReservationNotEnoughUnitsError?> =
            moshi.adapter(ReservationNotEnoughUnitsError::class.java, emptySet(),
                    "reservationNotEnoughUnitsError")

    /**
     * Looked up on the first read that lacks an optional key and reused afterwards; volatile so a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun fromJson(reader: JsonReader): Error {
        var code: Int? = null
        var message: String? = null
        var timeLeft: Long? = null
        var timeLeftDate: Long? = null
        var reservationNotEnoughUnitsError: ReservationNotEnoughUnitsError? = null
        // Starts with every bit set; bits 1 to 4 stand for message, time_left, time_left_date and
        // the reservation error, and a bit is cleared when its key is present, even when the value
        // is a JSON null.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for code fails here, while an absent code fails only after the
                    // object is read.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    timeLeft = longAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                3 -> {
                    timeLeftDate = longAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                4 -> {
                    reservationNotEnoughUnitsError = reservationErrorAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffe1 is -1 with the bits for 2, 4, 8 and 16 cleared, the value left when all four
        // optional keys appeared.
        if (mask1 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Error(code ?: throw Util.missingProperty("code", "code", reader), message,
                    timeLeft, timeLeftDate, reservationNotEnoughUnitsError)
        }

        // Reflectively invoke the synthetic defaults constructor
        val localConstructorRef = constructorRef
                ?: Error::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                        Long::class.javaObjectType, Long::class.javaObjectType,
                        ReservationNotEnoughUnitsError::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Each set bit makes the defaults constructor use that parameter's default; for example,
        // JSON with only code and message gives mask 0xfffffffd, so the last three fields take
        // their defaults. The trailing null fills the marker parameter.
        return localConstructorRef.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                message,
                timeLeft,
                timeLeftDate,
                reservationNotEnoughUnitsError,
                mask1,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Error?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("time_left")
        longAdapter.toJson(writer, value.timeLeft)
        writer.name("time_left_date")
        longAdapter.toJson(writer, value.timeLeftDate)
        writer.name("reservationNotEnoughUnitsError")
        reservationErrorAdapter.toJson(writer, value.reservationNotEnoughUnitsError)
        writer.endObject()
    }

    /**
     * Capacity 27 is the label's exact length: 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Error").append(')')
    }
}
