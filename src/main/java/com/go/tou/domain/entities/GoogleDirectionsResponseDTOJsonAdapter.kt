/*
 * Maps the top-level directions response object to GoogleDirectionsResponseDTO. It keeps only the
 * routes array and passes each route to a list adapter built from a parameterized List type.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Object: GoogleDirectionsResponseDTOJsonAdapter:
 *
 * Description: Adapter class for transforming JSON data into GoogleDirectionsResponseDTO objects.
 * It specifically handles the parsing of the GoogleDirectionsResponseDTO data class.
 *
 */
class GoogleDirectionsResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleDirectionsResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("routes")

  /**
   * The List type is built with Types.newParameterizedType because a class literal cannot carry
   * the element type. Moshi then finds the element adapter for GoogleDirectionsRoutesDTO.
   */
  private val routesAdapter: JsonAdapter<List<GoogleDirectionsRoutesDTO?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GoogleDirectionsRoutesDTO::class.java), emptySet(), "routes")

  override fun fromJson(reader: JsonReader): GoogleDirectionsResponseDTO {
    var routes: List<GoogleDirectionsRoutesDTO?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> routes = routesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoogleDirectionsResponseDTO(
    routes = routes
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleDirectionsResponseDTO?) {
    // Writing a null value directly throws here; a caller that needs to write null must wrap this
    // adapter with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routes")
    routesAdapter.toJson(writer, value.routes)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("GoogleDirectionsResponseDTO").append(')') }
}
