/*
 * Converts ChargerReservation objects to and from JSON with Moshi. Each delegate adapter is built
 * once from the supplied Moshi and reused for every field of its type. fromJson matches keys
 * against a fixed option list and holds the values in locals. It builds the object only after the
 * closing brace, so a missing required field is reported after the whole object has been consumed.
 * toJson writes all ten keys in the same order as the option list.
 */
package com.go.tou.domain.entities.reservations

import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargerReservationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargerReservation>() {
  /**
   * The position of each name here fixes the when branch that handles it in fromJson: index 0 is
   * "id" and index 9 is "timeZone". Reordering this list without renumbering the branches would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "chargerId", "timeStart",
      "timeEnd", "editableForUser", "status", "approximateAmount", "customerCarBrand",
      "customerCarModel", "timeZone")

  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * This single primitive Long adapter reads and writes chargerId, timeStart and timeEnd.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "chargerId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "editableForUser")

  private val statusAdapter: JsonAdapter<ReservationStatus> =
      moshi.adapter(ReservationStatus::class.java, emptySet(), "reservationStatus")

  private val amountAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "approximateAmount")

  /**
   * This one adapter is shared by customerCarBrand and customerCarModel.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customerCarBrand")

  private val timeZoneAdapter: JsonAdapter<ApiTimeZone?> =
      moshi.adapter(ApiTimeZone::class.java, emptySet(), "timeZone")

  override fun fromJson(reader: JsonReader): ChargerReservation {
    // Every local starts as null, so a null that survives the loop means the key never appeared.
    // Required fields are checked for that only after endObject.
    var id: Long? = null
    var chargerId: Long? = null
    var timeStart: Long? = null
    var timeEnd: Long? = null
    var editableForUser: Boolean? = null
    var status: ReservationStatus? = null
    var approximateAmount: Float? = null
    var customerCarBrand: String? = null
    var customerCarModel: String? = null
    // A separate flag is needed because timeZone may itself be null. It tells a key sent with null
    // apart from a key that was absent.
    var timeZoneIsSet = false
    var timeZone: ApiTimeZone? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        // A JSON null for a required field fails here, as soon as the value is read, with
        // unexpectedNull. A repeated key simply overwrites the earlier value.
        1 -> chargerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargerId",
            "chargerId", reader)
        2 -> timeStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStart",
            "timeStart", reader)
        3 -> timeEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeEnd",
            "timeEnd", reader)
        4 -> editableForUser = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("editableForUser", "editableForUser", reader)
        // The JSON key is "status" but the property is reservationStatus, which is why the two
        // names in the error differ.
        5 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationStatus",
            "status", reader)
        // The optional fields accept null, and they stay null when their key is absent.
        6 -> approximateAmount = amountAdapter.fromJson(reader)
        7 -> customerCarBrand = stringAdapter.fromJson(reader)
        8 -> customerCarModel = stringAdapter.fromJson(reader)
        9 -> {
          timeZone = timeZoneAdapter.fromJson(reader)
          timeZoneIsSet = true
        }
        else -> {
          // selectName returns -1 for a name that is not in options and does not consume it. Both
          // the name and its value must therefore be skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"chargerId":7,"timeStart":1,"timeEnd":2,"editableForUser":true} has no "status".
    // It passes the loop and throws missingProperty for reservationStatus here. Extra unknown keys
    // would not change that.
    return ChargerReservation(
        id = id,
        chargerId = chargerId ?: throw Util.missingProperty("chargerId", "chargerId", reader),
        timeStart = timeStart ?: throw Util.missingProperty("timeStart", "timeStart", reader),
        timeEnd = timeEnd ?: throw Util.missingProperty("timeEnd", "timeEnd", reader),
        editableForUser = editableForUser ?: throw Util.missingProperty("editableForUser",
            "editableForUser", reader),
        reservationStatus = status ?: throw Util.missingProperty("reservationStatus", "status",
            reader),
        approximateAmount = approximateAmount,
        customerCarBrand = customerCarBrand,
        customerCarModel = customerCarModel
    ).apply {
      // timeZone is not a constructor argument and is assigned afterwards only when its key
      // appeared. An absent key leaves the value the object holds after construction, while an
      // explicit null overwrites it.
      if (timeZoneIsSet) {
        this.timeZone = timeZone
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChargerReservation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is emitted, even when an optional value is null. Whether a null value shows up in
    // the output is left to the writer's own settings.
    writer.beginObject()
    with(writer) {
      name("id")
      idAdapter.toJson(writer, value_.id)
      name("chargerId")
      longAdapter.toJson(writer, value_.chargerId)
      name("timeStart")
      longAdapter.toJson(writer, value_.timeStart)
      name("timeEnd")
      longAdapter.toJson(writer, value_.timeEnd)
      name("editableForUser")
      booleanAdapter.toJson(writer, value_.editableForUser)
      name("status")
      statusAdapter.toJson(writer, value_.reservationStatus)
      name("approximateAmount")
      amountAdapter.toJson(writer, value_.approximateAmount)
      name("customerCarBrand")
      stringAdapter.toJson(writer, value_.customerCarBrand)
      name("customerCarModel")
      stringAdapter.toJson(writer, value_.customerCarModel)
      name("timeZone")
      timeZoneAdapter.toJson(writer, value_.timeZone)
    }
    writer.endObject()
  }

  /**
   * The capacity of 40 is the exact length: 21 characters for "GeneratedJsonAdapter(", 18 for
   * "ChargerReservation" and 1 for ')'.
   */
  override fun toString(): String = StringBuilder(40)
      .append("GeneratedJsonAdapter(").append("ChargerReservation").append(')').toString()
}
