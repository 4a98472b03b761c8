/*
 * Maps EvConfiguration to and from JSON with four shared Moshi adapters: Long for id, String for
 * name and imageUrl, boxed Int for both years, and boxed Double for capacity and range. fromJson
 * reads keys in any order into nullable locals and then requires only id. Every other field ends
 * up null whether its key is absent or holds JSON null.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EvConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvConfiguration>() {

    /**
     * The position of each name is the index selectName returns and the when branch that handles
     * it, so inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "yearFrom",
        "yearTo",
        "batteryNominalCapacity",
        "rangeEPA",
        "imageUrl"
    )

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * javaObjectType selects the boxed Integer adapter, so the year fields may be null, unlike the
     * primitive Long used for id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "yearFrom")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "batteryNominalCapacity")

    override fun fromJson(reader: JsonReader): EvConfiguration {
        var id: Long? = null
        var name: String? = null
        var yearFrom: Int? = null
        var yearTo: Int? = null
        var batteryNominalCapacity: Double? = null
        var rangeEPA: Double? = null
        var imageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"id":null} fails here with unexpectedNull, while {"name":"X"} reaches
                // the end and fails with missingProperty for id.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader)
                2 -> yearFrom = nullableIntAdapter.fromJson(reader)
                3 -> yearTo = nullableIntAdapter.fromJson(reader)
                4 -> batteryNominalCapacity = nullableDoubleAdapter.fromJson(reader)
                5 -> rangeEPA = nullableDoubleAdapter.fromJson(reader)
                // imageUrl reuses the name adapter because both are nullable strings.
                6 -> imageUrl = nameAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the options list are skipped with their values instead of
                    // failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return EvConfiguration(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            yearFrom = yearFrom,
            yearTo = yearTo,
            batteryNominalCapacity = batteryNominalCapacity,
            rangeEPA = rangeEPA,
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: EvConfiguration?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All seven keys are written in a fixed order; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("yearFrom")
        nullableIntAdapter.toJson(writer, value_.yearFrom)
        writer.name("yearTo")
        nullableIntAdapter.toJson(writer, value_.yearTo)
        writer.name("batteryNominalCapacity")
        nullableDoubleAdapter.toJson(writer, value_.batteryNominalCapacity)
        writer.name("rangeEPA")
        nullableDoubleAdapter.toJson(writer, value_.rangeEPA)
        writer.name("imageUrl")
        nameAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("EvConfiguration").append(')').toString()
    }
}
