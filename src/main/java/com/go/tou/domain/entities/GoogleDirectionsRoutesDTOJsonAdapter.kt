/*
 * Maps one route object to GoogleDirectionsRoutesDTO by reading its overview_polyline object and
 * its legs array and ignoring every other key. Values go to a polyline adapter and to a list
 * adapter whose elements are parsed as GoogleDirectionsLegsDTO, so parsing descends from the route
 * into its legs.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Object: GoogleDirectionsRoutesDTOJsonAdapter:
 *
 * Description:Adapter class for transforming JSON data into GoogleDirectionsRoutesDTO objects.
 * It specifically handles the parsing of the GoogleDirectionsRoutesDTO data class.
 *
 */
class GoogleDirectionsRoutesDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleDirectionsRoutesDTO>() {
  /**
   * The JSON uses the snake_case key overview_polyline, while the Kotlin property is
   * overviewPolyline. Indexes 0 and 1 here drive the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("overview_polyline",
      "legs")

  private val overviewPolylineAdapter: JsonAdapter<GoogleDirectionsPolylineDTO?> =
      moshi.adapter(GoogleDirectionsPolylineDTO::class.java, emptySet(), "overviewPolyline")

  private val legsAdapter: JsonAdapter<List<GoogleDirectionsLegsDTO?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoogleDirectionsLegsDTO::class.java),
          emptySet(), "legs")

  override fun fromJson(reader: JsonReader): GoogleDirectionsRoutesDTO {
    var overviewPolyline: GoogleDirectionsPolylineDTO? = null
    var legs: List<GoogleDirectionsLegsDTO?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> overviewPolyline = overviewPolylineAdapter.fromJson(reader)
        1 -> legs = legsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoogleDirectionsRoutesDTO(
    overviewPolyline = overviewPolyline,
    legs = legs
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleDirectionsRoutesDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, even when a property is null, in the order overview_polyline
    // and then legs.
    writer.beginObject()
    writer.name("overview_polyline")
    overviewPolylineAdapter.toJson(writer, value.overviewPolyline)
    writer.name("legs")
    legsAdapter.toJson(writer, value.legs)
    writer.endObject()
  }

  /**
   * Capacity 47 matches the output length: 21 + 25 + 1.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("GoogleDirectionsRoutesDTO").append(')') }
}
