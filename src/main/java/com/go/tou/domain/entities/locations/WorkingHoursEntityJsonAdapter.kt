/*
 * Converts WorkingHoursEntity to and from a JSON object with the keys dayOfWeek, closeTime and
 * openTime. Every field is nullable, so fromJson never throws for a missing or null key; each
 * field simply stays null unless the key is present. toJson writes the three keys in a fixed
 * order.
 */
package com.go.tou.domain.entities.locations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WorkingHoursEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkingHoursEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek", "closeTime",
      "openTime")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dayOfWeek")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; this one adapter
   * reads both closeTime and openTime.
   */
  private val timeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "closeTime")

  override fun fromJson(reader: JsonReader): WorkingHoursEntity {
    var dayOfWeek: String? = null
    var closeTime: Int? = null
    var openTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dayOfWeek = stringAdapter.fromJson(reader)
        1 -> closeTime = timeAdapter.fromJson(reader)
        // A repeated key overwrites its earlier value, and unknown keys fall through to the skip
        // branch below.
        2 -> openTime = timeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WorkingHoursEntity(
        dayOfWeek = dayOfWeek,
        closeTime = closeTime,
        openTime = openTime
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkingHoursEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayOfWeek")
    stringAdapter.toJson(writer, value_.dayOfWeek)
    writer.name("closeTime")
    timeAdapter.toJson(writer, value_.closeTime)
    writer.name("openTime")
    timeAdapter.toJson(writer, value_.openTime)
    writer.endObject()
  }

  /**
   * Capacity 40 = 21 characters of "GeneratedJsonAdapter(" + 18 of "WorkingHoursEntity" + 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("WorkingHoursEntity").append(')')
  }
}
