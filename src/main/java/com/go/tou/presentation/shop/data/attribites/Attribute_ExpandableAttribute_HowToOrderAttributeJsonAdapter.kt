/*
 * Reads and writes Attribute.ExpandableAttribute.HowToOrderAttribute as a JSON object with one
 * required string under "value". Parsing skips every other key and throws when the value is null
 * or absent. Writing produces an object with only that key.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [Attribute.ExpandableAttribute.HowToOrderAttribute]. */
internal class Attribute_ExpandableAttribute_HowToOrderAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.ExpandableAttribute.HowToOrderAttribute>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * Reads and writes the value property through Moshi's String adapter.
   */
  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): Attribute.ExpandableAttribute.HowToOrderAttribute {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails at once, and a repeated key overwrites the earlier string.
        0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their values are consumed and ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws missingProperty when no "value" key was read.
    return Attribute.ExpandableAttribute.HowToOrderAttribute(
        value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Attribute.ExpandableAttribute.HowToOrderAttribute?) {
    // Throws on a null instance rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 71 = a 21-character prefix + the 49-character type name + 1.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("Attribute.ExpandableAttribute.HowToOrderAttribute").append(')')
  }
}
