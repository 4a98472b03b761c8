/*
 * Converts ShortChargersInfo to and from a JSON object with Moshi. The constructor looks up one
 * adapter per value type, and fromJson and toJson reuse them on every call. fromJson stores each
 * known key in a local and skips unknown keys. It builds the object only after endObject, so the
 * keys may come in any order. toJson writes all six keys in a fixed order.
 */
package com.go.tou.domain.entities.locations

import com.go.tou.domain.entities.location.ConnectorType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShortChargersInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShortChargersInfo>() {
  /**
   * selectName returns the index of the matched name in this list, so this order fixes the when
   * branches below; for example "isVip" gives 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderNumber", "power",
      "isVip", "connectorType", "imageUrl")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * This one adapter reads both orderNumber and power, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVip")

  private val connectorTypeAdapter: JsonAdapter<ConnectorType> =
      moshi.adapter(ConnectorType::class.java, emptySet(), "connectorType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  override fun fromJson(reader: JsonReader): ShortChargersInfo {
    var id: Long? = null
    var orderNumber: String? = null
    var power: String? = null
    var isVip: Boolean? = null
    var connectorType: ConnectorType? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any required key throws at once through unexpectedNull; a repeated key
        // just overwrites the earlier value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
            "orderNumber", reader)
        2 -> power = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("power", "power",
            reader)
        3 -> isVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "isVip",
            reader)
        4 -> connectorType = connectorTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("connectorType", "connectorType", reader)
        // imageUrl is the only optional key, so a JSON null and an absent key both leave it null.
        5 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are still null here. missingProperty throws for the first absent
    // one, taken in argument order id, orderNumber, power, isVip, connectorType.
    return ShortChargersInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber",
            reader),
        power = power ?: throw Util.missingProperty("power", "power", reader),
        isVip = isVip ?: throw Util.missingProperty("isVip", "isVip", reader),
        connectorType = connectorType ?: throw Util.missingProperty("connectorType",
            "connectorType", reader),
        imageUrl = imageUrl
    )
  }

  /**
   * Refuses a null value instead of writing JSON null; callers that need null support wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ShortChargersInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("orderNumber")
    stringAdapter.toJson(writer, value_.orderNumber)
    writer.name("power")
    stringAdapter.toJson(writer, value_.power)
    writer.name("isVip")
    booleanAdapter.toJson(writer, value_.isVip)
    writer.name("connectorType")
    connectorTypeAdapter.toJson(writer, value_.connectorType)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  /**
   * Capacity 39 = 21 characters of "GeneratedJsonAdapter(" + 17 of "ShortChargersInfo" + 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ShortChargersInfo").append(')')
  }
}
