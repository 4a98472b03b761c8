/*
 * Converts TimePickerInfo to and from a JSON object with the keys locationName, customerWallet and
 * connectors. Nested values go to other adapters: Moshi's UserWallet adapter reads the wallet, and
 * a List adapter reads the connectors, using Moshi's ShortChargersInfo adapter for each element.
 * fromJson takes the keys in any order and skips unknown ones. It builds the object after
 * endObject, while toJson writes the three keys in a fixed order.
 */
package com.go.tou.domain.entities.locations

import com.go.tou.domain.entities.UserWallet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimePickerInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimePickerInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locationName", "customerWallet",
      "connectors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationName")

  private val customerWalletAdapter: JsonAdapter<UserWallet> =
      moshi.adapter(UserWallet::class.java, emptySet(), "customerWallet")

  /**
   * List::class.java alone carries no element type, so newParameterizedType is needed for Moshi to
   * choose the ShortChargersInfo adapter for each element.
   */
  private val connectorsAdapter: JsonAdapter<List<ShortChargersInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShortChargersInfo::class.java),
      emptySet(), "connectors")

  override fun fromJson(reader: JsonReader): TimePickerInfo {
    var locationName: String? = null
    var customerWallet: UserWallet? = null
    var connectors: List<ShortChargersInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws through unexpectedNull, and an error inside
        // a nested wallet or connector propagates out of this call.
        0 -> locationName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locationName", "locationName", reader)
        1 -> customerWallet = customerWalletAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerWallet", "customerWallet", reader)
        2 -> connectors = connectorsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("connectors", "connectors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each key absent from the object throws missingProperty, while an empty connectors array is
    // accepted as an empty list.
    return TimePickerInfo(
        locationName = locationName ?: throw Util.missingProperty("locationName", "locationName",
            reader),
        customerWallet = customerWallet ?: throw Util.missingProperty("customerWallet",
            "customerWallet", reader),
        connectors = connectors ?: throw Util.missingProperty("connectors", "connectors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimePickerInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationName")
    stringAdapter.toJson(writer, value_.locationName)
    writer.name("customerWallet")
    customerWalletAdapter.toJson(writer, value_.customerWallet)
    writer.name("connectors")
    connectorsAdapter.toJson(writer, value_.connectors)
    writer.endObject()
  }

  /**
   * Capacity 36 = 21 characters of "GeneratedJsonAdapter(" + 14 of "TimePickerInfo" + 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("TimePickerInfo").append(')')
  }
}
