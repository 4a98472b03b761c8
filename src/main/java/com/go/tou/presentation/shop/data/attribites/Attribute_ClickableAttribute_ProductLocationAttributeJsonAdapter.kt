/*
 * Maps Attribute.ClickableAttribute.ProductLocationAttribute to and from a JSON object that holds
 * a required string under "value". fromJson collects that value while skipping any other key, and
 * throws if it is null or never seen. toJson writes that single key.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [Attribute.ClickableAttribute.ProductLocationAttribute]. */
internal class Attribute_ClickableAttribute_ProductLocationAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.ClickableAttribute.ProductLocationAttribute>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): Attribute.ClickableAttribute.ProductLocationAttribute {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once. A later duplicate "value" key replaces an earlier one.
        0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped along with their values, whether objects, arrays or scalars.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop ended without reading "value", the missing-property error is thrown here, so no
    // instance is built.
    return Attribute.ClickableAttribute.ProductLocationAttribute(
        value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Attribute.ClickableAttribute.ProductLocationAttribute?) {
    // A null argument throws. Callers that need null output wrap this adapter with nullSafe, as
    // the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 75 = a 21-character prefix + the 53-character type name + 1.
   */
  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("Attribute.ClickableAttribute.ProductLocationAttribute").append(')')
  }
}
