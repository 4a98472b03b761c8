/*
 * Converts LocationConnector objects to and from JSON objects using Moshi's streaming reader and
 * writer. The constructor resolves one delegate adapter per value type from the given Moshi
 * instance. fromJson walks the object's keys, matches each against a fixed option table and
 * collects values into local variables before building the connector, while toJson emits every
 * property under its key in a fixed order. id, power and connectorType are required: an explicit
 * null is rejected as soon as it is read, and an absent key is rejected after the object closes.
 */
package com.go.tou.domain.entities.location

import com.go.tou.domain.entities.AccessTypeNew
import com.go.tou.domain.entities.ChargerActivationType
import com.go.tou.domain.entities.FastTrackTimePicker
import com.go.tou.domain.entities.hubject.UniversalDayPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Delegates are looked up once at construction, so one instance can serve many reads and writes
 * without further Moshi lookups.
 */
public class LocationConnectorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationConnector>() {
    /**
     * Each name's position in this table is the number matched in fromJson, so reordering or
     * inserting a name means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "orderNumber", "isVip",
        "fastTrackTimePicker", "chargerImageUrl", "workingHours", "status", "power", "connectorType",
        "activationTypes", "accessType", "tariffs")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * One String adapter serves orderNumber, chargerImageUrl and workingHours; Moshi's built-in
     * String adapter returns null for JSON null, which these optional fields keep.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "orderNumber")

    /**
     * Requesting the boxed Boolean class gives a delegate that maps JSON null to null, matching
     * the nullable isVip.
     */
    private val isVipAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isVip")

    private val fastTrackTimePickerAdapter: JsonAdapter<FastTrackTimePicker?> =
        moshi.adapter(FastTrackTimePicker::class.java, emptySet(), "fastTrackTimePicker")

    private val statusAdapter: JsonAdapter<ConnectorStatus?> =
        moshi.adapter(ConnectorStatus::class.java, emptySet(), "status")

    private val powerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "power")

    private val connectorTypeAdapter: JsonAdapter<ConnectorType> =
        moshi.adapter(ConnectorType::class.java, emptySet(), "connectorType")

    private val activationTypesAdapter: JsonAdapter<List<ChargerActivationType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChargerActivationType::class.java),
            emptySet(), "activationTypes")

    private val accessTypeAdapter: JsonAdapter<AccessTypeNew?> =
        moshi.adapter(AccessTypeNew::class.java, emptySet(), "accessType")

    private val tariffsAdapter: JsonAdapter<List<UniversalDayPart>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UniversalDayPart::class.java),
            emptySet(), "tariffs")

    /**
     * Keys may arrive in any order. Each matched value overwrites its local, so a duplicated key
     * keeps its last value, and a key that never appears leaves its local null.
     */
    public override fun fromJson(reader: JsonReader): LocationConnector {
        var id: Long? = null
        var orderNumber: String? = null
        var isVip: Boolean? = null
        var fastTrackTimePicker: FastTrackTimePicker? = null
        var chargerImageUrl: String? = null
        var workingHours: String? = null
        var status: ConnectorStatus? = null
        var power: String? = null
        var connectorType: ConnectorType? = null
        var activationTypes: List<ChargerActivationType>? = null
        var accessType: AccessTypeNew? = null
        var tariffs: List<UniversalDayPart>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key whose value the delegate reads as null fails here, with the
                // reader's path, instead of waiting for the final check.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> orderNumber = stringAdapter.fromJson(reader)
                2 -> isVip = isVipAdapter.fromJson(reader)
                3 -> fastTrackTimePicker = fastTrackTimePickerAdapter.fromJson(reader)
                4 -> chargerImageUrl = stringAdapter.fromJson(reader)
                5 -> workingHours = stringAdapter.fromJson(reader)
                6 -> status = statusAdapter.fromJson(reader)
                7 -> power = powerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("power",
                    "power", reader)
                8 -> connectorType = connectorTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("connectorType", "connectorType", reader)
                9 -> activationTypes = activationTypesAdapter.fromJson(reader)
                10 -> accessType = accessTypeAdapter.fromJson(reader)
                11 -> tariffs = tariffsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required locals still null here were never present in the input; for example
        // {"id":5,"power":"22"} reaches this point with connectorType null and throws
        // missingProperty for it, while every optional field simply stays null.
        return LocationConnector(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            orderNumber = orderNumber,
            isVip = isVip,
            fastTrackTimePicker = fastTrackTimePicker,
            chargerImageUrl = chargerImageUrl,
            workingHours = workingHours,
            status = status,
            power = power ?: throw Util.missingProperty("power", "power", reader),
            connectorType = connectorType ?: throw Util.missingProperty("connectorType",
                "connectorType", reader),
            activationTypes = activationTypes,
            accessType = accessType,
            tariffs = tariffs,
        )
    }

    /**
     * Writes every key, nullable ones included, in the same order as the option table; how a null
     * optional appears in the output is left to its delegate and the writer.
     */
    public override fun toJson(writer: JsonWriter, value_: LocationConnector?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("isVip")
        isVipAdapter.toJson(writer, value_.isVip)
        writer.name("fastTrackTimePicker")
        fastTrackTimePickerAdapter.toJson(writer, value_.fastTrackTimePicker)
        writer.name("chargerImageUrl")
        stringAdapter.toJson(writer, value_.chargerImageUrl)
        writer.name("workingHours")
        stringAdapter.toJson(writer, value_.workingHours)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("power")
        powerAdapter.toJson(writer, value_.power)
        writer.name("connectorType")
        connectorTypeAdapter.toJson(writer, value_.connectorType)
        writer.name("activationTypes")
        activationTypesAdapter.toJson(writer, value_.activationTypes)
        writer.name("accessType")
        accessTypeAdapter.toJson(writer, value_.accessType)
        writer.name("tariffs")
        tariffsAdapter.toJson(writer, value_.tariffs)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for "LocationConnector"
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LocationConnector").append(')') }
}
