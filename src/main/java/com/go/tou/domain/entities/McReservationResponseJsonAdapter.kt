/*
 * Converts McReservationResponse to and from a JSON object with the keys "chargerId" and
 * "estimatedCostAndKWh". fromJson reads the object once. It matches each key by its index in
 * options and hands the value to the field adapter for that key. toJson writes both keys in a
 * fixed order. Both field adapters are resolved from the Moshi instance once, when the adapter is
 * constructed.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class McReservationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<McReservationResponse>() {
  /**
   * Each name's position here is the index that selectName returns, so reordering this list means
   * reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chargerId",
      "estimatedCostAndKWh")

  private val chargerIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "chargerId")

  private val costAdapter: JsonAdapter<EstimatedKwCost> =
      moshi.adapter(EstimatedKwCost::class.java, emptySet(), "approximateCost")

  override fun fromJson(reader: JsonReader): McReservationResponse {
    var chargerId: Long? = null
    var approximateCost: EstimatedKwCost? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chargerId = chargerIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("chargerId", "chargerId", reader)
        // approximateCost stays null when the key is absent or its value is JSON null. Only
        // chargerId is required.
        1 -> approximateCost = costAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value. A missing chargerId key raises missingProperty,
    // while an explicit null was already rejected above with unexpectedNull.
    return McReservationResponse(
        chargerId = chargerId ?: throw Util.missingProperty("chargerId", "chargerId", reader),
        approximateCost = approximateCost
    )
  }

  override fun toJson(writer: JsonWriter, value: McReservationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chargerId")
    chargerIdAdapter.toJson(writer, value.chargerId)
    writer.name("estimatedCostAndKWh")
    costAdapter.toJson(writer, value.approximateCost)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("McReservationResponse").append(')') }
}
