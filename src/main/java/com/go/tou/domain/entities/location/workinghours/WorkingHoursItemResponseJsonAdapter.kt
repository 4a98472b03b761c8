/*
 * Converts one day's working hours between JSON and WorkingHoursItemResponse using Moshi. It has
 * one delegate adapter per property, each looked up once and then reused. fromJson collects values
 * while walking the object, skips unknown keys and checks required fields only after the object
 * ends. Key order therefore does not matter, and a repeated key keeps its last value. toJson
 * writes all four keys in the order of options.
 */
package com.go.tou.domain.entities.location.workinghours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkingHoursItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WorkingHoursItemResponse>() {

    /**
     * The indices 0 to 3 returned by selectName follow this order and must stay in step with the
     * when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dayOfWeek", "isCurrentDayOpen", "workingHoursType", "ranges")

    private val dayOfWeekAdapter: JsonAdapter<DayOfWeek> =
        moshi.adapter(DayOfWeek::class.java, emptySet(), "dayOfWeek")

    /**
     * The boxed Boolean type is used so the delegate accepts JSON null, which the optional
     * isCurrentDayOpen needs.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCurrentDayOpen")

    private val workingHoursTypeAdapter: JsonAdapter<WorkingHoursType> =
        moshi.adapter(WorkingHoursType::class.java, emptySet(), "workingHoursType")

    private val listOfWorkingHoursRangeAdapter =
        moshi.adapter<List<WorkingHoursRange>>(
            Types.newParameterizedType(List::class.java, WorkingHoursRange::class.java),
            emptySet(), "ranges"
        )

    override fun fromJson(reader: JsonReader): WorkingHoursItemResponse {
        var dayOfWeek: DayOfWeek? = null
        var isCurrentDayOpen: Boolean? = null
        var workingHoursType: WorkingHoursType? = null
        var ranges: List<WorkingHoursRange>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dayOfWeek = dayOfWeekAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dayOfWeek", "dayOfWeek", reader)
                // There is no null check here: both an explicit null and a missing key leave
                // isCurrentDayOpen null.
                1 -> isCurrentDayOpen = nullableBooleanAdapter.fromJson(reader)
                2 -> workingHoursType = workingHoursTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workingHoursType", "workingHoursType", reader)
                3 -> ranges = listOfWorkingHoursRangeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ranges", "ranges", reader)
                -1 -> {
                    // A value of -1 means the key is not in options. Skipping the name and then
                    // the value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // For example, an object with dayOfWeek and ranges but no workingHoursType passes the loop
        // and fails here with a missing-property error for workingHoursType.
        return WorkingHoursItemResponse(
            dayOfWeek = dayOfWeek
                ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader),
            isCurrentDayOpen = isCurrentDayOpen,
            workingHoursType = workingHoursType
                ?: throw Util.missingProperty("workingHoursType", "workingHoursType", reader),
            ranges = ranges
                ?: throw Util.missingProperty("ranges", "ranges", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkingHoursItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dayOfWeek") ; dayOfWeekAdapter.toJson(writer, value_.dayOfWeek)
        writer.name("isCurrentDayOpen") ; nullableBooleanAdapter.toJson(writer, value_.isCurrentDayOpen)
        writer.name("workingHoursType") ; workingHoursTypeAdapter.toJson(writer, value_.workingHoursType)
        writer.name("ranges") ; listOfWorkingHoursRangeAdapter.toJson(writer, value_.ranges)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the closing
        // parenthesis.
        return buildString(capacity = 46) {
            append("GeneratedJsonAdapter(").append("WorkingHoursItemResponse")
            append(')')
        }
    }
}
