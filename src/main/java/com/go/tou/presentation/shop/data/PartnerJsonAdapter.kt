/*
 * Converts Partner to and from JSON, requiring name and treating url and imgUrl as optional.
 * fromJson collects the three values by option index and skips unknown keys. It builds the Partner
 * only after the object closes.
 */
package com.go.tou.presentation.shop.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Partner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "imgUrl")
  
  private val options2: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
  
  /**
   * This adapter is shared by url and imgUrl; a JSON null and a missing key both leave the value
   * null.
   */
  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")
  
  override fun fromJson(reader: JsonReader): Partner {
    reader.beginObject()
    var name: String? = null
    var url: String? = null
    var imgUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null name throws here, while an absent name is caught later when the
          // Partner is built.
          name = options2.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          url = urlAdapter.fromJson(reader)
        }
        2 -> {
          imgUrl = urlAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // A missing name is reported only at this point, after the whole object has been read.
    return Partner(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        url = url,
        imgUrl = imgUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: Partner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    options2.toJson(writer, value_.name)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("imgUrl")
    urlAdapter.toJson(writer, value_.imgUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(Partner)")
  }
}
