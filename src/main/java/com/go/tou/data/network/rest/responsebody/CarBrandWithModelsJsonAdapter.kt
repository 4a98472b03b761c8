/*
 * Converts between a JSON object and a CarBrandWithModels through Moshi, handing each field to an
 * adapter taken from the Moshi instance at construction. fromJson reads the keys once in any order
 * into locals, skips unknown keys, and only after the object closes checks that id, name and
 * models were all present. isSelected is not a constructor argument, so it is set on the built
 * object afterwards. toJson writes the four keys in a fixed order.
 */
package com.go.tou.data.network.rest.responsebody

import com.go.tou.data.local.dao.entities.CarModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarBrandWithModelsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarBrandWithModels>() {
    /**
     * The position of each key here is the index selectName returns, which the branches in
     * fromJson depend on: id 0, name 1, models 2, isSelected 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "models", "isSelected")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The element type is passed as a parameterized type because List::class.java alone would lose
     * CarModel, leaving Moshi unable to choose an adapter for the elements.
     */
    private val modelsAdapter: JsonAdapter<List<CarModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarModel::class.java),
            emptySet(), "models")

    private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CarBrandWithModels").append(')')
    }

    override fun fromJson(reader: JsonReader): CarBrandWithModels {
        var id: Long? = null
        var name: String? = null
        var models: List<CarModel>? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins, and a
            // JSON null for any of the four keys fails at once.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> models = modelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("models",
                        "models", reader)
                3 -> isSelected = isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                        "isSelected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarBrandWithModels(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                models = models ?: throw Util.missingProperty("models", "models", reader)
        ).apply {
            // Only an absent isSelected key reaches the fallback, because a JSON null already
            // threw above, and the fallback keeps the object's own value.
            this.isSelected = isSelected ?: this.isSelected
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarBrandWithModels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("models")
        modelsAdapter.toJson(writer, value_.models)
        writer.name("isSelected")
        isSelectedAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
