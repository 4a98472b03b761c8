/*
 * Reads and writes ElectrocarModel JSON, treating both id and name as required. fromJson walks the
 * object key by key, keeps the last value seen for each, skips unknown keys, and builds the model
 * only once the object is closed.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ElectrocarModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ElectrocarModel>() {

    /**
     * Index 0 is id and 1 is name in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ElectrocarModel {
        var id: Long? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Both fields reject JSON null at once; for example {"id":1,"name":null} throws
                // unexpectedNull for name.
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked here instead: {"id":1} parses fully, then missingProperty is thrown
        // for name.
        return ElectrocarModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ElectrocarModel?) {
        // Null input is refused rather than written as JSON null; callers that need null go
        // through nullSafe().
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("ElectrocarModel").append(')').toString()
    }
}
