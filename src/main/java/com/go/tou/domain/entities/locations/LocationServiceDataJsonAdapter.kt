/*
 * Reads and writes the service-data object nested in the location response, mapping type_id and
 * link to LocationServiceData. Both keys are required. A JSON null fails as soon as it is read, an
 * absent key fails once the object closes, and unknown keys are skipped.
 */
package com.go.tou.domain.entities.locations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ConvertCallChainIntoSequence", "unused", "UNUSED_ANONYMOUS_PARAMETER")
public class LocationServiceDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationServiceData>() {
  /**
   * Position 0 is type_id and position 1 is link, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type_id", "link")

  private val typeIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "typeId")

  private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  public override fun fromJson(reader: JsonReader): LocationServiceData {
    var typeId: Int? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> typeId = typeIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("typeId", "type_id", reader)
        1 -> link = linkAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("link", "link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the value of the unknown key, including any nested structure, so the loop
          // continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type_id": 2} reads fine in the loop but throws here, because link was never
    // set.
    return LocationServiceData(
        typeId = typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocationServiceData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type_id")
    typeIdAdapter.toJson(writer, value_.typeId)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  /**
   * 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LocationServiceData").append(')') }
}
