/*
 * Reads and writes PlugAndChargeShortChargerInfo as a flat JSON object with six keys. Adapters are
 * shared per type: both Long fields use longAdapter and both required strings use stringAdapter.
 * Values are gathered in nullable locals and checked only after endObject, so every field except
 * imageUrl must be present and non-null. toJson writes all six keys in declaration order.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlugAndChargeShortChargerInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlugAndChargeShortChargerInfo>() {
  /**
   * selectName returns the position in this list, so 0 to 5 must line up with the when branches
   * below; reordering only one side breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "orderNumberId",
      "powerValueRange", "vip", "connectorTypeId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * imageUrl gets its own nullable adapter because it is the only field where a JSON null is
   * accepted instead of rejected.
   */
  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderNumberId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "vip")

  override fun fromJson(reader: JsonReader): PlugAndChargeShortChargerInfo {
    reader.beginObject()
    var id: Long? = null
    var imageUrl: String? = null
    var orderNumberId: String? = null
    var powerValueRange: String? = null
    var vip: Boolean? = null
    var connectorTypeId: Long? = null
    // Example: {"id":7,"vip":true} ends the loop with three required fields unset, and
    // construction throws for the first one checked, orderNumberId.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // There is no null check here, so an explicit null and an absent key both leave imageUrl
        // null.
        1 -> imageUrl = imageUrlAdapter.fromJson(reader)
        2 -> orderNumberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumberId",
            "orderNumberId", reader)
        3 -> powerValueRange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("powerValueRange",
            "powerValueRange", reader)
        4 -> vip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip",
            reader)
        5 -> connectorTypeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectorTypeId",
            "connectorTypeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unlisted key is dropped together with its whole value, even a nested object or
          // array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlugAndChargeShortChargerInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        orderNumberId = orderNumberId ?: throw Util.missingProperty("orderNumberId", "orderNumberId", reader),
        powerValueRange = powerValueRange ?: throw Util.missingProperty("powerValueRange",
            "powerValueRange", reader),
        vip = vip ?: throw Util.missingProperty("vip", "vip", reader),
        connectorTypeId = connectorTypeId ?: throw Util.missingProperty("connectorTypeId",
            "connectorTypeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlugAndChargeShortChargerInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    // Whether a null imageUrl emits "imageUrl":null or nothing depends on the writer's
    // serializeNulls setting.
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("orderNumberId")
    stringAdapter.toJson(writer, value_.orderNumberId)
    writer.name("powerValueRange")
    stringAdapter.toJson(writer, value_.powerValueRange)
    writer.name("vip")
    booleanAdapter.toJson(writer, value_.vip)
    writer.name("connectorTypeId")
    longAdapter.toJson(writer, value_.connectorTypeId)
    writer.endObject()
  }

  /**
   * The capacity is again exactly 51: 21 for the prefix, 29 for the type name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
    .append("PlugAndChargeShortChargerInfo")
      append(')')
  }
}
