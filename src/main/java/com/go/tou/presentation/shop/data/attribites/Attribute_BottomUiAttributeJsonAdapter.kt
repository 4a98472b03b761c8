/*
 * Reads and writes Attribute.BottomUiAttribute, which carries no properties. fromJson skips every
 * key and builds a new instance, and toJson writes an empty object.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Generated JsonAdapter for [Attribute.BottomUiAttribute]. */
internal class Attribute_BottomUiAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.BottomUiAttribute>() {
  /**
   * With an empty options table, selectName returns -1 for every key, so the when below has only
   * the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): Attribute.BottomUiAttribute {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Attribute.BottomUiAttribute()
  }

  override fun toJson(writer: JsonWriter, value_: Attribute.BottomUiAttribute?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.endObject()
  }

  /**
   * 49 = a 21-character prefix + the 27-character type name + 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("Attribute.BottomUiAttribute").append(')')
  }
}
