/*
 * Reads and writes LocationConnectorResponse JSON with Moshi's streaming API. Delegates are
 * resolved once in the constructor; fromJson gathers keys into locals and then builds the
 * response, and toJson writes all six properties in table order. pinType, longitude, latitude and
 * connectors are required, so an explicit null fails at that key and a missing key fails after the
 * object closes. isGPSTrackOn and paymentOptions may be absent or null.
 */
package com.go.tou.domain.entities.location

import com.go.tou.domain.entities.payment.PaymentDTO
import com.go.tou.domain.entities.pin.PinType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LocationConnectorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationConnectorResponse>() {
    /**
     * The position of each name is the branch number it selects in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pinType", "isGPSTrackOn",
        "longitude", "latitude", "paymentOptions", "connectors")

    private val pinTypeAdapter: JsonAdapter<PinType> = moshi.adapter(PinType::class.java, emptySet(),
        "pinType")

    private val isGPSTrackOnAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isGPSTrackOn")

    /**
     * One Double adapter reads both longitude and latitude; the "longitude" label passed to the
     * lookup does not tie it to that key.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "longitude")

    private val paymentOptionsAdapter: JsonAdapter<List<PaymentDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentDTO::class.java),
            emptySet(), "paymentOptions")

    /**
     * Each element is decoded by the LocationConnector adapter Moshi resolves, and any failure
     * inside one element aborts the whole response read.
     */
    private val connectorsAdapter: JsonAdapter<List<LocationConnector>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocationConnector::class.java),
            emptySet(), "connectors")

    public override fun fromJson(reader: JsonReader): LocationConnectorResponse {
        var pinType: PinType? = null
        var isGPSTrackOn: Boolean? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var paymentOptions: List<PaymentDTO>? = null
        var connectors: List<LocationConnector>? = null
        reader.beginObject()
        // Unmatched keys are skipped together with their values, and a repeated key keeps the last
        // value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pinType = pinTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinType",
                    "pinType", reader)
                1 -> isGPSTrackOn = isGPSTrackOnAdapter.fromJson(reader)
                // Coordinates have no default, so a null longitude or latitude fails here rather
                // than becoming 0.0.
                2 -> longitude = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("longitude", "longitude", reader)
                3 -> latitude = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("latitude", "latitude", reader)
                4 -> paymentOptions = paymentOptionsAdapter.fromJson(reader)
                5 -> connectors = connectorsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("connectors", "connectors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object carrying pinType, both coordinates and connectors but no
        // paymentOptions builds with paymentOptions and isGPSTrackOn null; dropping latitude
        // instead throws missingProperty after endObject.
        return LocationConnectorResponse(
            pinType = pinType ?: throw Util.missingProperty("pinType", "pinType", reader),
            isGPSTrackOn = isGPSTrackOn,
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            paymentOptions = paymentOptions,
            connectors = connectors ?: throw Util.missingProperty("connectors", "connectors", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LocationConnectorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pinType")
        pinTypeAdapter.toJson(writer, value_.pinType)
        writer.name("isGPSTrackOn")
        isGPSTrackOnAdapter.toJson(writer, value_.isGPSTrackOn)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("paymentOptions")
        paymentOptionsAdapter.toJson(writer, value_.paymentOptions)
        writer.name("connectors")
        connectorsAdapter.toJson(writer, value_.connectors)
        writer.endObject()
    }

    /**
     * Capacity 47 is 21 for "GeneratedJsonAdapter(", 25 for "LocationConnectorResponse" and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LocationConnectorResponse").append(')') }
}
