/*
 * Converts SavedMapFilter to and from JSON with Moshi, one field at a time. fromJson reads the
 * object once, matches each key to an index in the options table and reads the value with one of
 * five shared delegate adapters. It then checks that the four required fields were seen before it
 * builds the result. toJson writes all ten keys in a fixed order with the same delegates, which
 * are resolved once, in the constructor, from the Moshi instance passed in.
 */
package com.go.tou.data.network.rest.responsebody.mapFilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavedMapFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SavedMapFilter>() {

    /**
     * Key order here fixes the indexes that selectName returns in fromJson, so adding or
     * reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerId",
        "customerEVConfigurationId",
        "connectors",
        "powerTypes",
        "categories",
        "operators",
        "locationTypes",
        "hideLocationsOnRepair",
        "onlyPayAtThePump",
        "onlyTwentyFourSeven",
    )

    /**
     * The trailing name passed to moshi.adapter only labels lookup error messages; each delegate
     * is reused for every field of its type, as booleanAdapter is for all three flags.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "customerId",
    )

    /**
     * Boxed Long type, so a JSON null can be read as a Kotlin null for the optional configuration
     * id.
     */
    private val longOptAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "customerEVConfigurationId",
    )

    private val longListOptAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "connectors",
    )

    private val intListOptAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "powerTypes",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "hideLocationsOnRepair",
    )

    /**
     * Each local starts as null, meaning the key has not been seen yet; if a key appears twice,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SavedMapFilter {
        var customerId: Long? = null
        var customerEVConfigurationId: Long? = null
        var connectors: List<Long>? = null
        var powerTypes: List<Int>? = null
        var categories: List<Int>? = null
        var operators: List<Long>? = null
        var locationTypes: List<Int>? = null
        var hideLocationsOnRepair: Boolean? = null
        var onlyPayAtThePump: Boolean? = null
        var onlyTwentyFourSeven: Boolean? = null
        reader.beginObject()
        while (true) {
            if (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }

                    // A customerId that is present but null is rejected here with unexpectedNull,
                    // which differs from the missingProperty error raised below when the key never
                    // appears.
                    0 -> customerId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "customerId",
                            "customerId",
                            reader,
                        )

                    // Optional fields take whatever the delegate returns, null included, and stay
                    // null if absent.
                    1 -> customerEVConfigurationId = longOptAdapter.fromJson(reader)
                    2 -> connectors = longListOptAdapter.fromJson(reader)
                    3 -> powerTypes = intListOptAdapter.fromJson(reader)
                    4 -> categories = intListOptAdapter.fromJson(reader)
                    5 -> operators = longListOptAdapter.fromJson(reader)
                    6 -> locationTypes = intListOptAdapter.fromJson(reader)
                    7 -> hideLocationsOnRepair = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hideLocationsOnRepair",
                            "hideLocationsOnRepair",
                            reader,
                        )

                    8 -> onlyPayAtThePump = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "onlyPayAtThePump",
                            "onlyPayAtThePump",
                            reader,
                        )

                    9 -> onlyTwentyFourSeven = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "onlyTwentyFourSeven",
                            "onlyTwentyFourSeven",
                            reader,
                        )

                    else -> {}
                }
            } else {
                break
            }
        }
        // Required fields are checked only after the whole object is consumed, in declaration
        // order; an object with customerId and hideLocationsOnRepair but no onlyPayAtThePump fails
        // on onlyPayAtThePump.
        reader.endObject()
        return SavedMapFilter(
            customerId = customerId ?: throw Util.missingProperty(
                "customerId",
                "customerId",
                reader,
            ),
            customerEVConfigurationId = customerEVConfigurationId,
            connectors = connectors,
            powerTypes = powerTypes,
            categories = categories,
            operators = operators,
            locationTypes = locationTypes,
            hideLocationsOnRepair = hideLocationsOnRepair ?: throw Util.missingProperty(
                "hideLocationsOnRepair",
                "hideLocationsOnRepair",
                reader,
            ),
            onlyPayAtThePump = onlyPayAtThePump ?: throw Util.missingProperty(
                "onlyPayAtThePump",
                "onlyPayAtThePump",
                reader,
            ),
            onlyTwentyFourSeven = onlyTwentyFourSeven ?: throw Util.missingProperty(
                "onlyTwentyFourSeven",
                "onlyTwentyFourSeven",
                reader,
            ),
        )
    }

    /**
     * A null value is refused outright; callers that must write null need this adapter's
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: SavedMapFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All ten names are written every time; nullable fields go to their delegates as null, and
        // whether such a name then appears depends on the writer's serializeNulls setting.
        writer.name("customerId")
        longAdapter.toJson(writer, value_.customerId)
        writer.name("customerEVConfigurationId")
        longOptAdapter.toJson(writer, value_.customerEVConfigurationId)
        writer.name("connectors")
        longListOptAdapter.toJson(writer, value_.connectors)
        writer.name("powerTypes")
        intListOptAdapter.toJson(writer, value_.powerTypes)
        writer.name("categories")
        intListOptAdapter.toJson(writer, value_.categories)
        writer.name("operators")
        longListOptAdapter.toJson(writer, value_.operators)
        writer.name("locationTypes")
        intListOptAdapter.toJson(writer, value_.locationTypes)
        writer.name("hideLocationsOnRepair")
        booleanAdapter.toJson(writer, value_.hideLocationsOnRepair)
        writer.name("onlyPayAtThePump")
        booleanAdapter.toJson(writer, value_.onlyPayAtThePump)
        writer.name("onlyTwentyFourSeven")
        booleanAdapter.toJson(writer, value_.onlyTwentyFourSeven)
        writer.endObject()
    }

    /**
     * Capacity 36 equals the result length: 21 for "GeneratedJsonAdapter(", 14 for
     * "SavedMapFilter" and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        val s = StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("SavedMapFilter").append(')')
            .toString()
        return s
    }
}
