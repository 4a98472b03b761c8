/*
 * Converts OblaNorShareResponseBody to and from JSON with Moshi. Its single field is a list, and
 * Moshi supplies the adapter for its OblaNorShareMetrics elements through a parameterized List
 * type. fromJson ignores unknown keys and requires shareMetrics to be present and non-null. toJson
 * writes the list back as the object's only key.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OblaNorShareResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<OblaNorShareResponseBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("shareMetrics")

    /**
     * The parameterized type keeps the element type available at runtime, which a bare List class
     * would not.
     */
    private val shareMetricsAdapter: JsonAdapter<List<OblaNorShareMetrics>> =
            moshi.adapter<List<OblaNorShareMetrics>>(
            Types.newParameterizedType(List::class.java, OblaNorShareMetrics::class.java),
            emptySet(), "shareMetrics")

    override fun fromJson(reader: JsonReader): OblaNorShareResponseBody {
        var result: OblaNorShareResponseBody? = null
        var shareMetrics: List<OblaNorShareMetrics>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws unexpectedNull, while an empty array is accepted and
                    // gives an empty list.
                    shareMetrics = shareMetricsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("shareMetrics", "shareMetrics", reader)
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty is thrown here.
        result = OblaNorShareResponseBody(
                shareMetrics = shareMetrics ?: throw Util.missingProperty("shareMetrics",
                        "shareMetrics", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OblaNorShareResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shareMetrics")
        shareMetricsAdapter.toJson(writer, value_.shareMetrics)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("OblaNorShareResponseBody").append(')')
    }
}
