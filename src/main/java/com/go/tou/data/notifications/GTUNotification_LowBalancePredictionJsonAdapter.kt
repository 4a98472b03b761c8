/*
 * Converts LowBalancePrediction to and from a JSON object carrying a numeric needUnits plus the
 * strings title and body, through Moshi. Each key that is read is stored in a nullable local, so
 * an absent key can be told apart from a read value, and unknown keys are skipped together with
 * their values. After endObject every field is required, with needUnits checked first. toJson
 * writes needUnits, title and body in that order and throws on a null value.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** {@link JsonAdapter} for {@link LowBalancePrediction}. */
class GTUNotification_LowBalancePredictionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GTUNotification.LowBalancePrediction>() {
  /**
   * Indices: needUnits 0, title 1 and body 2, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = 
      JsonReader.Options.of("needUnits", "title", "body")
  private val needUnitsAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "needUnits")
  /**
   * Shared by title and body; needUnits has its own adapter because it yields a Double.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): GTUNotification.LowBalancePrediction {
    reader.beginObject()
    var needUnits: Double? = null
    var title: String? = null
    var body: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          needUnits = needUnitsAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("needUnits", "needUnits", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For instance {"title":"t","body":"b"} passes the loop but fails here, with needUnits
    // reported as missing.
    return GTUNotification.LowBalancePrediction(
        needUnits = needUnits ?: throw Util.missingProperty("needUnits", "needUnits", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    value_: GTUNotification.LowBalancePrediction?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("needUnits")
    needUnitsAdapter.toJson(writer, value_.needUnits)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GTUNotification.LowBalancePrediction)"
}
