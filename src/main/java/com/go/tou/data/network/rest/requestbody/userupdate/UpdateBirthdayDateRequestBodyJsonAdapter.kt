/*
 * Reads and writes UpdateBirthdayDateRequestBody as a JSON object with the single required string
 * key "dateOfBirth". fromJson consumes the whole object, skipping unknown keys, reads the value
 * through the String adapter obtained from the Moshi instance, and fails if the value is null or
 * the key never appears. The string is passed through unchanged, with no check on its format.
 */
package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateBirthdayDateRequestBodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<UpdateBirthdayDateRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateOfBirth")

  override fun fromJson(reader: JsonReader): UpdateBirthdayDateRequestBody {
    var dateOfBirth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key other than "dateOfBirth" yields -1 and is skipped; if the key repeats, the last
      // value wins.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          dateOfBirth = this.stringAdapter.fromJson(reader)
          // {"dateOfBirth": null} fails here with unexpectedNull.
          if (dateOfBirth == null) {
            throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
          }
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so {} fails with missingProperty while still reporting the
    // reader's position at the end of the object.
    if (dateOfBirth == null) {
      throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader)
    } else {
      return UpdateBirthdayDateRequestBody(dateOfBirth)
    }
  }

  override fun toJson(writer: JsonWriter,
                      value_: UpdateBirthdayDateRequestBody?) {
    // Writing a null body throws; the adapter must be wrapped with nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("dateOfBirth")
      this.stringAdapter.toJson(writer, value_.dateOfBirth)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return StringBuilder(51).append("GeneratedJsonAdapter(").append("UpdateBirthdayDateRequestBody")
        .append(')')
        .toString()
  }
}
