/*
 * Converts objects such as {"text": ..., "value": ...} to and from
 * GoogleDirectionsDistanceDurationDTO. Both keys are required: an explicit null throws while
 * fields are read, a missing key throws after the object ends, and any other key is skipped.
 * toJson always writes text first and then value.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class GoogleDirectionsDistanceDurationDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleDirectionsDistanceDurationDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * The adapter is built for the primitive int type, but its result is typed Int? and checked for
   * null below.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "value")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): GoogleDirectionsDistanceDurationDTO {
    reader.beginObject()
    var text: String? = null
    var value_: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // A null or non-numeric value fails here, and the error cites the JSON key "value".
        1 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing text is reported before a missing value, because the constructor arguments are
    // checked in that order.
    return GoogleDirectionsDistanceDurationDTO(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: GoogleDirectionsDistanceDurationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity 57 is 21 prefix characters plus 35 for the type name plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GoogleDirectionsDistanceDurationDTO").append(')')
      }
}
