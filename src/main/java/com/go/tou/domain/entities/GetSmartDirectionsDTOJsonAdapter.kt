/*
 * Converts JSON objects to and from GetSmartDirectionsDTO. One string adapter serves both place
 * fields, and one double adapter serves both distances. All four properties are required, so
 * fromJson throws on an explicit null while reading and on any missing key after the object ends.
 * Unknown keys are skipped, and toJson writes the four keys in a fixed order.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class GetSmartDirectionsDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSmartDirectionsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source_place",
      "destination_place", "current_distance", "max_distance")

  /**
   * This single instance is reused for both sourcePlace and destinationPlace.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sourcePlace")

  /**
   * The adapter asks for the primitive double type but is still typed Double?, so the null checks
   * below are what enforce a number.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "currentDistance")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): GetSmartDirectionsDTO {
    reader.beginObject()
    var sourcePlace: String? = null
    var destinationPlace: String? = null
    var currentDistance: Double? = null
    var maxDistance: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sourcePlace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourcePlace",
            "source_place", reader)
        1 -> destinationPlace = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("destinationPlace", "destination_place", reader)
        // For example, "current_distance": null throws JsonDataException naming both
        // currentDistance and current_distance.
        2 -> currentDistance = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentDistance", "current_distance", reader)
        3 -> maxDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDistance",
            "max_distance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in argument order, so when several keys are absent the error
    // names the first of them, such as sourcePlace.
    return GetSmartDirectionsDTO(
        sourcePlace = sourcePlace ?: throw Util.missingProperty("sourcePlace", "source_place",
            reader), destinationPlace = destinationPlace ?:
          throw Util.missingProperty("destinationPlace", "destination_place", reader),
        currentDistance = currentDistance ?:
          throw Util.missingProperty("currentDistance", "current_distance", reader),
        maxDistance = maxDistance ?: throw Util.missingProperty("maxDistance", "max_distance",
            reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: GetSmartDirectionsDTO?) {
    // A null DTO is rejected here rather than written, and callers must wrap the adapter with
    // nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source_place")
    stringAdapter.toJson(writer, value_.sourcePlace)
    writer.name("destination_place")
    stringAdapter.toJson(writer, value_.destinationPlace)
    writer.name("current_distance")
    doubleAdapter.toJson(writer, value_.currentDistance)
    writer.name("max_distance")
    doubleAdapter.toJson(writer, value_.maxDistance)
    writer.endObject()
  }

  /**
   * The capacity 43 is 21 prefix characters plus 21 for the type name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetSmartDirectionsDTO").append(')') }
}
