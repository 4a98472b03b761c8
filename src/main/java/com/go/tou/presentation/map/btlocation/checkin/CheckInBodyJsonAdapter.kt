/*
 * Converts CheckInBody to and from a four-field JSON object with Moshi. fromJson accepts the keys
 * in any order and hands each value to its own sub-adapter. It rejects an explicit null at once
 * and checks that all four keys were present only after the whole object is read. toJson always
 * writes the four names in one fixed order. The order of names in options must match the numbered
 * branches in fromJson.
 */
package com.go.tou.presentation.map.btlocation.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.share.CheckinType
import app.share.SocialNetworkName

class CheckInBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInBody>() {
  /**
   * selectName returns a name's position in this list, so reordering it means renumbering the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkinType", "locationId",
      "reservationId", "socialNetworkName")

  private val checkinTypeAdapter: JsonAdapter<CheckinType> =
      moshi.adapter(CheckinType::class.java, emptySet(), "checkinType")

  /**
   * Shared by locationId and reservationId; it targets the primitive long type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "locationId")

  private val socialNetworkNameAdapter: JsonAdapter<SocialNetworkName> =
      moshi.adapter(SocialNetworkName::class.java, emptySet(), "socialNetworkName")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CheckInBody").append(')') }

  override fun fromJson(reader: JsonReader): CheckInBody {
    var checkinType: CheckinType? = null
    var locationId: Long? = null
    var reservationId: Long? = null
    var socialNetworkName: SocialNetworkName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice simply overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> checkinType = checkinTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("checkinType", "checkinType", reader)
        1 -> locationId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("locationId", "locationId", reader)
        2 -> reservationId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reservationId", "reservationId", reader)
        3 -> socialNetworkName = socialNetworkNameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("socialNetworkName", "socialNetworkName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is missing throws here, after endObject, naming the property that was absent.
    return CheckInBody(
        checkinType = checkinType ?: throw Util.missingProperty("checkinType", "checkinType",
            reader),
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        socialNetworkName = socialNetworkName ?:
            throw Util.missingProperty("socialNetworkName", "socialNetworkName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInBody?) {
    // The adapter cannot write a null body itself; a nullable value has to go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkinType")
    checkinTypeAdapter.toJson(writer, value_.checkinType)
    writer.name("locationId")
    longAdapter.toJson(writer, value_.locationId)
    writer.name("reservationId")
    longAdapter.toJson(writer, value_.reservationId)
    writer.name("socialNetworkName")
    socialNetworkNameAdapter.toJson(writer, value_.socialNetworkName)
    writer.endObject()
  }
}
