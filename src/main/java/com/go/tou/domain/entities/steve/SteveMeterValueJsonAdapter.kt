/*
 * Converts SteveMeterValue to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson stores each recognized key in a nullable local and builds the object after endObject,
 * throwing if a required value was never seen. toJson writes all seven keys in a fixed order. Both
 * directions use per-type adapters that are looked up once from the Moshi instance at
 * construction.
 */
package com.go.tou.domain.entities.steve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SteveMeterValueJsonAdapter(moshi: Moshi) : JsonAdapter<SteveMeterValue>() {
    /**
     * Order matters: selectName returns a matched key's position in this list, so index 0 is
     * usedWatt and 6 is canActivatePlugAndCharge, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usedWatt", "spent", "downTime",
        "downtimeStart", "speed", "batteryCharge", "canActivatePlugAndCharge")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "usedWatt")

    /**
     * This is the object String type, so a JSON null comes back as null; one adapter serves
     * downTime, downtimeStart and speed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "downTime")

    /**
     * javaObjectType gives the boxed Float, so batteryCharge may be null, unlike the primitive
     * double and boolean adapters.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "batteryCharge")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "canActivatePlugAndCharge")

    override fun fromJson(reader: JsonReader): SteveMeterValue {
        var usedWatt: Double? = null
        var spent: Double? = null
        var downTime: String? = null
        var downtimeStart: String? = null
        var speed: String? = null
        var batteryCharge: Float? = null
        var canActivatePlugAndCharge: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites an earlier one; a null for a required field
                // throws instead of being kept.
                0 -> usedWatt = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("usedWatt", "usedWatt", reader)
                1 -> spent = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spent",
                    "spent", reader)
                2 -> downTime = stringAdapter.fromJson(reader)
                3 -> downtimeStart = stringAdapter.fromJson(reader)
                4 -> speed = stringAdapter.fromJson(reader)
                5 -> batteryCharge = floatAdapter.fromJson(reader)
                6 -> canActivatePlugAndCharge = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("canActivatePlugAndCharge", "canActivatePlugAndCharge",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null, which the optional fields accept; for the three required ones
        // missingProperty throws, so {"spent":1.0} fails on usedWatt.
        return SteveMeterValue(
            usedWatt = usedWatt ?: throw Util.missingProperty("usedWatt", "usedWatt", reader),
            spent = spent ?: throw Util.missingProperty("spent", "spent", reader),
            downTime = downTime,
            downtimeStart = downtimeStart,
            speed = speed,
            batteryCharge = batteryCharge,
            canActivatePlugAndCharge = canActivatePlugAndCharge ?: throw
            Util.missingProperty("canActivatePlugAndCharge", "canActivatePlugAndCharge", reader)
        )
    }

    /**
     * Whether a null optional field still emits its key depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: SteveMeterValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usedWatt")
        doubleAdapter.toJson(writer, value.usedWatt)
        writer.name("spent")
        doubleAdapter.toJson(writer, value.spent)
        writer.name("downTime")
        stringAdapter.toJson(writer, value.downTime)
        writer.name("downtimeStart")
        stringAdapter.toJson(writer, value.downtimeStart)
        writer.name("speed")
        stringAdapter.toJson(writer, value.speed)
        writer.name("batteryCharge")
        floatAdapter.toJson(writer, value.batteryCharge)
        writer.name("canActivatePlugAndCharge")
        booleanAdapter.toJson(writer, value.canActivatePlugAndCharge)
        writer.endObject()
    }

    /**
     * The capacity 37 is exactly the length of GeneratedJsonAdapter(SteveMeterValue): 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SteveMeterValue").append(')')
    }
}
