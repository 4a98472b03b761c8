/*
 * Converts between a JSON object with five fields and a ReservationFinished value, and the fields
 * of each value kind share one adapter. fromJson fills nullable locals from the keys it recognises
 * and skips the rest. It builds the value only when every field was present and non-null. toJson
 * writes the five fields back in the same order as the options list.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [GTUNotification.ReservationFinished].
 */
class GTUNotification_ReservationFinishedJsonAdapter(
        moshi: Moshi
)
  : JsonAdapter<GTUNotification.ReservationFinished>() {
  /**
   * Each name's position here is the number selectName returns, so 0 is reservationId and 4 is
   * payloadType. Reordering this list without changing the when branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "title", "body",
      "usedKWat", "payloadType")
  /**
   * Long and Float adapters are looked up for the primitive classes. stringAdapter serves title,
   * body and payloadType alike.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "reservationId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "usedKWat")

  override fun fromJson(reader: JsonReader): GTUNotification.ReservationFinished? {
    reader.beginObject()
    var reservationId: Long? = null
    var title: String? = null
    var body: String? = null
    var usedKWat: Float? = null
    var payloadType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any known key throws at once and names the field, instead of leaving the
        // local unset.
        0 -> reservationId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reservationId", "reservationId", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        3 -> usedKWat = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("usedKWat", "usedKWat", reader)
        4 -> payloadType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payloadType", "payloadType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A key that never appeared leaves its local null. For example, an object without usedKWat
    // throws a missing-property error here, even though its other four fields were read.
    reader.endObject()
    return GTUNotification.ReservationFinished(
        reservationId = reservationId ?:
            throw Util.missingProperty("reservationId", "reservationId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        usedKWat = usedKWat ?: throw Util.missingProperty("usedKWat", "usedKWat", reader),
        payloadType = payloadType ?:
            throw Util.missingProperty("payloadType", "payloadType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GTUNotification.ReservationFinished?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    longAdapter.toJson(writer, value_.reservationId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("usedKWat")
    floatAdapter.toJson(writer, value_.usedKWat)
    writer.name("payloadType")
    stringAdapter.toJson(writer, value_.payloadType)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GTUNotification.ReservationFinished").append(')')
    }
}
