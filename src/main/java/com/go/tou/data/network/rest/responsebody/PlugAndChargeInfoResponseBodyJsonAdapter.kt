/*
 * Converts PlugAndChargeInfoResponseBody to and from JSON, handing each of its two nested objects
 * to Moshi's adapter for that type. fromJson collects values in nullable locals and builds the
 * object only after the closing brace. A missing or null part therefore fails with a Moshi error
 * instead of yielding a half-filled value. toJson writes the same two keys in a fixed order.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlugAndChargeInfoResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlugAndChargeInfoResponseBody>() {
  /**
   * The position in this list is the index selectName returns: 0 is shortChargerInfoDTO and 1 is
   * customerEVDTO, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shortChargerInfoDTO",
      "customerEVDTO")

  private val shortChargerInfoAdapter: JsonAdapter<PlugAndChargeShortChargerInfo> =
      moshi.adapter(PlugAndChargeShortChargerInfo::class.java, emptySet(), "shortChargerInfo")

  private val customerEVAdapter: JsonAdapter<CustomerEV> =
      moshi.adapter(CustomerEV::class.java, emptySet(), "customerEV")

  override fun fromJson(reader: JsonReader): PlugAndChargeInfoResponseBody {
    reader.beginObject()
    var shortChargerInfo: PlugAndChargeShortChargerInfo? = null
    var customerEV: CustomerEV? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while a repeated key just overwrites the earlier
        // value.
        0 -> shortChargerInfo = shortChargerInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shortChargerInfo", "shortChargerInfoDTO", reader)
        1 -> customerEV = customerEVAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerEV", "customerEVDTO", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen in the object is still null here and throws a missing-property error naming
    // both the Kotlin and the JSON name.
    return PlugAndChargeInfoResponseBody(
        shortChargerInfo = shortChargerInfo ?: throw Util.missingProperty("shortChargerInfo",
            "shortChargerInfoDTO", reader),
        customerEV = customerEV ?: throw Util.missingProperty("customerEV", "customerEVDTO", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlugAndChargeInfoResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shortChargerInfoDTO")
    shortChargerInfoAdapter.toJson(writer, value_.shortChargerInfo)
    writer.name("customerEVDTO")
    customerEVAdapter.toJson(writer, value_.customerEV)
    writer.endObject()
  }

  /**
   * Capacity 51 is the exact length: 21 characters of prefix, 29 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
    .append("PlugAndChargeInfoResponseBody")
      append(')')
  }
}
