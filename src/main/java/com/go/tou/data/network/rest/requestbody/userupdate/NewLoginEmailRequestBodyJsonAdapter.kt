/*
 * Reads and writes NewLoginEmailRequestBody as a JSON object whose only recognised key is "email".
 * fromJson walks every key, skipping those not in options, reads the email value through the
 * String adapter from the Moshi instance, and builds the object only after the whole object has
 * been consumed. toJson writes that one key.
 */
package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewLoginEmailRequestBodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<NewLoginEmailRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): NewLoginEmailRequestBody {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "email", the only entry in options; -1 covers every other key, whose value is
      // skipped.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          email = this.stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected at once rather than treated as absent.
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
        }
      }
    }
    reader.endObject()
    // Reached after endObject, so an object with no email key, such as {}, fails here with
    // missingProperty.
    if (email == null) {
      throw Util.missingProperty("email", "email", reader)
    } else {
      return NewLoginEmailRequestBody(email)
    }
  }

  override fun toJson(writer: JsonWriter,
                      value_: NewLoginEmailRequestBody?) {
    // Null values are refused; wrap the adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("email")
      this.stringAdapter.toJson(writer, value_.email)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return StringBuilder(46).append("GeneratedJsonAdapter(").append("NewLoginEmailRequestBody")
        .append(')')
        .toString()
  }
}
