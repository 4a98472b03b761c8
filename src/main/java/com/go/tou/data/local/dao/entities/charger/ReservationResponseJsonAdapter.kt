/*
 * Converts ReservationResponse to and from a JSON object with Moshi. Unlike the request adapters,
 * every field goes through a nullable delegate. In fromJson a local stays null when its name is
 * absent or its value is JSON null, and all five go straight to the constructor with no
 * missing-property check. toJson names all five fields. Whether a null field appears as JSON null
 * or is dropped depends on the writer's serializeNulls setting.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chargeBoxId",
            "status", "ocppIdTag", "connectorId", "accepted")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "chargeBoxId")

    /**
     * The boxed Long type lets status and connectorId hold null, which a primitive adapter would
     * reject.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "status")

    /**
     * Boxed Boolean, so accepted can be null as well as true or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "accepted")

    override fun fromJson(reader: JsonReader): ReservationResponse {
        var chargeBoxId: String? = null
        var status: Long? = null
        var ocppIdTag: String? = null
        var connectorId: Long? = null
        var accepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chargeBoxId = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableLongAdapter.fromJson(reader)
                2 -> ocppIdTag = nullableStringAdapter.fromJson(reader)
                3 -> connectorId = nullableLongAdapter.fromJson(reader)
                4 -> accepted = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names are skipped along with their values, so new server fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"accepted":true} gives a response with only accepted set and the other four fields
        // null.
        return ReservationResponse(chargeBoxId, status, ocppIdTag, connectorId, accepted)
    }

    override fun toJson(writer: JsonWriter, value_: ReservationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargeBoxId")
        nullableStringAdapter.toJson(writer, value_.chargeBoxId)
        writer.name("status")
        nullableLongAdapter.toJson(writer, value_.status)
        writer.name("ocppIdTag")
        nullableStringAdapter.toJson(writer, value_.ocppIdTag)
        writer.name("connectorId")
        nullableLongAdapter.toJson(writer, value_.connectorId)
        writer.name("accepted")
        nullableBooleanAdapter.toJson(writer, value_.accepted)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReservationResponse").append(')')
    }
}
