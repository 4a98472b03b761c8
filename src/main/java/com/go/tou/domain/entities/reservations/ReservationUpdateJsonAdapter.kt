/*
 * Converts ReservationUpdate to and from a JSON object keyed charger_id, start_reserve,
 * end_reserve, location_id, reservation_id and paymentType. fromJson gathers each field into a
 * local and records in mask0 which defaulted fields appeared. It then builds the object through
 * the normal constructor, or through the reflective defaults constructor when a defaulted field
 * was absent, so that Kotlin applies its default. toJson writes all six keys in a fixed order.
 */
package com.go.tou.domain.entities.reservations

import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationUpdate>() {
  /**
   * Index order matters: selectName returns 0 to 3 for the four required Long keys, 4 for
   * reservation_id and 5 for paymentType, matching the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("charger_id", "start_reserve",
      "end_reserve", "location_id", "reservation_id", "paymentType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "chargerId")

  /**
   * Uses the boxed Long type, so a JSON null for reservation_id is stored as null instead of
   * throwing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reservationId")

  private val paymentTypeAdapter: JsonAdapter<PaymentTypeParamsRequestBody?> =
      moshi.adapter(PaymentTypeParamsRequestBody::class.java, emptySet(), "paymentType")

  @Volatile
  private var constructorCache: Constructor<ReservationUpdate>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReservationUpdate").append(')') }

  override fun fromJson(reader: JsonReader): ReservationUpdate {
    var chargerId: Long? = null
    var startReserve: Long? = null
    var endReserve: Long? = null
    var locationId: Long? = null
    var reservationId: Long? = null
    var paymentType: PaymentTypeParamsRequestBody? = null
    // All bits start set, meaning every defaulted parameter still takes its default; reading
    // reservation_id clears bit 4 (0x10) and reading paymentType clears bit 5 (0x20).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chargerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargerId",
            "charger_id", reader)
        1 -> startReserve = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startReserve",
            "start_reserve", reader)
        2 -> endReserve = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endReserve",
            "end_reserve", reader)
        3 -> locationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
            "location_id", reader)
        // Reaching this branch clears the bit even when the value is a JSON null, so an explicit
        // null and an absent key lead to different construction paths.
        4 -> {
          reservationId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          paymentType = paymentTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 0x10 and 0x20 cleared, so this path runs only when both
    // reservation_id and paymentType appeared in the input; for example, input lacking paymentType
    // leaves mask0 at 0xffffffef and takes the reflective path.
    return if (mask0 == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ReservationUpdate(
          chargerId = chargerId ?: throw Util.missingProperty("chargerId", "charger_id", reader),
          startReserve = startReserve ?: throw Util.missingProperty("startReserve", "start_reserve",
              reader),
          endReserve = endReserve ?: throw Util.missingProperty("endReserve", "end_reserve", reader),
          locationId = locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
          reservationId = reservationId,
          paymentType = paymentType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?: ReservationUpdate::class.java.getDeclaredConstructor(
          Long::class.java,
          Long::class.java,
          Long::class.java,
          Long::class.java,
          Long::class.javaObjectType,
          PaymentTypeParamsRequestBody::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Arguments follow the Kotlin defaults-constructor layout: the six values, then mask0, whose
      // set bits mark parameters to replace with their defaults, then a null marker. Bits 0 to 3
      // stay set but have no effect, because those parameters have no default, and a missing
      // required field still throws here just as in the direct path.
      localConstructor.newInstance(
          chargerId ?: throw Util.missingProperty("chargerId", "charger_id", reader),
          startReserve ?: throw Util.missingProperty("startReserve", "start_reserve", reader),
          endReserve ?: throw Util.missingProperty("endReserve", "end_reserve", reader),
          locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
          reservationId,
          paymentType,
          mask0,
          null
      )
    }
  }

  /**
   * The null check covers only the top-level value; null reservationId or paymentType values are
   * handed to their own adapters.
   */
  override fun toJson(writer: JsonWriter, value_: ReservationUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("charger_id")
    longAdapter.toJson(writer, value_.chargerId)
    writer.name("start_reserve")
    longAdapter.toJson(writer, value_.startReserve)
    writer.name("end_reserve")
    longAdapter.toJson(writer, value_.endReserve)
    writer.name("location_id")
    longAdapter.toJson(writer, value_.locationId)
    writer.name("reservation_id")
    nullableLongAdapter.toJson(writer, value_.reservationId)
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value_.paymentType)
    writer.endObject()
  }
}
