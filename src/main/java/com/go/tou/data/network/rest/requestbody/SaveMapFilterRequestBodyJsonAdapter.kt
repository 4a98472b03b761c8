/*
 * Converts SaveMapFilterRequestBody to and from JSON with Moshi. fromJson reads the object once,
 * matches each key against a fixed name table, reads the value with one of four adapters, and
 * keeps the result in a local. The body is built only after the object closes, and a missing flag
 * is rejected at that point. toJson writes all nine properties in one fixed order through the same
 * adapters.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SaveMapFilterRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveMapFilterRequestBody>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the branches 0 to 8 in fromJson; reordering one side alone sends values to the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerEVConfigurationId",
        "connectors", "powerTypes", "categories", "operators", "locationTypes",
        "hideLocationsOnRepair", "onlyPayAtThePump", "onlyTwentyFourSeven")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "customerEVConfigurationId")

    /**
     * Shared by connectors and operators; the trailing name only labels the adapter.
     */
    private val longListAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "connectors")

    /**
     * Shared by powerTypes, categories and locationTypes.
     */
    private val intListAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "powerTypes")

    /**
     * Shared by all three flags; unlike the other adapters its result must not be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hideLocationsOnRepair")

    /**
     * Example: {"connectors":[1,2],"hideLocationsOnRepair":true,"onlyPayAtThePump":false} reads
     * both values, then fails on the missing onlyTwentyFourSeven.
     */
    override fun fromJson(reader: JsonReader): SaveMapFilterRequestBody {
        reader.beginObject()
        var customerEVConfigurationId: Long? = null
        var connectors: List<Long>? = null
        var powerTypes: List<Int>? = null
        var categories: List<Int>? = null
        var operators: List<Long>? = null
        var locationTypes: List<Int>? = null
        // The flags are held as nullable locals so that a key that never appears stays null and
        // can be told apart from false.
        var hideLocationsOnRepair: Boolean? = null
        var onlyPayAtThePump: Boolean? = null
        var onlyTwentyFourSeven: Boolean? = null
        while (reader.hasNext()) {
            // When a key repeats, each occurrence is assigned again and the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, so that extra
                    // server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> customerEVConfigurationId = longAdapter.fromJson(reader)
                1 -> connectors = longListAdapter.fromJson(reader)
                2 -> powerTypes = intListAdapter.fromJson(reader)
                3 -> categories = intListAdapter.fromJson(reader)
                4 -> operators = longListAdapter.fromJson(reader)
                5 -> locationTypes = intListAdapter.fromJson(reader)
                6 -> {
                    // An explicit JSON null for a flag is reported as an unexpected null instead
                    // of becoming false.
                    hideLocationsOnRepair = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hideLocationsOnRepair", 
                                    "hideLocationsOnRepair", reader)
                }
                7 -> {
                    onlyPayAtThePump = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("onlyPayAtThePump", "onlyPayAtThePump", 
                                    reader)
                }
                8 -> {
                    onlyTwentyFourSeven = booleanAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("onlyTwentyFourSeven",
                                    "onlyTwentyFourSeven", reader)
                }
            }
        }
        reader.endObject()
        // A missing flag is only detected here, after the whole object has been consumed, so the
        // error reports it as a missing property.
        return SaveMapFilterRequestBody(customerEVConfigurationId, connectors, powerTypes,
                categories, operators, locationTypes, 
                hideLocationsOnRepair ?: throw Util.missingProperty("hideLocationsOnRepair",
                        "hideLocationsOnRepair", reader), 
                onlyPayAtThePump ?: throw Util.missingProperty("onlyPayAtThePump",
                        "onlyPayAtThePump", reader), 
                onlyTwentyFourSeven ?: throw Util.missingProperty("onlyTwentyFourSeven",
                        "onlyTwentyFourSeven", reader))
    }

    /**
     * The null check comes first because a null body cannot be written as an object; nullSafe is
     * needed for that.
     */
    override fun toJson(writer: JsonWriter, value_: SaveMapFilterRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property, the nullable ones included, is passed to its adapter as it stands, and
        // each name must come before its value.
        writer.beginObject()
        writer.name("customerEVConfigurationId")
        longAdapter.toJson(writer, value_.customerEVConfigurationId)
        writer.name("connectors")
        longListAdapter.toJson(writer, value_.connectors)
        writer.name("powerTypes")
        intListAdapter.toJson(writer, value_.powerTypes)
        writer.name("categories")
        intListAdapter.toJson(writer, value_.categories)
        writer.name("operators")
        longListAdapter.toJson(writer, value_.operators)
        writer.name("locationTypes")
        intListAdapter.toJson(writer, value_.locationTypes)
        writer.name("hideLocationsOnRepair")
        booleanAdapter.toJson(writer, value_.hideLocationsOnRepair)
        writer.name("onlyPayAtThePump")
        booleanAdapter.toJson(writer, value_.onlyPayAtThePump)
        writer.name("onlyTwentyFourSeven")
        booleanAdapter.toJson(writer, value_.onlyTwentyFourSeven)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(46).append("GeneratedJsonAdapter(").append("SaveMapFilterRequestBody")
                .append(')').toString()
    }
}
