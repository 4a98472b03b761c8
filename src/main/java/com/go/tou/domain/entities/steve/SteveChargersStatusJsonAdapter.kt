/*
 * Converts SteveChargersStatus to and from a JSON object with eight keys. fromJson collects values
 * by key into local nullable variables, skips unknown keys, and then calls the constructor
 * directly, since no property has a default. chargeBoxId and timestamp are required: a JSON null
 * for either throws unexpectedNull while reading, and a missing key throws missingProperty after
 * the object ends. The other six fields accept null or absence. toJson writes all eight keys in
 * declaration order.
 */
package com.go.tou.domain.entities.steve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SteveChargersStatusJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SteveChargersStatus>() {
    /**
     * The index in this list is what selectName returns, so the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chargeBoxId", "connectorId",
            "timestamp", "status", "errorCode", "startMeterValue", "stopMeterValue",
            "stopReason")

    /**
     * Non-null String adapter for chargeBoxId and timestamp; nullableStringAdapter serves
     * errorCode, stopMeterValue and stopReason.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "chargeBoxId")

    /**
     * Boxed Int adapter shared by connectorId and startMeterValue, so a JSON null maps to a Kotlin
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "connectorId")

    /**
     * Status values are resolved through whatever adapter the Moshi instance supplies for the
     * enum.
     */
    private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter<Status?>(Status::class.java,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "errorCode")

    override fun toString(): String = "GeneratedJsonAdapter(SteveChargersStatus)"

    override fun fromJson(reader: JsonReader): SteveChargersStatus {
        var chargeBoxId: String? = null
        var connectorId: Int? = null
        var timestamp: String? = null
        var status: Status? = null
        var errorCode: String? = null
        var startMeterValue: Int? = null
        var stopMeterValue: String? = null
        var stopReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options; -1 means there was no match.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("chargeBoxId", "chargeBoxId", reader)
                    } else {
                        chargeBoxId = _v
                    }
                }
                // Optional fields are assigned directly, so a later duplicate key overwrites an
                // earlier value.
                1 -> connectorId = nullableIntAdapter.fromJson(reader)
                2 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    } else {
                        timestamp = _v
                    }
                }
                3 -> status = nullableStatusAdapter.fromJson(reader)
                4 -> errorCode = nullableStringAdapter.fromJson(reader)
                5 -> startMeterValue = nullableIntAdapter.fromJson(reader)
                6 -> stopMeterValue = nullableStringAdapter.fromJson(reader)
                7 -> stopReason = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A JSON object holding only chargeBoxId and timestamp yields a status with the other six
        // fields null.
        return SteveChargersStatus(
                chargeBoxId = chargeBoxId ?: throw Util.missingProperty("chargeBoxId", "chargeBoxId", reader),
                connectorId = connectorId,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                status = status,
                errorCode = errorCode,
                startMeterValue = startMeterValue,
                stopMeterValue = stopMeterValue,
                stopReason = stopReason
        )
    }

    override fun toJson(writer: JsonWriter, value: SteveChargersStatus?) {
        // Rejects a null object; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chargeBoxId")
        stringAdapter.toJson(writer, value.chargeBoxId)
        writer.name("connectorId")
        nullableIntAdapter.toJson(writer, value.connectorId)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value.status)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("startMeterValue")
        nullableIntAdapter.toJson(writer, value.startMeterValue)
        writer.name("stopMeterValue")
        nullableStringAdapter.toJson(writer, value.stopMeterValue)
        writer.name("stopReason")
        nullableStringAdapter.toJson(writer, value.stopReason)
        writer.endObject()
    }
}
