/*
 * Reads and writes MCGroup as a JSON object by hand. fromJson walks the keys through a fixed name
 * table and fills nullable locals, then builds the object, and only after that sets the selection
 * flag, which is not a constructor parameter. toJson writes the same six keys in a fixed order.
 * The sub-adapters are fetched once from the Moshi instance when the adapter is built and are
 * reused for every call.
 */
package com.go.tou.presentation.map.btlocation.mc2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MCGroupJsonAdapter(moshi: Moshi) : JsonAdapter<MCGroup>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connectorTypeId", "powerValue",
      "chargers", "vip", "priceValue", "isSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "connectorTypeId")

  private val powerValueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "powerValue")

  private val chargersAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "chargers")

  /**
   * Shared by both vip and isSelected.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "vip")

  private val priceValueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "priceValue")

  override fun fromJson(reader: JsonReader): MCGroup {
    var connectorTypeId: Int? = null
    var powerValue: String? = null
    var chargers: List<Long>? = null
    var vip: Boolean? = null
    var priceValue: String? = null
    var _isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails at once; if a key appears twice, the
        // later value overwrites the earlier one.
        0 -> connectorTypeId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("connectorTypeId", "connectorTypeId", reader)
        1 -> powerValue = powerValueAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("powerValue", "powerValue", reader)
        2 -> chargers = chargersAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chargers", "chargers", reader)
        3 -> vip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip",
            reader)
        // priceValue may be null or absent and then stays null with no error.
        4 -> priceValue = priceValueAdapter.fromJson(reader)
        5 -> _isSelected = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isSelected", "isSelected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared raise missingProperty here, only after the whole object
    // has been read.
    return MCGroup(
        connectorTypeId = connectorTypeId ?: throw Util.missingProperty("connectorTypeId",
            "connectorTypeId", reader),
        powerValue = powerValue ?: throw Util.missingProperty("powerValue", "powerValue", reader),
        chargers = chargers ?: throw Util.missingProperty("chargers", "chargers", reader),
        vip = vip ?: throw Util.missingProperty("vip", "vip", reader),
        priceValue = priceValue
    ).apply {
      // When isSelected is missing from the input, the value the new object already holds is kept.
      isSelected = _isSelected ?: isSelected
    }
  }

  override fun toJson(writer: JsonWriter, value_: MCGroup?) {
    if (value_ == null) {
      // A null value has to go through a null-safe wrapper instead of reaching this method.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectorTypeId")
    intAdapter.toJson(writer, value_.connectorTypeId)
    writer.name("powerValue")
    powerValueAdapter.toJson(writer, value_.powerValue)
    writer.name("chargers")
    chargersAdapter.toJson(writer, value_.chargers)
    writer.name("vip")
    booleanAdapter.toJson(writer, value_.vip)
    writer.name("priceValue")
    priceValueAdapter.toJson(writer, value_.priceValue)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }

  /**
   * 29 is the exact length of "GeneratedJsonAdapter(MCGroup)": 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("MCGroup").append(')') }
}
