/*
 * Reads and writes Attribute.ClickableAttribute.ProductWebAttribute as a JSON object carrying one
 * required string under "value". fromJson skips unknown keys and throws on a null or missing
 * value. toJson emits just the "value" key.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [Attribute.ClickableAttribute.ProductWebAttribute]. */
internal class Attribute_ClickableAttribute_ProductWebAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.ClickableAttribute.ProductWebAttribute>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * The string adapter comes from the Moshi instance passed in, and is used for both reading and
   * writing.
   */
  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): Attribute.ClickableAttribute.ProductWebAttribute {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull immediately. If the key repeats, the last non-null
        // value wins.
        0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any unrecognised key is skipped together with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key raises missingProperty here, so the constructor never sees null.
    return Attribute.ClickableAttribute.ProductWebAttribute(
        value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Attribute.ClickableAttribute.ProductWebAttribute?) {
    // A null input throws, and nullSafe must wrap the adapter to allow one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 70 = a 21-character prefix + the 48-character type name + 1.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("Attribute.ClickableAttribute.ProductWebAttribute").append(')')
  }
}
