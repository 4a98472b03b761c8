/*
 * Converts ReservationTransactionBody to and from a JSON object whose only known key is reserveId.
 * fromJson collects that value into a nullable local and skips any other key, then builds the
 * object. reserveId must therefore be present and not null. toJson writes just that one key.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationTransactionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationTransactionBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reserveId")

  /**
   * In Kotlin, Long::class.java resolves to the primitive long type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "reserveId")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReservationTransactionBody").append(')') }

  override fun fromJson(reader: JsonReader): ReservationTransactionBody {
    // The local stays null until the key is read, which lets the code tell an absent key from one
    // that was found.
    var reserveId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for reserveId is rejected with a JsonDataException that names the property.
        0 -> reserveId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserveId",
            "reserveId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReservationTransactionBody(
        reserveId = reserveId ?: throw Util.missingProperty("reserveId", "reserveId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReservationTransactionBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reserveId")
    longAdapter.toJson(writer, value_.reserveId)
    writer.endObject()
  }
}
