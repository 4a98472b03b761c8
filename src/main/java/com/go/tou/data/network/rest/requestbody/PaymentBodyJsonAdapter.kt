/*
 * Converts PaymentBody to and from a JSON object holding a single integer under "units". The
 * reader loop skips unrecognised keys, and the body is built only if "units" was found. The writer
 * emits that one key.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("units")

  private val unitsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "units")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentBody").append(')') }

  override fun fromJson(reader: JsonReader): PaymentBody {
    // Nullable so an absent key can be told apart from zero: {"units":0} yields units = 0, while
    // {} or {"other":5} leaves units null and throws missingProperty.
    var units: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          units = unitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentBody(
        units = units ?: throw Util.missingProperty("units", "units", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentBody?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("units")
    unitsAdapter.toJson(writer, value_.units)
    writer.endObject()
  }
}
