/*
 * Reads and writes CarBrand as a JSON object through Moshi. fromJson collects each known field
 * into a nullable local and builds the object only after the whole JSON object is read, so key
 * order in the input does not matter. toJson writes the three fields back in a fixed order.
 * isChecked is not a constructor parameter, so it is set after construction, and only when the
 * input contains it.
 */
package com.go.tou.data.local.dao.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarBrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarBrand>() {
    /**
     * selectName returns the index of a matched name in this list, so the order here fixes the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "isChecked")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val isCheckedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isChecked")

    override fun fromJson(reader: JsonReader): CarBrand {
        var id: Long? = null
        var name: String? = null
        var isChecked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An unknown key returns -1 and is
            // skipped with its value; for example, "extra" in {"id":5,"name":"Audi","extra":1} is
            // skipped.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> isChecked = isCheckedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
                    "isChecked", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarBrand(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        ).apply {
            // If isChecked is absent from the input, the new object keeps the value it already
            // holds.
            this.isChecked = isChecked ?: this.isChecked
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarBrand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("isChecked")
        isCheckedAdapter.toJson(writer, value_.isChecked)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("CarBrand").append(')')
        }
}
