/*
 * Reads and writes Attribute.ExpandableAttribute.ProductAddressAttribute as a JSON object holding
 * one required string under "value". fromJson keeps that string, skips any other key, and throws
 * if the value is null or missing. toJson writes back only the "value" key.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [Attribute.ExpandableAttribute.ProductAddressAttribute]. */
internal class Attribute_ExpandableAttribute_ProductAddressAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.ExpandableAttribute.ProductAddressAttribute>() {
  /**
   * The only name matched is "value" at index 0. Every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): Attribute.ExpandableAttribute.ProductAddressAttribute {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null throws here, before value_ could be set to null.
        0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is skipped in full, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "value" never appeared, value_ is still null and missingProperty is thrown.
    return Attribute.ExpandableAttribute.ProductAddressAttribute(
        value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Attribute.ExpandableAttribute.ProductAddressAttribute?) {
    // A null instance throws. Use nullSafe to write nulls.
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
      append("GeneratedJsonAdapter(").append("Attribute.ExpandableAttribute.ProductAddressAttribute").append(')')
  }
}
