/*
 * Moshi adapter that turns WsReservationCount into a JSON object with the single key
 * reservationsMonitoringsCount, and back. Its constructor takes a primitive Int adapter from
 * Moshi. fromJson reads names through an Options table, hands the matching value to that adapter
 * and skips unknown names and their values. Only then does it build the model, while toJson writes
 * the one key back.
 */
package com.go.tou.presentation.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class WsReservationCountJsonAdapter(moshi: Moshi) : JsonAdapter<WsReservationCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationsMonitoringsCount")

  private val reservationsMonitoringsCountAdapter: JsonAdapter<Int>

  init {
    val types = emptySet<Annotation>()
    this.reservationsMonitoringsCountAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, types,
        "reservationsMonitoringsCount")
  }

  /**
   * The capacity of 40 equals the length of the built text: 21 characters for the prefix, 18 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("WsReservationCount").append(')')
  }

  override fun fromJson(reader: JsonReader): WsReservationCount {
    var reservationsMonitoringsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val reservationsMonitoringsCountValue = reservationsMonitoringsCountAdapter.fromJson(reader)
          // An explicit JSON null throws unexpectedNull rather than leaving the count unset.
          reservationsMonitoringsCount = reservationsMonitoringsCountValue ?: throw Util.unexpectedNull(
              "reservationsMonitoringsCount", "reservationsMonitoringsCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"reservationsMonitoringsCount":3,"x":1} yields a count of 3 after skipping x. {}
    // throws missingProperty, and repeated keys keep the last value.
    return WsReservationCount(
        reservationsMonitoringsCount = reservationsMonitoringsCount ?:
            throw Util.missingProperty("reservationsMonitoringsCount", "reservationsMonitoringsCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WsReservationCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationsMonitoringsCount")
    reservationsMonitoringsCountAdapter.toJson(writer, value_.reservationsMonitoringsCount)
    writer.endObject()
  }
}
