/*
 * Converts ReservationStopTransactionResponse to and from a JSON object through Moshi. fromJson
 * accepts keys in any order by matching them against a fixed name table, and passes each value to
 * one of two shared adapters, one for String and one for Int. Keys it does not recognise are
 * skipped. toJson gives the writer all five names in declaration order, including fields that are
 * null.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationStopTransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationStopTransactionResponse>() {
  /**
   * selectName returns the index of a key in this table, so branches 0 to 4 in fromJson must keep
   * this exact order, or values would land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chargeBoxId",
      "status", "ocppIdTag", "connectorId", "transactionId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "chargeBoxId")

  /**
   * Int::class.javaObjectType is the boxed Integer, so a JSON null reads as null instead of
   * failing as a primitive int would.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ReservationStopTransactionResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReservationStopTransactionResponse {
    var chargeBoxId: String? = null
    var status: Int? = null
    var ocppIdTag: String? = null
    var connectorId: Int? = null
    var transactionId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a name not in options, and if a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> chargeBoxId = stringAdapter.fromJson(reader)
        1 -> status = intAdapter.fromJson(reader)
        2 -> ocppIdTag = stringAdapter.fromJson(reader)
        3 -> connectorId = intAdapter.fromJson(reader)
        4 -> transactionId = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields whose keys never appeared stay null, so an empty object {} yields an instance with
    // all five fields null.
    return ReservationStopTransactionResponse(
        chargeBoxId = chargeBoxId,
        status = status,
        ocppIdTag = ocppIdTag,
        connectorId = connectorId,
        transactionId = transactionId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReservationStopTransactionResponse?) {
    if (value_ == null) {
      // Only a null top-level value is refused; null fields inside a value are written by their
      // own adapters.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chargeBoxId")
    stringAdapter.toJson(writer, value_.chargeBoxId)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("ocppIdTag")
    stringAdapter.toJson(writer, value_.ocppIdTag)
    writer.name("connectorId")
    intAdapter.toJson(writer, value_.connectorId)
    writer.name("transactionId")
    intAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }
}
