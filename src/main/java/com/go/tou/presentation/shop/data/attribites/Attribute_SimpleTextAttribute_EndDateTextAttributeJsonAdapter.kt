/*
 * Converts between a JSON object and EndDateTextAttribute, whose only field is a non-null string
 * under "value". fromJson walks the object's keys, keeps the last "value" seen and skips every
 * other key. It builds the attribute only after endObject. toJson writes an object holding just
 * that key.
 */
package com.go.tou.presentation.shop.data.attribites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Attribute_SimpleTextAttribute_EndDateTextAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attribute.SimpleTextAttribute.EndDateTextAttribute>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): Attribute.SimpleTextAttribute.EndDateTextAttribute {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "value" is rejected at once rather than stored, because the field cannot
        // hold null.
        0 -> value_ = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Attribute.SimpleTextAttribute.EndDateTextAttribute(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: Attribute.SimpleTextAttribute.EndDateTextAttribute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("Attribute.SimpleTextAttribute.EndDateTextAttribute").append(')') }
}
