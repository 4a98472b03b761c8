/*
 * Converts a DefaultSimpleNotification to and from a JSON object with two required string keys,
 * title and body, through Moshi. fromJson reads the keys in any order, keeps the last value when a
 * key repeats, and skips unknown keys. It builds the notification only after the closing brace,
 * and throws if either key is missing or null. toJson always writes title then body, and throws on
 * a null value rather than writing JSON null.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link DefaultSimpleNotification}.
 */
class GTUNotification_DefaultSimpleNotificationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GTUNotification.DefaultSimpleNotification>() {
  /**
   * selectName returns the position in this list: title is 0, body is 1, and any other name is -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")
  /**
   * One String adapter serves both title and body, because both fields are plain strings.
   */
  private val titleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): GTUNotification.DefaultSimpleNotification {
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
    reader.endObject()
    return GTUNotification.DefaultSimpleNotification(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    value_: GTUNotification.DefaultSimpleNotification?
  ) {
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

  public override fun toString(): String = "GeneratedJsonAdapter(GTUNotification.DefaultSimpleNotification)"
}
