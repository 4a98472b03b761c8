/*
 * Converts CustomerFilter to and from JSON with Moshi, sending each field to a per-type adapter
 * built once from the Moshi instance. fromJson matches keys in any order through an Options
 * lookup, keeps the last value of a repeated key and skips unknown keys. It then builds the
 * object, throwing when a required field is absent or null. toJson writes all ten keys in a fixed
 * order and passes nulls for unset optional fields to the delegate adapters.
 */
package com.go.tou.data.network.rest.responsebody.mapFilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerFilterJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerFilter>() {
    /**
     * The index of each name is the branch number matched in fromJson, so reordering this list
     * means renumbering those branches.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("customerId",
        "customerEVConfigurationId", "connectors", "powerTypes", "categories", "operators", "locationTypes",
        "hideLocationsOnRepair", "onlyPayAtThePump", "onlyTwentyFourSeven")
    /**
     * Primitive long type; a null read through it is turned into an error in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "customerId")
    /**
     * Boxed Long type so a JSON null can come back as null for this optional id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "customerEVConfigurationId")
    /**
     * Shared by connectors and operators, as integerListAdapter is by powerTypes and categories;
     * the field name given names only the first user.
     */
    private val longListAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "connectors")
    private val integerListAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "powerTypes")
    private val locationTypeListAdapter: JsonAdapter<List<FilterLocationType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FilterLocationType::class.java),
            emptySet(), "locationTypes")
    /**
     * One primitive Boolean adapter serves all three flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hideLocationsOnRepair")

    override fun fromJson(reader: JsonReader): CustomerFilter {
        // Every local starts as null, so after the loop null means the key never appeared or, for
        // optional fields, held null.
        var customerId: Long? = null
        var customerEVConfigurationId: Long? = null
        var connectors: List<Long>? = null
        var powerTypes: List<Int>? = null
        var categories: List<Int>? = null
        var operators: List<Long>? = null
        var locationTypes: List<FilterLocationType>? = null
        var hideLocationsOnRepair: Boolean? = null
        var onlyPayAtThePump: Boolean? = null
        var onlyTwentyFourSeven: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // A JSON null for a required field fails here with unexpectedNull, apart from the
                // missingProperty error raised later when the key is absent.
                0 -> customerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
                    "customerId", reader)
                1 -> customerEVConfigurationId = nullableLongAdapter.fromJson(reader)
                2 -> connectors = longListAdapter.fromJson(reader)
                3 -> powerTypes = integerListAdapter.fromJson(reader)
                4 -> categories = integerListAdapter.fromJson(reader)
                5 -> operators = longListAdapter.fromJson(reader)
                6 -> locationTypes = locationTypeListAdapter.fromJson(reader)
                7 -> hideLocationsOnRepair = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hideLocationsOnRepair",
                    "hideLocationsOnRepair", reader)
                8 -> onlyPayAtThePump = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlyPayAtThePump",
                    "onlyPayAtThePump", reader)
                9 -> onlyTwentyFourSeven = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlyTwentyFourSeven",
                    "onlyTwentyFourSeven", reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Leaves the reader after this object's closing brace for any enclosing parser.
        reader.endObject()
        // E.g.
        // {"customerId":5,"hideLocationsOnRepair":false,"onlyPayAtThePump":true,"onlyTwentyFourSeven":false}
        // gives a filter whose id and lists are all null.
        return CustomerFilter(
            customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            customerEVConfigurationId,
            connectors,
            powerTypes,
            categories,
            operators,
            locationTypes,
            hideLocationsOnRepair ?: throw Util.missingProperty("hideLocationsOnRepair",
                "hideLocationsOnRepair", reader),
            onlyPayAtThePump ?: throw Util.missingProperty("onlyPayAtThePump",
                "onlyPayAtThePump", reader),
            onlyTwentyFourSeven ?: throw Util.missingProperty("onlyTwentyFourSeven",
                "onlyTwentyFourSeven", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerFilter?) {
        // Accepts only non-null values; writing a nullable CustomerFilter needs the nullSafe()
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        longAdapter.toJson(writer, value_.customerId)
        writer.name("customerEVConfigurationId")
        nullableLongAdapter.toJson(writer, value_.customerEVConfigurationId)
        writer.name("connectors")
        longListAdapter.toJson(writer, value_.connectors)
        writer.name("powerTypes")
        integerListAdapter.toJson(writer, value_.powerTypes)
        writer.name("categories")
        integerListAdapter.toJson(writer, value_.categories)
        writer.name("operators")
        longListAdapter.toJson(writer, value_.operators)
        writer.name("locationTypes")
        locationTypeListAdapter.toJson(writer, value_.locationTypes)
        writer.name("hideLocationsOnRepair")
        booleanAdapter.toJson(writer, value_.hideLocationsOnRepair)
        writer.name("onlyPayAtThePump")
        booleanAdapter.toJson(writer, value_.onlyPayAtThePump)
        writer.name("onlyTwentyFourSeven")
        booleanAdapter.toJson(writer, value_.onlyTwentyFourSeven)
        writer.endObject()
    }

    /**
     * The builder capacity is only a sizing hint; the result is always the same fixed label.
     */
    override fun toString(): String {
        val str = StringBuilder(36).append("GeneratedJsonAdapter(").append("CustomerFilter").append(')').toString()
        return str
    }
}
