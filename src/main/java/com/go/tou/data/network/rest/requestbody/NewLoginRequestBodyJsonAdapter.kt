/*
 * Converts NewLoginRequestBody to and from a JSON object with the keys "to" and "code". Reading
 * accepts the keys in any order and ignores unknown ones. It builds the body only after both keys
 * were seen with non-null values. Writing always emits "to" first, then "code".
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewLoginRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewLoginRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("to", "code")

  /**
   * Serves both properties, since both are plain non-null Strings with no qualifier annotations.
   */
  private val toAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "to")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NewLoginRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): NewLoginRequestBody {
    var to: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 for "to", 1 for "code", or -1 for
      // anything else.
      when (reader.selectName(options)) {
        0 -> {
          to = toAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        }
        1 -> {
          code = toAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so an empty object {} reports "to" as missing, never "code".
    return NewLoginRequestBody(
        to = to ?: throw Util.missingProperty("to", "to", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewLoginRequestBody?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("to")
    toAdapter.toJson(writer, value_.to)
    writer.name("code")
    toAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
