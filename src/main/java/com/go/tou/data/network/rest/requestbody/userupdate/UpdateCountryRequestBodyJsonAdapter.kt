/*
 * Reads and writes UpdateCountryRequestBody as a JSON object with the single required number key
 * "countryId". fromJson skips unknown keys, reads the value through a primitive long adapter from
 * the Moshi instance, and builds the object only once the JSON object has closed. toJson writes
 * that one key as a number.
 */
package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCountryRequestBodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<UpdateCountryRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryId")
  /**
   * Requested for the primitive long type, so the value is read as a JSON number into a Kotlin
   * Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "countryId")

  override fun fromJson(reader: JsonReader): UpdateCountryRequestBody {
    // A nullable local lets the code tell "key not seen yet" apart from a parsed value.
    var countryId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          countryId = this.longAdapter.fromJson(reader)
          // A JSON null for countryId is rejected here rather than treated as a missing key.
          if (countryId == null) {
            throw Util.unexpectedNull("countryId", "countryId", reader)
          }
        }
      }
    }
    reader.endObject()
    // After the object closes, an absent key, as in {}, is reported as missingProperty.
    if (countryId == null) {
      throw Util.missingProperty("countryId", "countryId", reader)
    } else {
      return UpdateCountryRequestBody(countryId)
    }
  }

  override fun toJson(writer: JsonWriter,
                      value_: UpdateCountryRequestBody?) {
    // Null bodies are refused; use nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("countryId")
      this.longAdapter.toJson(writer, value_.countryId)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return StringBuilder(46).append("GeneratedJsonAdapter(").append("UpdateCountryRequestBody")
        .append(')')
        .toString()
  }
}
