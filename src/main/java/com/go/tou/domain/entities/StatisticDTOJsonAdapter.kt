/*
 * Parses and writes StatisticDTO as a JSON object of three integer fields, all read by a single
 * int adapter from Moshi. Each field is required: an explicit null throws unexpectedNull while
 * reading, and a missing key throws missingProperty when the object is built.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatisticDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countries", "chargers", "users")
    /**
     * Int::class.java is the primitive int class, and this one adapter serves all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "countries")
    override fun fromJson(reader: JsonReader): StatisticDTO {
        reader.beginObject()
        var countries: Int? = null
        var chargers: Int? = null
        var users: Int? = null
        // A repeated key overwrites the earlier value, and unknown keys select -1 and are skipped
        // along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> countries = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("countries", "countries", reader)
                1 -> chargers = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("chargers", "chargers", reader)
                2 -> users = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatisticDTO(countries ?: throw Util.missingProperty("countries", "countries",
            reader), chargers ?: throw Util.missingProperty("chargers", "chargers", reader),
            users ?: throw Util.missingProperty("users", "users", reader))
    }

    override fun toJson(writer: JsonWriter, value: StatisticDTO?) {
        // Null cannot be written as an object, so callers must wrap the adapter with nullSafe()
        // for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        intAdapter.toJson(writer, value.countries)
        writer.name("chargers")
        intAdapter.toJson(writer, value.chargers)
        writer.name("users")
        intAdapter.toJson(writer, value.users)
        writer.endObject()
    }

    /**
     * 34 is the exact length of GeneratedJsonAdapter(StatisticDTO): 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StatisticDTO").append(')')
    }
}
