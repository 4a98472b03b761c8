/*
 * Converts CarModel to and from JSON objects with Moshi, using one key per property. The
 * constructor resolves one delegate adapter for each distinct value type, and fromJson and toJson
 * share those adapters along with the options key table. fromJson reads keys in any order into
 * nullable locals. After the object closes, it checks that every required value arrived and builds
 * the CarModel, then applies isEditable separately because that value is not passed to the
 * constructor call. toJson writes all eighteen keys in one fixed order.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every delegate lookup happens eagerly in the field initializers, so the Moshi instance passed
 * here must already be able to supply adapters for CarBrand, ElectrocarModel and EVPortModel.
 */
class CarModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarModel>() {
    /**
     * The position of each name here is its branch number in fromJson, so reordering or inserting
     * a name shifts every later branch; for example, selectedEVPorts sits at index 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "customerId",
        "carBrand",
        "electrocarModel",
        "evConfigurationId",
        "evConfigurationName",
        "yearFrom",
        "yearTo",
        "batteryNominalCapacity",
        "rangeEPA",
        "acPortMax",
        "dcPortMax",
        "plateNumber",
        "imageURL",
        "selectedEVPorts",
        "inUse",
        "plugAndCharge",
        "isEditable")

    /**
     * This boxed Long adapter is shared by id and customerId; the trailing name only records the
     * first property that needed it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val carBrandAdapter: JsonAdapter<CarBrand> = moshi.adapter(CarBrand::class.java,
        emptySet(), "carBrand")

    private val electrocarModelAdapter: JsonAdapter<ElectrocarModel> =
        moshi.adapter(ElectrocarModel::class.java, emptySet(), "electrocarModel")

    /**
     * The required evConfigurationId uses this primitive long adapter, unlike the boxed adapter
     * used for the optional ids.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "evConfigurationId")

    /**
     * Shared by evConfigurationName, plateNumber and imageURL, all of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "evConfigurationName")

    /**
     * Shared by yearFrom and yearTo.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "yearFrom")

    /**
     * Shared by the four optional doubles: batteryNominalCapacity, rangeEPA, acPortMax and
     * dcPortMax.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "batteryNominalCapacity")

    /**
     * Builds the List<EVPortModel> type at runtime so Moshi can resolve an element adapter for
     * EVPortModel.
     */
    private val listOfEvPortModelAdapter: JsonAdapter<List<EVPortModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        EVPortModel::class.java), emptySet(), "selectedEVPorts")

    /**
     * This primitive adapter is reused for both non-null flags, inUse and isEditable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "inUse")

    /**
     * Boxed so that plugAndCharge may be absent or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "plugAndCharge")

    /**
     * Capacity 30 is the exact output length: 21 prefix characters, 8 for CarModel and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CarModel")
        append(')') }

    /**
     * Every local starts as null so an absent key can be told apart from a present one; a repeated
     * key simply overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): CarModel {
        var id: Long? = null
        var customerId: Long? = null
        var carBrand: CarBrand? = null
        var electrocarModel: ElectrocarModel? = null
        var evConfigurationId: Long? = null
        var evConfigurationName: String? = null
        var yearFrom: Int? = null
        var yearTo: Int? = null
        var batteryNominalCapacity: Double? = null
        var rangeEPA: Double? = null
        var acPortMax: Double? = null
        var dcPortMax: Double? = null
        var plateNumber: String? = null
        var imageURL: String? = null
        var selectedEvPorts: List<EVPortModel>? = null
        var inUse: Boolean? = null
        var plugAndCharge: Boolean? = null
        var isEditable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> customerId = nullableLongAdapter.fromJson(reader)
                2 -> {
                    // For a required key, a null from the delegate fails at once, naming the key
                    // and the reader path, before the rest of the object is read.
                    carBrand = carBrandAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("carBrand", "carBrand", reader)
                }
                3 -> {
                    electrocarModel = electrocarModelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("electrocarModel", "electrocarModel", reader)
                }
                4 -> {
                    // The same immediate null check applies to each required key:
                    // evConfigurationId, selectedEVPorts, inUse and isEditable.
                    evConfigurationId = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("evConfigurationId", "evConfigurationId", reader)
                }
                5 -> {
                    evConfigurationName = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    yearFrom = nullableIntAdapter.fromJson(reader)

                }
                7 -> {
                    yearTo = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    batteryNominalCapacity = nullableDoubleAdapter.fromJson(reader)
                }
                9 -> {
                    rangeEPA = nullableDoubleAdapter.fromJson(reader)
                }
                10 -> {
                    acPortMax = nullableDoubleAdapter.fromJson(reader)
                }
                11 -> {
                    dcPortMax = nullableDoubleAdapter.fromJson(reader)
                }
                12 -> {
                    plateNumber = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    imageURL = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    selectedEvPorts = listOfEvPortModelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("selectedEVPorts", "selectedEVPorts", reader)
                }
                15 -> {
                    inUse = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("inUse", "inUse", reader)
                }
                // Both null and absence leave plugAndCharge null.
                16 -> plugAndCharge = nullableBooleanAdapter.fromJson(reader)
                17 -> {
                    // isEditable rejects an explicit null but may be absent, in which case the
                    // fallback after construction applies.
                    isEditable = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isEditable", "isEditable", reader)
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here through missingProperty. For example, an
        // object holding only carBrand, electrocarModel, evConfigurationId 5, selectedEVPorts []
        // and inUse true builds a CarModel with every other constructor field null.
        return CarModel(
            id = id,
            customerId = customerId,
            carBrand = carBrand ?: throw Util.missingProperty("carBrand", "carBrand", reader),
            electrocarModel = electrocarModel ?: throw
                    Util.missingProperty("electrocarModel", "electrocarModel", reader),
            evConfigurationId = evConfigurationId
                ?: throw Util.missingProperty("evConfigurationId", "evConfigurationId", reader),
            evConfigurationName = evConfigurationName,
            yearFrom = yearFrom,
            yearTo = yearTo,
            batteryNominalCapacity = batteryNominalCapacity,
            rangeEPA = rangeEPA,
            dcPortMax = dcPortMax,
            acPortMax = acPortMax,
            plateNumber = plateNumber,
            imageURL = imageURL,
            selectedEVPorts = selectedEvPorts ?: throw
                    Util.missingProperty("selectedEVPorts", "selectedEVPorts", reader),
            inUse = inUse ?: throw Util.missingProperty("inUse", "inUse", reader),
            plugAndCharge = plugAndCharge
        ).apply {
            // If isEditable was absent, the value the new CarModel already holds is kept; only a
            // value read from JSON replaces it.
            this.isEditable = isEditable ?: this.isEditable
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        // Keys go out in the same order as options; nullable fields pass through the boxed
        // adapters, so whether a null key appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("customerId")
        nullableLongAdapter.toJson(writer, value_.customerId)
        writer.name("carBrand")
        carBrandAdapter.toJson(writer, value_.carBrand)
        writer.name("electrocarModel")
        electrocarModelAdapter.toJson(writer, value_.electrocarModel)
        writer.name("evConfigurationId")
        longAdapter.toJson(writer, value_.evConfigurationId)
        writer.name("evConfigurationName")
        nullableStringAdapter.toJson(writer, value_.evConfigurationName)
        writer.name("yearFrom")
        nullableIntAdapter.toJson(writer, value_.yearFrom)
        writer.name("yearTo")
        nullableIntAdapter.toJson(writer, value_.yearTo)
        writer.name("batteryNominalCapacity")
        nullableDoubleAdapter.toJson(writer, value_.batteryNominalCapacity)
        writer.name("rangeEPA")
        nullableDoubleAdapter.toJson(writer, value_.rangeEPA)
        writer.name("acPortMax")
        nullableDoubleAdapter.toJson(writer, value_.acPortMax)
        writer.name("dcPortMax")
        nullableDoubleAdapter.toJson(writer, value_.dcPortMax)
        writer.name("plateNumber")
        nullableStringAdapter.toJson(writer, value_.plateNumber)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value_.imageURL)
        writer.name("selectedEVPorts")
        listOfEvPortModelAdapter.toJson(writer, value_.selectedEVPorts)
        writer.name("inUse")
        booleanAdapter.toJson(writer, value_.inUse)
        writer.name("plugAndCharge")
        nullableBooleanAdapter.toJson(writer, value_.plugAndCharge)
        writer.name("isEditable")
        booleanAdapter.toJson(writer, value_.isEditable)
        writer.endObject()
    }
}
