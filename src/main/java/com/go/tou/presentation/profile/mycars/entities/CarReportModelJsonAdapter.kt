/*
 * Reads and writes CarReportModel as a JSON object with a single required text key, skipping any
 * other keys on read.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarReportModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarReportModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * Capacity 36 matches the output length: 21 prefix characters, 14 for CarReportModel and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CarReportModel")
        append(')') }

    override fun fromJson(reader: JsonReader): CarReportModel {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the string adapter fails at once; a duplicate text key overwrites
                // the earlier value.
                0 -> text = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without text, such as {}, fails here with missingProperty once the object is
        // closed.
        return CarReportModel(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarReportModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
