/*
 * Reads and writes PaymentResult as a JSON object with the required string keys title and body,
 * through Moshi. fromJson walks the object's keys, sets title on index 0 and body on index 1, and
 * skips any other key with its value. After the closing brace both fields must be set, or a Moshi
 * data exception names the missing one. toJson writes the two keys in a fixed order and throws a
 * NullPointerException on a null value.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** {@link JsonAdapter} for [PaymentResult]. */
class GTUNotification_PaymentResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GTUNotification.PaymentResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")
  private val titleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): GTUNotification.PaymentResult {
    reader.beginObject()
    var title: String? = null
    var body: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          body = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the checks, so the reader is past this object even when
    // a field then turns out to be missing.
    reader.endObject()
    return GTUNotification.PaymentResult(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GTUNotification.PaymentResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("body")
    titleAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GTUNotification.PaymentResult)"
}
