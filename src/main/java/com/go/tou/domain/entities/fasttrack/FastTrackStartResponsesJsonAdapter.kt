/*
 * Converts FastTrackStartResponses to and from JSON with Moshi, reading keys by their position in
 * options and writing them back in the same fixed order. Of the five fields only status is
 * checked, for an explicit null while reading and for absence after the object ends. The rest stay
 * null when missing.
 */
package com.go.tou.domain.entities.fasttrack

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FastTrackStartResponsesJsonAdapter(moshi: Moshi) : JsonAdapter<FastTrackStartResponses>() {
    /**
     * Position in this list gives the when branch in fromJson, so reordering names here changes
     * which field each value lands in.
     */
    private val options = JsonReader.Options.of(
        "chargeBoxId",
        "status",
        "ocppIdTag",
        "connectorId",
        "paymentUrl"
    )

    /**
     * Shared by chargeBoxId and ocppIdTag, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chargeBoxId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "status"
    )

    /**
     * The boxed Long type lets connectorId hold null, unlike the primitive long used for
     * locationId in the preparing response.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "connectorId"
    )

    private val nullablePaymentUrlModelAdapter: JsonAdapter<PaymentUrlModel?> = moshi.adapter(
        PaymentUrlModel::class.java, emptySet(), "paymentUrl"
    )

    /**
     * Example: {"status":2,"connectorId":null} gives status 2 and null for the other four fields,
     * while {"connectorId":1} throws a missingProperty error for status.
     */
    override fun fromJson(reader: JsonReader): FastTrackStartResponses {
        var chargeBoxId: String? = null
        var status: Int? = null
        var ocppIdTag: String? = null
        var connectorId: Long? = null
        var paymentUrl: PaymentUrlModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chargeBoxId = stringAdapter.fromJson(reader) //<- NO EXCEPTION, all nullable!!!
                // An explicit null for status throws unexpectedNull at once, before the rest of
                // the object is read.
                1 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                2 -> ocppIdTag = stringAdapter.fromJson(reader)  //<- NO EXCEPTION, all nullable!!!
                3 -> connectorId = longAdapter.fromJson(reader)  //<- NO EXCEPTION, all nullable!!!
                4 -> paymentUrl = nullablePaymentUrlModelAdapter.fromJson(reader) //<- NO EXCEPTION, all nullable!!!

                //Unknown names
                -1 -> {
                    // Unknown keys are dropped by consuming the name and then its full value,
                    // which keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FastTrackStartResponses(
            chargeBoxId = chargeBoxId,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            ocppIdTag = ocppIdTag,
            connectorId = connectorId,
            paymentUrl = paymentUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: FastTrackStartResponses?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chargeBoxId")
        stringAdapter.toJson(writer, value.chargeBoxId)

        writer.name("status")
        intAdapter.toJson(writer, value.status)

        writer.name("ocppIdTag")
        stringAdapter.toJson(writer, value.ocppIdTag)

        writer.name("connectorId")
        longAdapter.toJson(writer, value.connectorId)

        writer.name("paymentUrl")
        nullablePaymentUrlModelAdapter.toJson(writer, value.paymentUrl)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FastTrackStartResponses)"
    }
}
