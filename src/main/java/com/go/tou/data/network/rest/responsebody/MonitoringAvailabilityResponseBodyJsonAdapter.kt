/*
 * Converts MonitoringAvailabilityResponseBody to and from JSON. The Kotlin property
 * monitoringAvailability travels under the key subscriptionAvailability. fromJson keeps only that
 * key's value, skips any other names, and fails when the value is null or absent. toJson always
 * writes the key with the current Boolean.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MonitoringAvailabilityResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonitoringAvailabilityResponseBody>() {

    /**
     * This matches the JSON key, not the property name, so selectName returns 0 only for
     * subscriptionAvailability.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriptionAvailability"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "monitoringAvailability"
    )

    override fun fromJson(reader: JsonReader): MonitoringAvailabilityResponseBody {
        var monitoringAvailability: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the property and its JSON key, so a failure points at
                // subscriptionAvailability in the payload.
                0 -> monitoringAvailability = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "monitoringAvailability", "subscriptionAvailability",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves the local null and triggers missingProperty. No default of false is
        // assumed.
        return MonitoringAvailabilityResponseBody(
            monitoringAvailability = monitoringAvailability
                ?: throw Util.missingProperty(
                    "monitoringAvailability", "subscriptionAvailability",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: MonitoringAvailabilityResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionAvailability")
        booleanAdapter.toJson(writer, value.monitoringAvailability)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("MonitoringAvailabilityResponseBody").append(')')
    }
}
