/*
 * Turns JSON into a MapFilterResponseBody and back, handing each field to a typed Moshi adapter
 * that is built once from the Moshi instance passed to the constructor. fromJson walks the
 * object's keys and matches them by index against options. It keeps each value in a local variable
 * and, once the object is closed, builds the body. A JSON null in any of the five required lists
 * fails as soon as it is read. A required list that never appears fails after the whole object has
 * been read. toJson writes the same seven keys in options order.
 */
package com.go.tou.data.network.rest.responsebody.mapFilter

import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * This class is for Moshi deserialisation, validating data in line with requirements about which
 * fields may not be null (and which may).
 */
@Suppress("unused")
class MapFilterResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapFilterResponseBody>() {
    /**
     * fromJson's when branches depend on this order: selectName returns 0 for
     * customerEVConfigurations through 6 for customerFilterDTO, and -1 for any other key.
     * Reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerEVConfigurations",
        "connectorTypes",
        "powerTypes",
        "categories",
        "operators",
        "locationTypes",
        "customerFilterDTO",
    )
    /**
     * The third argument only labels the field in Moshi's error reports; the adapter handles the
     * whole List<CustomerEVConfiguration> type.
     */
    private val nullableListOfEVConfigurationsAdapter: JsonAdapter<List<CustomerEVConfiguration>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CustomerEVConfiguration::class.java),
            emptySet(),
            "customerEVConfigurations",
        )
    private val listOfAdditionalConnectorAdapter: JsonAdapter<List<AdditionalConnector>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AdditionalConnector::class.java),
            emptySet(),
            "connectorTypes",
        )
    /**
     * Shared by powerTypes and categories, both List<Int>. javaObjectType gives java.lang.Integer
     * because a generic type argument cannot be a primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "powerTypes",
        )
    private val listOfChargerOperatorTypeAdapter: JsonAdapter<List<ChargerOperatorType>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChargerOperatorType::class.java),
            emptySet(),
            "operators",
        )
    private val listOfFilterLocationTypeAdapter: JsonAdapter<List<FilterLocationType>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FilterLocationType::class.java),
            emptySet(),
            "locationTypes",
        )
    /**
     * Typed nullable because customerFilterDTO may be null in the body, so nothing checks its
     * value after reading.
     */
    private val customerFilterAdapter: JsonAdapter<CustomerFilter?> =
        moshi.adapter(CustomerFilter::class.java, emptySet(), "customerFilterDTO")

    override fun fromJson(reader: JsonReader): MapFilterResponseBody {
        reader.beginObject()
        // Every local starts as null, so after the loop a null required list means its key never
        // appeared.
        var nullableListOfEVConfigurationsProperty: List<CustomerEVConfiguration>? = null
        var listOfAdditionalConnectorProperty: List<AdditionalConnector>? = null
        var listOfIntOfPowerTypesProperty: List<Int>? = null
        var listOfIntOfCategoriesProperty: List<Int>? = null
        var listOfChargerOperatorTypeProperty: List<ChargerOperatorType>? = null
        var listOfFilterLocationTypeProperty: List<FilterLocationType>? = null
        var customerFilterProperty: CustomerFilter? = null
        // Keys may come in any order. A repeated key overwrites the earlier value because each
        // branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value skipped so that the reader
                    // sits at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // customerEVConfiguration is nullable
                    nullableListOfEVConfigurationsProperty =
                        this.nullableListOfEVConfigurationsAdapter.fromJson(reader)
                }
                1 -> {
                    listOfAdditionalConnectorProperty =
                        this.listOfAdditionalConnectorAdapter.fromJson(reader)
                    // A JSON null here fails at once with unexpectedNull, so the error says the
                    // value was null rather than missing. Branches 2 to 5 follow the same pattern.
                    if (listOfAdditionalConnectorProperty == null) {
                        throw Util.unexpectedNull(
                            "connectorTypes",
                            "connectorTypes",
                            reader,
                        )
                    }
                }
                2 -> {
                    listOfIntOfPowerTypesProperty =
                        this.listOfIntAdapter.fromJson(reader)
                    if (listOfIntOfPowerTypesProperty == null) {
                        throw Util.unexpectedNull(
                            "powerTypes",
                            "powerTypes",
                            reader,
                        )
                    }
                }
                // categories reuses listOfIntAdapter; for example {"categories":[1,2]} yields
                // listOf(1, 2).
                3 -> {
                    listOfIntOfCategoriesProperty =
                        this.listOfIntAdapter.fromJson(reader)
                    if (listOfIntOfCategoriesProperty == null) {
                        throw Util.unexpectedNull(
                            "categories",
                            "categories",
                            reader,
                        )
                    }
                }
                4 -> {
                    listOfChargerOperatorTypeProperty =
                        this.listOfChargerOperatorTypeAdapter.fromJson(reader)
                    if (listOfChargerOperatorTypeProperty == null) {
                        throw Util.unexpectedNull(
                            "operators",
                            "operators",
                            reader,
                        )
                    }
                }
                5 -> {
                    listOfFilterLocationTypeProperty =
                        this.listOfFilterLocationTypeAdapter.fromJson(reader)
                    if (listOfFilterLocationTypeProperty == null) {
                        throw Util.unexpectedNull(
                            "locationTypes",
                            "locationTypes",
                            reader,
                        )
                    }
                }
                6 -> {
                    customerFilterProperty =
                        this.customerFilterAdapter.fromJson(reader)
                }
            }
        }
        // endObject runs before the presence checks so that the entire object is consumed first.
        // These checks only catch keys that never appeared, since nulls already threw inside the
        // loop.
        reader.endObject()
        // For example, {"powerTypes":[],"categories":[],"operators":[],"locationTypes":[]} gets
        // through the loop but fails here with missingProperty for connectorTypes. An empty list
        // [] counts as present.
        if (listOfAdditionalConnectorProperty == null) {
            throw Util.missingProperty(
                "connectorTypes",
                "connectorTypes",
                reader,
            )
        }
        if (listOfIntOfPowerTypesProperty == null) {
            throw Util.missingProperty(
                "powerTypes",
                "powerTypes",
                reader,
            )
        }
        if (listOfIntOfCategoriesProperty == null) {
            throw Util.missingProperty(
                "categories",
                "categories",
                reader,
            )
        }
        if (listOfChargerOperatorTypeProperty == null) {
            throw Util.missingProperty(
                "operators",
                "operators",
                reader,
            )
        }
        if (listOfFilterLocationTypeProperty == null) {
            throw Util.missingProperty(
                "locationTypes",
                "locationTypes",
                reader,
            )
        }
        // After the checks above, smart casts let the five required locals pass as non-null lists.
        // The two optional locals pass through unchanged, possibly null.
        return MapFilterResponseBody(
            customerEVConfigurations = nullableListOfEVConfigurationsProperty,
            connectorTypes = listOfAdditionalConnectorProperty,
            powerTypes = listOfIntOfPowerTypesProperty,
            categories = listOfIntOfCategoriesProperty,
            operators = listOfChargerOperatorTypeProperty,
            locationTypes = listOfFilterLocationTypeProperty,
            customerFilterDTO = customerFilterProperty,
        )
    }

    /**
     * Rejects a null body outright; the optional fields inside a non-null body still go to their
     * adapters even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: MapFilterResponseBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in the same order as options, so reading this output with fromJson
        // visits branches 0 through 6 in turn.
        writer.beginObject()
        writer.name("customerEVConfigurations")
        this.nullableListOfEVConfigurationsAdapter.toJson(writer, value_.customerEVConfigurations)
        writer.name("connectorTypes")
        this.listOfAdditionalConnectorAdapter.toJson(writer, value_.connectorTypes)
        writer.name("powerTypes")
        this.listOfIntAdapter.toJson(writer, value_.powerTypes)
        writer.name("categories")
        this.listOfIntAdapter.toJson(writer, value_.categories)
        writer.name("operators")
        this.listOfChargerOperatorTypeAdapter.toJson(writer, value_.operators)
        writer.name("locationTypes")
        this.listOfFilterLocationTypeAdapter.toJson(writer, value_.locationTypes)
        writer.name("customerFilterDTO")
        this.customerFilterAdapter.toJson(writer, value_.customerFilterDTO)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MapFilterResponseBody)"
    }
}
