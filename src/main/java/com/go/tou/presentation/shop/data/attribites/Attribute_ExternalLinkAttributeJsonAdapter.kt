/*
 * Converts between a JSON object and ExternalLinkAttribute using its single "value" key and a
 * String adapter from Moshi. Unlike the date and product-details adapters, this one treats neither
 * a missing key nor a JSON null as an error; in both cases the attribute is built with a null
 * value.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Attribute_ExternalLinkAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.ExternalLinkAttribute>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): Attribute.ExternalLinkAttribute {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The result is assigned without a null check, so a repeated "value" key keeps the last
        // one read, and a later null replaces an earlier string.
        0 -> value_ = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Attribute.ExternalLinkAttribute(
        value = value_
    )
  }

  override fun toJson(writer: JsonWriter, value: Attribute.ExternalLinkAttribute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("Attribute.ExternalLinkAttribute").append(')') }
}
