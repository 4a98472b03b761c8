/*
 * Reads and writes DowntimeStart as a JSON object holding the required strings title and body,
 * through Moshi. fromJson loops over the keys in any order, picks a branch by the options index,
 * and discards unknown keys with their values. Only after endObject does it check that both keys
 * were seen, so a missing key raises a Moshi data exception that names it. toJson emits the two
 * keys in a fixed order and throws on a null value.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** {@link JsonAdapter} for {@link DowntimeStart}. */
class GTUNotification_DowntimeStartJsonAdapter(moshi: Moshi) :
    JsonAdapter<GTUNotification.DowntimeStart>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")
  private val titleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): GTUNotification.DowntimeStart {
    reader.beginObject()
    var title: String? = null
    var body: String? = null
    while (reader.hasNext()) {
      // For example {"body":"b","x":[1],"title":"t"} takes branches 1, -1 and 0 and yields title t
      // and body b.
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
    return GTUNotification.DowntimeStart(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GTUNotification.DowntimeStart?) {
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

  public override fun toString(): String = "GeneratedJsonAdapter(GTUNotification.DowntimeStart)"
}
