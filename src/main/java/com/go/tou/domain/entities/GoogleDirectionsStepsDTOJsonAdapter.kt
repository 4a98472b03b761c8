/*
 * Maps a step object to GoogleDirectionsStepsDTO. It keeps only the polyline object, which the
 * polyline adapter parses, and skips every other key.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Object: GoogleDirectionsStepsDTOJsonAdapter:
 *
 * Description: Adapter for converting JSON to GoogleDirectionsStepsDTO objects.
 * This adapter mapped  the Json google response from GoogleDirectionsStepsDTO
 *
 */
class GoogleDirectionsStepsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleDirectionsStepsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("polyline")

  private val polylineAdapter: JsonAdapter<GoogleDirectionsPolylineDTO?> =
      moshi.adapter(GoogleDirectionsPolylineDTO::class.java, emptySet(), "polyline")

  /**
   * beginObject must come before the key loop and endObject after it. This leaves the reader just
   * past this step's closing brace, ready for the enclosing list adapter to read the next element.
   */
  override fun fromJson(reader: JsonReader): GoogleDirectionsStepsDTO {
    var polyline: GoogleDirectionsPolylineDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> polyline = polylineAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoogleDirectionsStepsDTO(
    polyline = polyline
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleDirectionsStepsDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("polyline")
    polylineAdapter.toJson(writer, value.polyline)
    writer.endObject()
  }

  /**
   * Capacity 46 equals the length of the built string: 21 prefix characters, 24 for the type name
   * and one parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("GoogleDirectionsStepsDTO").append(')') }
}
