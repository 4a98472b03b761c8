/*
 * Reads and writes ChargingStoppedDowntime as a JSON object with required title and body strings
 * and a required numeric reservationId, using a String adapter and a Long adapter from the given
 * Moshi. fromJson collects each key into a nullable local in any order and constructs the object
 * only once all three are set. toJson writes the keys in the fixed order title, body,
 * reservationId.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GTUNotification_ChargingStoppedDowntimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<GTUNotification.ChargingStoppedDowntime>() {
  /**
   * The positions map to the when branches in fromJson: title 0, body 1, reservationId 2.
   * Reordering this list without changing the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "reservationId")

  override fun fromJson(reader: JsonReader): GTUNotification.ChargingStoppedDowntime {
    var title: String? = null
    var body: String? = null
    var reservationId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        // A JSON null for reservationId throws here even though the local is nullable, because the
        // constructor parameter is a non-null Long.
        2 -> reservationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GTUNotification.ChargingStoppedDowntime(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null; callers that need null output wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GTUNotification.ChargingStoppedDowntime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("reservationId")
    longAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GTUNotification.ChargingStoppedDowntime)"
}
