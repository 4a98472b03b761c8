/*
 * Reads and writes the single points field of a polyline object as GoogleDirectionsPolylineDTO,
 * passing the string value to Moshi's String adapter.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GoogleDirectionsPolylineDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleDirectionsPolylineDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("points")

  private val pointsAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "points")

  override fun fromJson(reader: JsonReader): GoogleDirectionsPolylineDTO {
    var points: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only points maps to index 0; any other key gives -1 and is skipped, so an object without
      // points leaves it null.
      when (reader.selectName(options)) {
        0 -> points = pointsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoogleDirectionsPolylineDTO(
    points = points
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleDirectionsPolylineDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    pointsAdapter.toJson(writer, value.points)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length of the result: 21 characters of prefix, 27 for the type name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("GoogleDirectionsPolylineDTO").append(')') }
}
