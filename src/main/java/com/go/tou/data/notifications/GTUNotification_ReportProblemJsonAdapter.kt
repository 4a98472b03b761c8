/*
 * Converts between a JSON object with string fields "title" and "body" and a ReportProblem value.
 * fromJson reads the object once, keeps the last value seen for each known key and skips all other
 * keys, then requires both fields. toJson writes the two fields in a fixed order.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [GTUNotification.ReportProblem].
 */
class GTUNotification_ReportProblemJsonAdapter(
        moshi: Moshi
)
  : JsonAdapter<GTUNotification.ReportProblem>() {
  /**
   * selectName returns a key's index in this list, so 0 means title and 1 means body, and the when
   * below depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): GTUNotification.ReportProblem? {
    reader.beginObject()
    var title: String? = null
    var body: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after the whole object is read, so {"body":"B"} fails here
    // with a missing-property error for title. An explicit null fails earlier, inside the loop.
    reader.endObject()
    return GTUNotification.ReportProblem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GTUNotification.ReportProblem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GTUNotification.ReportProblem").append(')')
    }
}
