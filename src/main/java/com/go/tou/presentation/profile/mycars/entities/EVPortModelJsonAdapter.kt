/*
 * Converts EVPortModel to and from JSON by matching each key against a fixed option list and
 * handing values to Moshi adapters for Long, String and Boolean. fromJson collects fields into
 * nullable locals, checks id once the object is closed, then builds the model and applies
 * isSelected afterwards because the constructor does not take it.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVPortModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EVPortModel>() {

    /**
     * Key order sets the index selectName returns, so it must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "imageURL", "isSelected")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): EVPortModel {
        var id: Long? = null
        var name: String? = null
        var imageURL: String? = null
        var isSelected: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here, while a missing id fails only after the object
                // ends.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> imageURL = stringAdapter.fromJson(reader)
                3 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                -1 -> {
                    // Unknown keys (index -1) are skipped together with their values so parsing
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return EVPortModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            imageURL = imageURL
        ).apply {
            // An absent isSelected keeps the default false; a JSON null has already thrown above.
            this.isSelected = isSelected ?: this.isSelected
        }
    }

    override fun toJson(writer: JsonWriter, value_: EVPortModel?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("imageURL")
        stringAdapter.toJson(writer, value_.imageURL)

        // isSelected is written even though fromJson treats it as optional, so the flag survives a
        // JSON round trip.
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("EVPortModel").append(')').toString()
    }
}
