/*
 * Converts BillingReportChargingSpeed to and from a JSON object with Moshi. Reading matches each
 * key by position in a fixed name table, fills three local variables and skips unknown keys. It
 * builds the object only after the whole object has been read. Writing emits the same three keys
 * in a fixed order. Float values and the chart list are delegated to adapters obtained from the
 * Moshi instance once, at construction.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BillingReportChargingSpeedJsonAdapter(moshi: Moshi) : JsonAdapter<BillingReportChargingSpeed>() {
    /**
     * The order of these names sets the indices selectName returns: 0, 1 and 2 in the when
     * branches below, so reordering one requires reordering the other.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("peakPower", "averagePower", "reservationReceivedMetricsDTOS")
    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.java, emptySet(), "peakPower")
    /**
     * "chartData" is only the property name used in error messages, while the JSON key read and
     * written is reservationReceivedMetricsDTOS.
     */
    private val chartDataAdapter:
            JsonAdapter<List<BillingReportChargingSpeedChartData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    BillingReportChargingSpeedChartData::class.java), emptySet(), "chartData")

    override fun fromJson(reader: JsonReader): BillingReportChargingSpeed {
        reader.beginObject()
        var peakPower: Float? = null
        var averagePower: Float? = null
        var chartData: List<BillingReportChargingSpeedChartData>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key outside the options, and that key's name and value
            // are both skipped so the reader stays aligned on the next key.
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here with unexpectedNull, while an absent
                // key is caught after the loop; if a key repeats, the last value wins.
                0 -> peakPower = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("peakPower", "peakPower", reader)
                1 -> averagePower = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("averagePower", "averagePower", reader)
                2 -> chartData = chartDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("chartData", "reservationReceivedMetricsDTOS",
                                reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any variable still null at this point means its key never appeared, so missingProperty
        // reports the property and its JSON key.
        return BillingReportChargingSpeed(
            peakPower = peakPower ?: throw Util.missingProperty("peakPower", "peakPower", reader),
            averagePower = averagePower ?: throw Util.missingProperty("averagePower",
                    "averagePower", reader),
            chartData = chartData ?: throw Util.missingProperty("chartData",
                    "reservationReceivedMetricsDTOS", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BillingReportChargingSpeed?) {
        // Null is rejected rather than written as JSON null; nullable values must go through
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("peakPower")
        floatAdapter.toJson(writer, value.peakPower)
        writer.name("averagePower")
        floatAdapter.toJson(writer, value.averagePower)
        writer.name("reservationReceivedMetricsDTOS")
        chartDataAdapter.toJson(writer, value.chartData)
        writer.endObject()
    }

    /**
     * Returns the same fixed text for every instance, naming the target type.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BillingReportChargingSpeed").append(')')
    }
}
