/*
 * Converts LocationConnectorResponseBody to and from JSON with Moshi, using one delegate adapter
 * per value type, each built once from the given Moshi. fromJson buffers each value in a nullable
 * local, then checks the required ones and builds the object. toJson writes the same thirteen
 * names in the same order. Besides the constructor parameters, both directions also carry the
 * mutable isSelected flag.
 */
package com.go.tou.domain.entities.fasttrack

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tariff.TariffUnit

/**
 * JsonAdapter for [LocationConnectorResponseBody].
 */
public class LocationConnectorResponseBodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<LocationConnectorResponseBody>() {
  /**
   * Each position here must match the when branch of the same index in fromJson, so inserting a
   * name shifts every later index; for example, "price" is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "chargerId",
        "orderNumberId",
        "vip",
        "powerValueRange",
        "connectorsId",
        "chargerImageUrl",
        "price",
        "referenceUnit",
        "currencyDto",
        "maxReserveDuration",
        "timeUntilChargerAvailable",
        "defaultReserveDuration",
        "isSelected")

  /**
   * One adapter serves every property of its type: stringAdapter also reads powerValueRange, and
   * booleanAdapter also reads isSelected. The third argument only names a property for Moshi's
   * error reporting.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "chargerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderNumberId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "vip")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "connectorsId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chargerImageUrl")

  private val nullableTariffUnitAdapter: JsonAdapter<TariffUnit?> =
      moshi.adapter(TariffUnit::class.java, emptySet(), "referenceUnit")

  private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
      emptySet(), "currencyDto")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxReserveDuration")

  /**
   * Capacity 51 is exactly the length of the text built below (21 + 29 + 1 characters), so the
   * builder never has to grow.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LocationConnectorResponseBody").append(')')
  }

  override fun fromJson(reader: JsonReader): LocationConnectorResponseBody {
    // Every local starts null, so after the loop a required value that never appeared can be told
    // apart and reported with missingProperty.
    var chargerId: Long? = null
    var orderNumberId: String? = null
    var vip: Boolean? = null
    var powerValueRange: String? = null
    var connectorsId: List<Int>? = null
    var chargerImageUrl: String? = null
    var price: String? = null
    var referenceUnit: TariffUnit? = null
    var currencyDto: Currency? = null
    var maxReserveDuration: Int? = null
    var timeUntilChargerAvailable: String? = null
    var defaultReserveDuration: Int? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index. Otherwise it returns -1
      // and leaves the name for skipName.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required property fails here at once, before the
          // missing-property check below.
          chargerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargerId",
              "chargerId", reader)
        }
        1 -> {
          orderNumberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumberId",
              "orderNumberId", reader)
        }
        2 -> {
          vip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
        }
        3 -> {
          powerValueRange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("powerValueRange",
              "powerValueRange", reader)
        }
        // Optional properties accept both null and absence, and both cases leave the property
        // null.
        4 -> connectorsId = nullableListOfIntAdapter.fromJson(reader)
        5 -> chargerImageUrl = nullableStringAdapter.fromJson(reader)
        6 -> price = nullableStringAdapter.fromJson(reader)
        7 -> referenceUnit = nullableTariffUnitAdapter.fromJson(reader)
        8 -> currencyDto = nullableCurrencyAdapter.fromJson(reader)
        9 -> maxReserveDuration = nullableIntAdapter.fromJson(reader)
        10 -> timeUntilChargerAvailable = nullableStringAdapter.fromJson(reader)
        11 -> defaultReserveDuration = nullableIntAdapter.fromJson(reader)
        // isSelected may be absent, but a present null is still rejected.
        12 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value along with the name keeps the reader aligned, so extra fields do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If chargerId, orderNumberId, vip or powerValueRange never appeared, construction throws and
    // names that property.
    return LocationConnectorResponseBody(
        chargerId = chargerId ?: throw Util.missingProperty("chargerId", "chargerId",
            reader),
        orderNumberId = orderNumberId ?: throw Util.missingProperty("orderNumberId",
            "orderNumberId", reader),
        vip = vip ?: throw Util.missingProperty("vip", "vip", reader),
        powerValueRange = powerValueRange ?: throw Util.missingProperty("powerValueRange",
            "powerValueRange", reader),
        connectorsId = connectorsId,
        chargerImageUrl = chargerImageUrl,
        price = price,
        referenceUnit = referenceUnit,
        currencyDto = currencyDto,
        maxReserveDuration = maxReserveDuration,
        timeUntilChargerAvailable = timeUntilChargerAvailable,
        defaultReserveDuration = defaultReserveDuration
    ).apply {
      // Without an isSelected name the object keeps its default false; with {"isSelected": true}
      // the flag is set after construction.
      this.isSelected = isSelected ?: this.isSelected
    }
  }

  override fun toJson(writer: JsonWriter, value: LocationConnectorResponseBody?) {
    if (value == null) {
      // A null root value is refused rather than written; callers that may pass null need the
      // nullSafe wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Optional properties are written even when null; whether those nulls reach the output depends
    // on the writer's serializeNulls setting.
    writer.name("chargerId")
    longAdapter.toJson(writer, value.chargerId)
    writer.name("orderNumberId")
    stringAdapter.toJson(writer, value.orderNumberId)
    writer.name("vip")
    booleanAdapter.toJson(writer, value.vip)
    writer.name("powerValueRange")
    stringAdapter.toJson(writer, value.powerValueRange)
    writer.name("connectorsId")
    nullableListOfIntAdapter.toJson(writer, value.connectorsId)
    writer.name("chargerImageUrl")
    nullableStringAdapter.toJson(writer, value.chargerImageUrl)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("referenceUnit")
    nullableTariffUnitAdapter.toJson(writer, value.referenceUnit)
    writer.name("currencyDto")
    nullableCurrencyAdapter.toJson(writer, value.currencyDto)
    writer.name("maxReserveDuration")
    nullableIntAdapter.toJson(writer, value.maxReserveDuration)
    writer.name("timeUntilChargerAvailable")
    nullableStringAdapter.toJson(writer, value.timeUntilChargerAvailable)
    writer.name("defaultReserveDuration")
    nullableIntAdapter.toJson(writer, value.defaultReserveDuration)
    // Writing isSelected lets the selection state survive a round trip through this adapter.
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
