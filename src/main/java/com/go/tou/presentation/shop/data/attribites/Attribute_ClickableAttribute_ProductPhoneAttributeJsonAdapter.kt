/*
 * Reads and writes Attribute.ClickableAttribute.ProductPhoneAttribute as a JSON object whose only
 * known key, "value", holds a required string. Other keys are skipped on input. A null or absent
 * value throws, and output always contains just that one key.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [Attribute.ClickableAttribute.ProductPhoneAttribute]. */
internal class Attribute_ClickableAttribute_ProductPhoneAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.ClickableAttribute.ProductPhoneAttribute>() {
  /**
   * The single entry is index 0, which is the only branch in fromJson besides the -1 skip.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): Attribute.ClickableAttribute.ProductPhoneAttribute {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null is rejected here, so value_ can stay null after the loop only when the key never
        // appeared.
        0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "value" key fails here with a missing-property error rather than producing
    // an empty attribute.
    return Attribute.ClickableAttribute.ProductPhoneAttribute(
        value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Attribute.ClickableAttribute.ProductPhoneAttribute?) {
    // Refuses null instead of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 72 = a 21-character prefix + the 50-character type name + 1.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("Attribute.ClickableAttribute.ProductPhoneAttribute").append(')')
  }
}
