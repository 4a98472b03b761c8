/*
 * Converts DistanceRowElementResponseBody to and from JSON, reading keys in any order into locals
 * and building the object after the closing brace. Distance and duration share one adapter and may
 * be null or missing. Status must be present and non-null.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DistanceRowElementResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DistanceRowElementResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("distance", "duration", "status")

  /**
   * Both distance and duration use this one adapter, because they share the
   * DistanceElementResponseBody type.
   */
  private val elementAdapter: JsonAdapter<DistanceElementResponseBody> =
      moshi.adapter(DistanceElementResponseBody::class.java, emptySet(), "distance")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DistanceRowElementResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): DistanceRowElementResponseBody {
    var distance: DistanceElementResponseBody? = null
    var duration: DistanceElementResponseBody? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike status, a JSON null is kept here as null rather than rejected, which matches the
        // nullable fields.
        0 -> distance = elementAdapter.fromJson(reader)
        1 -> duration = elementAdapter.fromJson(reader)
        2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing distance or duration key leaves its local at null, so the object is built with
    // null; only a missing status throws.
    return DistanceRowElementResponseBody(
        distance = distance,
        duration = duration,
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DistanceRowElementResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Distance and duration are always written, even when their values are null.
    writer.beginObject()
    writer.name("distance")
    elementAdapter.toJson(writer, value_.distance)
    writer.name("duration")
    elementAdapter.toJson(writer, value_.duration)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
