/*
 * Maps a JSON object with locationName and connectors to StartMonitoringResponseBody and back.
 * fromJson matches each key against the options table and passes its value to either a string
 * adapter or a list adapter for MonitoringAvailableConnectorResponseBody elements. It skips all
 * other keys. Both fields must appear and be non-null, and toJson writes them in the same fixed
 * order.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StartMonitoringResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<StartMonitoringResponseBody>() {

    /**
     * selectName returns the index of the matched key in this order (0 for locationName, 1 for
     * connectors), or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationName", "connectors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * Built from a parameterized List type, so each element goes through the adapter Moshi
     * supplies for the connector body type.
     */
    private val listOfMonitoringAvailableConnectorResponseBodyAdapter: JsonAdapter<List<MonitoringAvailableConnectorResponseBody>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            MonitoringAvailableConnectorResponseBody::class.java), emptySet(), "connectors")

    override fun fromJson(reader: JsonReader): StartMonitoringResponseBody {
        var locationName: String? = null
        var connectors: List<MonitoringAvailableConnectorResponseBody>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the last value read is kept.
                0 -> locationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationName",
                        "locationName", reader)
                1 -> connectors = listOfMonitoringAvailableConnectorResponseBodyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("connectors", "connectors", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null value throws unexpectedNull inside the loop, while an absent key throws
        // missingProperty here, so the two failures are reported differently.
        return StartMonitoringResponseBody(
                locationName ?: throw Util.missingProperty("locationName", "locationName", reader),
                connectors ?: throw Util.missingProperty("connectors", "connectors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartMonitoringResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationName")
        stringAdapter.toJson(writer, value_.locationName)
        writer.name("connectors")
        listOfMonitoringAvailableConnectorResponseBodyAdapter.toJson(writer, value_.connectors)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("StartMonitoringResponseBody").append(')')
    }
}
