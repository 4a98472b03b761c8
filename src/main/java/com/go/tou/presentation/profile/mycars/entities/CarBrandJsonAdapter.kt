/*
 * Converts CarBrand to and from a JSON object that holds id and name. fromJson walks the object's
 * keys, stores each known value in a nullable local and skips unknown keys. It builds the brand
 * only once both fields have been found. toJson writes the two fields back in a fixed order.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarBrandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarBrand>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The capacity hint of 30 is the exact length of GeneratedJsonAdapter(CarBrand).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CarBrand").append(')')
  }

  override fun fromJson(reader: JsonReader): CarBrand {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for id or name throws at once, while a key that never appears throws
        // only after the object has ended.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarBrand(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarBrand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
