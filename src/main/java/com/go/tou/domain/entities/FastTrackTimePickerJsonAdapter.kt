/*
 * Reads and writes FastTrackTimePicker as a JSON object, decoding both fields through one
 * primitive Int adapter. Both fields are required, and the two failure cases differ: a JSON null
 * fails as soon as its value is read, while a key that never appears fails only after the whole
 * object has been consumed. Unknown keys are skipped, and writing emits both keys in a fixed
 * order.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SYNTHETIC_BINDING_ANNOTATIONS_WILL_BE_PROPAGATED_TO_THE_PROPERTY_BY_DEFAULT")class FastTrackTimePickerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FastTrackTimePicker>() {
    /**
     * Index 0 is maxReserveDuration and index 1 is defaultReserveDuration in the when below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("maxReserveDuration", "defaultReserveDuration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "maxReserveDuration")

    override fun fromJson(reader: JsonReader): FastTrackTimePicker {
        // These locals are nullable so that null can mean the key has not been seen yet.
        var maxReserveDuration: Int? = null
        var defaultReserveDuration: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxReserveDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "maxReserveDuration", "maxReserveDuration", reader)
                }
                1 -> {
                    defaultReserveDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "defaultReserveDuration", "defaultReserveDuration", reader)
                }
            }
        }
        reader.endObject()
        // If both keys are missing, the first check throws, so the error names only
        // maxReserveDuration.
        return FastTrackTimePicker(
                maxReserveDuration = maxReserveDuration ?: throw Util.missingProperty(
                        "maxReserveDuration", "maxReserveDuration", reader),
                defaultReserveDuration = defaultReserveDuration ?: throw Util.missingProperty(
                        "defaultReserveDuration", "defaultReserveDuration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FastTrackTimePicker?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxReserveDuration")
        intAdapter.toJson(writer, value.maxReserveDuration)
        writer.name("defaultReserveDuration")
        intAdapter.toJson(writer, value.defaultReserveDuration)
        writer.endObject()
    }

    /**
     * Capacity 41 is the label's exact length: 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FastTrackTimePicker").append(')') }
}
