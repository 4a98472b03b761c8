/*
 * Converts FastTrackPreparingResponse to and from JSON with Moshi. fromJson walks the object once,
 * matches each key against options by position, and hands the value to a per-type adapter built in
 * the constructor. Required fields are checked twice: once for an explicit null while reading, and
 * once for absence after the object closes. toJson writes the four keys in a fixed order with the
 * same adapters.
 */
package com.go.tou.domain.entities.fasttrack

import com.go.tou.domain.entities.payment.PaymentDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FastTrackPreparingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FastTrackPreparingResponse>() {
    /**
     * Index order here must match the when branches in fromJson: locationName is 0, locationId 1,
     * availableConnectors 2 and paymentInfos 3.
     */
    private val options = JsonReader.Options.of(
        "locationName", "locationId", "availableConnectors", "paymentInfos"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locationName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "locationId"
    )

    private val listOfLocationConnectorResponseBodyAdapter: JsonAdapter<List<LocationConnectorResponseBody>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, LocationConnectorResponseBody::class.java
        ), emptySet(), "availableConnectors")

    private val listOfPaymentDTOAdapter: JsonAdapter<List<PaymentDTO>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, PaymentDTO::class.java
    ), emptySet(), "paymentInfos")


    /**
     * A key seen twice keeps its last value. Example:
     * {"locationName":"A","locationId":5,"availableConnectors":[],"x":1} yields a response with
     * paymentInfos null, and x is skipped.
     */
    override fun fromJson(reader: JsonReader): FastTrackPreparingResponse {
        var locationName: String? = null
        var locationId: Long? = null
        var availableConnectors: List<LocationConnectorResponseBody>? = null
        var paymentInfos: List<PaymentDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails here via unexpectedNull, while a missing
                // key only fails at construction below via missingProperty.
                0 -> locationName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationName", "locationName", reader)


                1 -> locationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationId", "locationId", reader)


                2 -> availableConnectors = listOfLocationConnectorResponseBodyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableConnectors", "availableConnectors", reader)


                3 -> paymentInfos = listOfPaymentDTOAdapter.fromJson(reader)     //<- No exception!


                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // selectName returned -1, so both the unmatched name and its whole value,
                    // nested objects included, must be consumed before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields never assigned throw a missingProperty error here; paymentInfos, whether
        // null or absent, passes through as null.
        return FastTrackPreparingResponse(
            locationName = locationName ?: throw Util.missingProperty("locationName", "locationName", reader),
            locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
            availableConnectors = availableConnectors ?: throw Util.missingProperty(
                "availableConnectors", "availableConnectors", reader
            ),
            paymentInfos = paymentInfos
        )
    }

    override fun toJson(writer: JsonWriter, value: FastTrackPreparingResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in " + ".nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("locationName")
        stringAdapter.toJson(writer, value.locationName)

        writer.name("locationId")
        longAdapter.toJson(writer, value.locationId)

        writer.name("availableConnectors")
        listOfLocationConnectorResponseBodyAdapter.toJson(writer, value.availableConnectors)

        writer.name("paymentInfos")
        listOfPaymentDTOAdapter.toJson(writer, value.paymentInfos)

        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(FastTrackPreparingResponse)"
    }
}
