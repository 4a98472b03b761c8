/*
 * Converts between a JSON object and UnknownTextAttribute, which carries no fields. On read, any
 * object is accepted and each of its keys is skipped. On write, a non-null attribute always
 * becomes an empty object.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Attribute_SimpleTextAttribute_UnknownTextAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.SimpleTextAttribute.UnknownTextAttribute>() {
  /**
   * An empty options table makes selectName return -1 for every key, so the loop only ever takes
   * the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): Attribute.SimpleTextAttribute.UnknownTextAttribute {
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
    // Consuming the closing brace here leaves the reader positioned after this object for whatever
    // parses next.
    reader.endObject()
    return Attribute.SimpleTextAttribute.UnknownTextAttribute(
    )
  }

  override fun toJson(writer: JsonWriter,
      value: Attribute.SimpleTextAttribute.UnknownTextAttribute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("Attribute.SimpleTextAttribute.UnknownTextAttribute").append(')') }
}
