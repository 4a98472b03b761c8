/*
 * Converts WorkingHoursRange to and from a JSON object with integer startTime and endTime fields
 * through Moshi. Reading matches each key against a prebuilt options table, hands the value to a
 * shared Int adapter, and builds the range only after the object closes, so key order does not
 * matter. Writing emits both fields in a fixed order through the same Int adapter.
 */
package com.go.tou.domain.entities.location.workinghours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WorkingHoursRangeJsonAdapter(moshi: Moshi) : JsonAdapter<WorkingHoursRange>() {
    /**
     * The position of a name in this table is what selectName returns: 0 for startTime, 1 for
     * endTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "startTime")
    
    public override fun fromJson(reader: JsonReader): WorkingHoursRange? {
        var startTime: Int? = null
        var endTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options. For example,
            // {"startTime":9,"note":"x","endTime":17} skips note and yields a range from 9 to 17.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startTime = this.intAdapter.fromJson(reader)
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "startTime", reader)
                    }
                }
                1 -> {
                    endTime = this.intAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared in the object is still null here, so it raises a
        // missing-property error instead of taking a default.
        return WorkingHoursRange(
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
        )
    }
    
    public override fun toJson(writer: JsonWriter, value_: WorkingHoursRange?) {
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
    
    public override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("WorkingHoursRange").append(')')
        }
    }
}
