/*
 * Serializes LowBalance as a JSON object with exactly the string keys title and body, through
 * Moshi. fromJson accepts the keys in any order, lets a repeated key overwrite the earlier value,
 * and ignores keys it does not know. It builds the object only once endObject has consumed the
 * closing brace. A key that is absent or holds null makes it throw, and toJson writes title then
 * body and throws on a null value.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** {@link JsonAdapter} for {@link LowBalance}. */
class GTUNotification_LowBalanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<GTUNotification.LowBalance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")
  private val titleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): GTUNotification.LowBalance {
    reader.beginObject()
    var title: String? = null
    var body: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          // body reuses the title adapter, so only the name passed to unexpectedNull tells which
          // field was null.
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
    return GTUNotification.LowBalance(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GTUNotification.LowBalance?) {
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

  public override fun toString(): String = "GeneratedJsonAdapter(GTUNotification.LowBalance)"
}
