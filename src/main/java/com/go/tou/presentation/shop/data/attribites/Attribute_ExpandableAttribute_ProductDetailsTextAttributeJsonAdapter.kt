/*
 * Converts between a JSON object and ProductDetailsTextAttribute. The attribute's single field is
 * read and written under the "value" key. Both directions use a String adapter that is fetched
 * once from the Moshi instance at construction. Reading fails unless that key is present and
 * non-null, and writing a non-null attribute emits an object holding only that key.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Attribute_ExpandableAttribute_ProductDetailsTextAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.ExpandableAttribute.ProductDetailsTextAttribute>() {
  /**
   * The prebuilt Options table lets selectName return 0 for "value" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): Attribute.ExpandableAttribute.ProductDetailsTextAttribute {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with the unexpected-null error, which is separate from
        // an absent key; an absent key fails only when the attribute is constructed below.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Attribute.ExpandableAttribute.ProductDetailsTextAttribute(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: Attribute.ExpandableAttribute.ProductDetailsTextAttribute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("Attribute.ExpandableAttribute.ProductDetailsTextAttribute").append(')') }
}
