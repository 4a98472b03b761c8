/*
 * Converts DistanceRequestBody to and from a JSON object with the keys "origin" and
 * "destinations", handing each value to a Moshi adapter that is built once in the constructor.
 * Reading walks the object's names, matches each one against a fixed options table, keeps the
 * decoded values in nullable locals and skips unknown keys. The result is built only after the
 * object closes, so a key that is missing or null throws instead of taking a default. Writing
 * always emits both keys in the same order.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DistanceRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DistanceRequestBody>() {
  /**
   * selectName returns an index into this table, so 0 means "origin" and 1 means "destinations";
   * reordering these strings would swap the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("origin", "destinations")

  private val originAdapter: JsonAdapter<DistanceLatLng> = moshi.adapter(DistanceLatLng::class.java,
      emptySet(), "origin")

  /**
   * List::class.java alone has no element type, so Types.newParameterizedType builds
   * List<DistanceLatLng> for Moshi to look up.
   */
  private val destinationsAdapter: JsonAdapter<List<DistanceLatLng>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DistanceLatLng::class.java),
      emptySet(), "destinations")

  public override fun fromJson(reader: JsonReader): DistanceRequestBody {
    reader.beginObject()
    var origin: DistanceLatLng? = null
    var destinations: List<DistanceLatLng>? = null
    // A key that appears twice is decoded twice and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> origin = originAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin",
            reader)
        1 -> destinations = destinationsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("destinations", "destinations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the next hasNext/selectName would
          // start in the middle of the unknown pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after endObject; when both keys are missing, origin is
    // checked first and is the one reported.
    return DistanceRequestBody(
        origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
        destinations = destinations ?: throw Util.missingProperty("destinations", "destinations",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DistanceRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("origin")
    originAdapter.toJson(writer, value_.origin)
    writer.name("destinations")
    destinationsAdapter.toJson(writer, value_.destinations)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DistanceRequestBody").append(')')
  }
}
