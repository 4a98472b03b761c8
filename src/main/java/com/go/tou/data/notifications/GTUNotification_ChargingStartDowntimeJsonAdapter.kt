/*
 * Converts ChargingStartDowntime to and from a JSON object with two required string fields, title
 * and body, using one String adapter from the Moshi instance for both. Reading fills nullable
 * locals while walking the object and builds the value only after endObject, so key order in the
 * JSON does not matter.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GTUNotification_ChargingStartDowntimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<GTUNotification.ChargingStartDowntime>() {
  /**
   * The index order here is what selectName returns: 0 for title, 1 for body, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): GTUNotification.ChargingStartDowntime {
    var title: String? = null
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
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
    reader.endObject()
    // A key absent from the object leaves its local null and fails here, while a key present with
    // a JSON null has already failed inside the loop.
    return GTUNotification.ChargingStartDowntime(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GTUNotification.ChargingStartDowntime?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(GTUNotification.ChargingStartDowntime)"
}
