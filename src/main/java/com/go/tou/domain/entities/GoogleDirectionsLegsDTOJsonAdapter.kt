/*
 * Converts one leg object of a directions JSON response to and from GoogleDirectionsLegsDTO using
 * Moshi. fromJson walks the object's keys, matches each against the options table and hands the
 * value to a nested list or object adapter. toJson writes the same three keys back in a fixed
 * order. The distance and durations fields share one nested adapter because they have the same
 * type.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Object: GoogleDirectionsLegsDTOJsonAdapter:
 *
 * Return: An instance of GoogleDirectionsLegsDTOJsonAdapter
 *
 * Description:
 * a class that mapped the Json google response from <code>GoogleDirectionsLegsDTO</code>
 *
 */
class GoogleDirectionsLegsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleDirectionsLegsDTO>() {
  /**
   * The index order here must match the when branches in fromJson: steps is 0, distance is 1 and
   * durations is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("steps",
      "distance", "durations")

  private val stepsAdapter: JsonAdapter<List<GoogleDirectionsStepsDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoogleDirectionsStepsDTO::class.java), emptySet(),
          "steps")

  private val distanceAdapter: JsonAdapter<GoogleDirectionsDistanceDurationDTO?> =
      moshi.adapter(GoogleDirectionsDistanceDurationDTO::class.java, emptySet(), "distance")

  override fun fromJson(reader: JsonReader): GoogleDirectionsLegsDTO {
    var steps: List<GoogleDirectionsStepsDTO>? = null
    var distance: GoogleDirectionsDistanceDurationDTO? = null
    var durations: GoogleDirectionsDistanceDurationDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in options gives -1 and is skipped along with its value, so unknown
      // fields never fail parsing. A repeated key overwrites the earlier value, and a missing key
      // leaves its field null, so an empty object gives a DTO with all three fields null.
      when (reader.selectName(options)) {
        0 -> steps = stepsAdapter.fromJson(reader)
        1 -> distance = distanceAdapter.fromJson(reader)
        2 -> durations = distanceAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoogleDirectionsLegsDTO(
    steps = steps,
    distance = distance,
    durations = durations
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleDirectionsLegsDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("steps")
    stepsAdapter.toJson(writer, value.steps)
    writer.name("distance")
    distanceAdapter.toJson(writer, value.distance)
    writer.name("durations")
    distanceAdapter.toJson(writer, value.durations)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("GoogleDirectionsLegsDTO").append(')') }
}
