/*
 * Converts ChargerTariff to and from JSON objects. fromJson accepts keys in any order. It matches
 * each key to an index in options and hands the value to a per-type adapter taken from the
 * supplied Moshi. Values collect in nullable locals, and the tariff is built only after the
 * closing brace, so a missing required key is reported there. toJson writes the properties in a
 * fixed order, from id through currency.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargerTariffJsonAdapter(moshi: Moshi) : JsonAdapter<ChargerTariff>() {
  /**
   * The position of each name here is what selectName returns, so the branches 0 to 6 in fromJson
   * depend on this order. If names are reordered without renumbering those branches, values land
   * in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "time_start",
      "time_end", "charge_cost", "downtime_cost", "currency")

  /**
   * One Long adapter is shared by id, time_start and time_end.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val chargeCostAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "chargeCost")

  /**
   * This adapter is built for the boxed Float type, so downtime_cost can hold a JSON null, unlike
   * charge_cost.
   */
  private val downtimeCostAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "downtimeCost")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ChargerTariff").append(')')
  }

  /**
   * A local stays null until its key is seen, so a key that was never present can be told apart
   * from one that was set. A repeated key overwrites the earlier value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): ChargerTariff {
    var id: Long? = null
    var name: String? = null
    var timeStart: Long? = null
    var timeEnd: Long? = null
    var chargeCost: Float? = null
    var downtimeCost: Float? = null
    var currency: Currency? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key throws at once, before the rest of the object is
        // read. For example, {"id":null} fails here, not when the tariff is built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> timeStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStart",
            "time_start", reader)
        3 -> timeEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeEnd",
            "time_end", reader)
        4 -> chargeCost = chargeCostAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "chargeCost", "charge_cost", reader)
        // There is no null check here and no presence check later, so an absent or null
        // downtime_cost both leave the field null.
        5 -> downtimeCost = downtimeCostAdapter.fromJson(reader)
        6 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so the reader stays on the next key. Unknown
          // keys are ignored this way.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local that is still null here means its key never appeared. missingProperty
    // reports both the Kotlin name and the JSON key.
    return ChargerTariff(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        timeStart = timeStart ?: throw Util.missingProperty("timeStart", "time_start", reader),
        timeEnd = timeEnd ?: throw Util.missingProperty("timeEnd", "time_end", reader),
        chargeCost = chargeCost ?: throw Util.missingProperty("chargeCost", "charge_cost", reader),
        downtimeCost = downtimeCost,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChargerTariff?) {
    // A null tariff is rejected here. Writing a nullable tariff needs the nullSafe() wrapper that
    // the message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("time_start")
    longAdapter.toJson(writer, value.timeStart)
    writer.name("time_end")
    longAdapter.toJson(writer, value.timeEnd)
    writer.name("charge_cost")
    chargeCostAdapter.toJson(writer, value.chargeCost)
    writer.name("downtime_cost")
    downtimeCostAdapter.toJson(writer, value.downtimeCost)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
