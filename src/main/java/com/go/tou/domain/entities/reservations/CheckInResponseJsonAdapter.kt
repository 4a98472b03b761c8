/*
 * Reads and writes CheckInResponse as a JSON object with five keys, all required and non-null. The
 * delegate adapters are taken from the given Moshi once, at construction. fromJson gathers values
 * by option index into nullable locals. It rejects a JSON null as soon as it is read and rejects
 * an absent key after endObject, then calls the constructor. toJson writes the same five keys in
 * option order.
 */
package com.go.tou.domain.entities.reservations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.share.CheckinType
import app.share.SocialNetworkName

class CheckInResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInResponse>() {
  /**
   * Indices 0 to 4 of this list match the when branches in fromJson, so the order of the list and
   * of the branches must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkinType", "locationId",
      "reservationId", "socialNetworkName", "bonus")

  private val checkinTypeAdapter: JsonAdapter<CheckinType?> =
      moshi.adapter(CheckinType::class.java, emptySet(), "checkinType")

  /**
   * This one adapter is shared by locationId and reservationId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "locationId")

  private val socialNetworkNameAdapter: JsonAdapter<SocialNetworkName?> =
      moshi.adapter(SocialNetworkName::class.java, emptySet(), "socialNetworkName")

  private val bonusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "bonus")

  override fun fromJson(reader: JsonReader): CheckInResponse {
    // A local still null after the loop means its key was never seen.
    var checkinType: CheckinType? = null
    var locationId: Long? = null
    var reservationId: Long? = null
    var socialNetworkName: SocialNetworkName? = null
    var bonus: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every field here is required, so each branch turns a JSON null into an unexpectedNull
        // error straight away.
        0 -> checkinType = checkinTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("checkinType", "checkinType", reader)
        1 -> locationId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("locationId", "locationId", reader)
        2 -> reservationId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
        3 -> socialNetworkName = socialNetworkNameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("socialNetworkName", "socialNetworkName", reader)
        4 -> bonus = bonusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus", "bonus",
            reader)
        else -> {
          // Unknown keys such as {"extra":1} are skipped name first, then value, and do not affect
          // the result.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with every key except bonus gets through the loop and throws missingProperty
    // for bonus here. With "bonus":null it would already have failed in branch 4.
    return CheckInResponse(
        checkinType = checkinType ?: throw Util.missingProperty("checkinType", "checkinType",
            reader),
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        socialNetworkName = socialNetworkName ?: throw
            Util.missingProperty("socialNetworkName", "socialNetworkName", reader),
        bonus = bonus ?: throw Util.missingProperty("bonus", "bonus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      name("checkinType")
      checkinTypeAdapter.toJson(writer, value_.checkinType)
      name("locationId")
      longAdapter.toJson(writer, value_.locationId)
      name("reservationId")
      longAdapter.toJson(writer, value_.reservationId)
      name("socialNetworkName")
      socialNetworkNameAdapter.toJson(writer, value_.socialNetworkName)
      name("bonus")
      bonusAdapter.toJson(writer, value_.bonus)
    }
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for
   * "CheckInResponse" and 1 for ')'.
   */
  override fun toString(): String = StringBuilder(37)
      .append("GeneratedJsonAdapter(").append("CheckInResponse").append(')').toString()
}
