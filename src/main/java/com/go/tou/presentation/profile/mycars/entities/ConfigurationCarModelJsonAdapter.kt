/*
 * Reads and writes ConfigurationCarModel as a JSON object with three required keys, delegating the
 * model, the brand and the configuration list to adapters resolved once from Moshi. fromJson
 * collects the keys in any order and rejects explicit nulls as it reads. After the object closes,
 * it rejects any key that never appeared. toJson writes the three keys in a fixed order.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigurationCarModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationCarModel>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is electrocarModel, 1 is
     * carBrand and 2 is evConfigurations.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("electrocarModel",
        "carBrand",
        "evConfigurations")

    private val electrocarModelAdapter: JsonAdapter<ElectrocarModel> =
        moshi.adapter(ElectrocarModel::class.java, emptySet(), "electrocarModel")

    private val carBrandAdapter: JsonAdapter<CarBrand> = moshi.adapter(CarBrand::class.java,
        emptySet(), "carBrand")

    /**
     * Builds List<EvConfiguration> at runtime so Moshi can resolve an element adapter for
     * EvConfiguration.
     */
    private val listOfEvConfigurationAdapter: JsonAdapter<List<EvConfiguration>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EvConfiguration::class.java),
            emptySet(), "evConfigurations")

    /**
     * Capacity 43: 21 prefix characters, 21 for ConfigurationCarModel and one parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConfigurationCarModel")
        append(')') }

    override fun fromJson(reader: JsonReader): ConfigurationCarModel {
        var electrocarModel: ElectrocarModel? = null
        var carBrand: CarBrand? = null
        var evConfigurations: List<EvConfiguration>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch overwrites on a repeated key, so the last occurrence wins; unknown keys
            // are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    electrocarModel = electrocarModelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("electrocarModel", "electrocarModel", reader)
                }
                1 -> {
                    carBrand = carBrandAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("carBrand", "carBrand", reader)
                }
                2 -> {
                    evConfigurations = listOfEvConfigurationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("evConfigurations", "evConfigurations", reader)
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with electrocarModel and carBrand but no evConfigurations fails
        // here with missingProperty for evConfigurations, while an empty array [] is accepted.
        return ConfigurationCarModel(
            electrocarModel = electrocarModel ?: throw
                    Util.missingProperty("electrocarModel", "electrocarModel", reader),
            carBrand = carBrand ?: throw Util.missingProperty("carBrand", "carBrand", reader),
            evConfigurations = evConfigurations ?: throw
                    Util.missingProperty("evConfigurations", "evConfigurations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigurationCarModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        // The null check above runs before beginObject, so nothing is written for a null model.
        writer.beginObject()
        writer.name("electrocarModel")
        electrocarModelAdapter.toJson(writer, value_.electrocarModel)
        writer.name("carBrand")
        carBrandAdapter.toJson(writer, value_.carBrand)
        writer.name("evConfigurations")
        listOfEvConfigurationAdapter.toJson(writer, value_.evConfigurations)
        writer.endObject()
    }
}
