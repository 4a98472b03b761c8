/*
 * Reads and writes ReservationNotEnoughUnitsError as a JSON object with the keys freezeUnits,
 * allUnits and neededUnits. fromJson walks the object once, matches each key by its index in
 * options and decodes every value through one shared Double adapter. Unknown keys are skipped, and
 * a JSON null or an absent key throws. toJson writes all three keys in a fixed order.
 */
package com.go.tou.domain.entities.reservations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationNotEnoughUnitsErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationNotEnoughUnitsError>() {
  /**
   * The order here fixes the indexes that selectName returns in fromJson: 0 for freezeUnits, 1 for
   * allUnits and 2 for neededUnits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("freezeUnits", "allUnits",
      "neededUnits")

  /**
   * One adapter serves all three fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "freezeUnits")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ReservationNotEnoughUnitsError").append(')') }

  override fun fromJson(reader: JsonReader): ReservationNotEnoughUnitsError {
    var freezeUnits: Double? = null
    var allUnits: Double? = null
    var neededUnits: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, while a JSON null throws at once instead of
        // being stored.
        0 -> freezeUnits = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freezeUnits",
            "freezeUnits", reader)
        1 -> allUnits = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allUnits",
            "allUnits", reader)
        2 -> neededUnits = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("neededUnits",
            "neededUnits", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object has been read, so a key absent from the
    // input surfaces here as a missing-property error.
    return ReservationNotEnoughUnitsError(
        freezeUnits = freezeUnits ?: throw Util.missingProperty("freezeUnits", "freezeUnits",
            reader),
        allUnits = allUnits ?: throw Util.missingProperty("allUnits", "allUnits", reader),
        neededUnits = neededUnits ?: throw Util.missingProperty("neededUnits", "neededUnits",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReservationNotEnoughUnitsError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("freezeUnits")
    doubleAdapter.toJson(writer, value_.freezeUnits)
    writer.name("allUnits")
    doubleAdapter.toJson(writer, value_.allUnits)
    writer.name("neededUnits")
    doubleAdapter.toJson(writer, value_.neededUnits)
    writer.endObject()
  }
}
