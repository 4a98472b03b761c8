/*
 * Reads and writes Country as JSON, including the isSelected flag that the constructor does not
 * take. fromJson collects id, name and identifier as required values, and isSelected as an
 * optional one. It builds the object and then assigns the flag afterwards. toJson always writes
 * all four keys, so a written Country reads back with the same selection.
 */
package com.go.tou.domain.entities.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
    /**
     * isSelected is listed as index 3 even though it is a body property, so the flag survives a
     * round trip.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "identifier",
        "isSelected")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): Country {
        var id: Long? = null
        var name: String? = null
        var identifier: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for any of these keys throws at once, while an absent key is only
                // reported after the object ends.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> identifier = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identifier", "identifier", reader)
                3 -> isSelected = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isSelected", "isSelected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Country(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
                reader)
        ).apply {
            // If the key was absent the flag keeps its default false; a JSON false and a missing
            // key give the same result.
            this.isSelected = isSelected ?: this.isSelected
        }
    }

    override fun toJson(writer: JsonWriter, value: Country?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("isSelected")
        // The flag is written even when false, unlike the data-class equality, which ignores it.
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Country").append(')')
    }
}
