/*
 * Reads and writes Period as a JSON object with integer startTime and endTime keys, using one
 * primitive int adapter from Moshi for both fields. Unknown keys are skipped, both keys are
 * required and non-null, and output always lists startTime before endTime.
 */
package com.go.tou.domain.entities.hubject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PeriodJsonAdapter(moshi: Moshi) : JsonAdapter<Period>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")

    /**
     * The same adapter also serves endTime.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): Period {
        var result: Period? = null
        reader.beginObject()
        var localStartTime: Int? = null
        var localEndTime: Int? = null
        // If a key repeats, the last value read wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> localStartTime =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                                "startTime", reader)
                1 -> localEndTime =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                                "endTime", reader)
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is consumed, and startTime is
        // checked before endTime, so the error names the first missing key in that order.
        result = Period(
        localStartTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        localEndTime ?: throw Util.missingProperty("endTime", "endTime", reader)  )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Period?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        this.intAdapter.toJson(writer, value_.startTime)

        writer.name("endTime")
        this.intAdapter.toJson(writer, value_.endTime)

        writer.endObject()
    }

    override fun toString(): String {
        // 28 matches the built text exactly: 21 for the prefix, 6 for the class name and 1 for the
        // closing parenthesis.
        return buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Period")
            append(')')
        }
    }
}
