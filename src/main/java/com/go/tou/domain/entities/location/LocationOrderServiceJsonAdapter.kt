/*
 * Converts LocationOrderService to and from JSON for Moshi, using a non-null String adapter for
 * name and link and a null-allowing one for description. fromJson collects fields by option index
 * and builds the object after the closing brace, while toJson writes all three names in a fixed
 * order.
 */
package com.go.tou.domain.entities.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationOrderServiceJsonAdapter(moshi: Moshi) : JsonAdapter<LocationOrderService>() {
  /**
   * Indices 0, 1 and 2 match the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "link")

  /**
   * Both String adapters come from a lookup of the same type under a different field label; only
   * the declared Kotlin nullability differs, so fromJson itself enforces non-null for name and
   * link.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun fromJson(reader: JsonReader): LocationOrderService {
    var name: String? = null
    var description: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null name throws at once, while an absent name throws missingProperty after the loop,
        // e.g. {"link":"x"} fails on name.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its whole value, nested or not, are skipped so parsing continues
          // with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationOrderService(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  /**
   * A null description is written as null or dropped depending on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: LocationOrderService?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("LocationOrderService").append(')')
  }
}
