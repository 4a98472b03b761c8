/*
 * Converts ChargerOperatorType to and from a JSON object with the keys "id" and "name", using one
 * Moshi Long adapter and one String adapter for the values. Only those two keys are read or
 * written, so isChecked never appears in the JSON and a parsed instance keeps its default of
 * false.
 */
package com.go.tou.data.network.rest.responsebody.mapFilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargerOperatorTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargerOperatorType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): ChargerOperatorType {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any other key; for example
      // {"id":3,"name":"X","extra":true} skips "extra" and gives id 3 and name "X". If a key is
      // repeated, its last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here straight away, while a key that never appears fails
        // only after the object is closed.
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
    return ChargerOperatorType(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChargerOperatorType?) {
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

  /**
   * The capacity of 41 is exactly the length of the built text: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChargerOperatorType").append(')')
  }
}
