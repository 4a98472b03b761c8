/*
 * Converts MCInfoResponse to and from a JSON object. fromJson matches each key against a fixed
 * name table and collects the values in nullable locals. It checks the required ones and then sets
 * the inherited selection flag on the built object, because the constructor does not take it.
 * toJson emits all six keys in one fixed order. The adapters for each field type are looked up
 * once, at construction, from the given Moshi instance.
 */
package com.go.tou.presentation.map.btlocation.mc2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MCInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MCInfoResponse>() {
  /**
   * selectName returns the index of the matched name in this list, which the when branches below
   * rely on, so the two must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connectorTypeId", "powerValue",
      "chargers", "vip", "tariff", "isSelected")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "connectorTypeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "powerValue")

  private val chargersAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "chargers")

  /**
   * Also used to read and write isSelected.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "vip")

  private val tariffAdapter: JsonAdapter<MCTariff?> = moshi.adapter(MCTariff::class.java,
      emptySet(), "tariff")

  override fun fromJson(reader: JsonReader): MCInfoResponse {
    var connectorTypeId: Long? = null
    var powerValue: Int? = null
    var chargers: List<Long>? = null
    var vip: Boolean? = null
    var tariff: MCTariff? = null
    var _isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // connectorTypeId is read as a Long here, unlike the Int in MCGroup. A JSON null is
        // rejected at once, and a repeated key simply replaces the earlier value.
        0 -> connectorTypeId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("connectorTypeId", "connectorTypeId", reader)
        1 -> powerValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("powerValue",
            "powerValue", reader)
        2 -> chargers = chargersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargers",
            "chargers", reader)
        3 -> vip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip",
            reader)
        // tariff is decoded by the adapter Moshi supplies for MCTariff; a null or missing tariff
        // leaves the field null without error.
        4 -> tariff = tariffAdapter.fromJson(reader)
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
    // Absence of any required key is reported through missingProperty at this point, after
    // endObject.
    return MCInfoResponse(
        connectorTypeId = connectorTypeId ?: throw Util.missingProperty("connectorTypeId",
            "connectorTypeId", reader),
        powerValue = powerValue ?: throw Util.missingProperty("powerValue", "powerValue", reader),
        chargers = chargers ?: throw Util.missingProperty("chargers", "chargers", reader),
        vip = vip ?: throw Util.missingProperty("vip", "vip", reader),
        tariff = tariff
    ).apply {
      // If the input lacked isSelected, the flag keeps whatever value the object was created with.
      isSelected = _isSelected ?: isSelected
    }
  }

  override fun toJson(writer: JsonWriter, value_: MCInfoResponse?) {
    if (value_ == null) {
      // Null values are refused here; callers must wrap the adapter with nullSafe to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectorTypeId")
    longAdapter.toJson(writer, value_.connectorTypeId)
    writer.name("powerValue")
    intAdapter.toJson(writer, value_.powerValue)
    writer.name("chargers")
    chargersAdapter.toJson(writer, value_.chargers)
    writer.name("vip")
    booleanAdapter.toJson(writer, value_.vip)
    writer.name("tariff")
    tariffAdapter.toJson(writer, value_.tariff)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }

  /**
   * 36 matches the length of "GeneratedJsonAdapter(MCInfoResponse)": 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MCInfoResponse").append(')') }
}
