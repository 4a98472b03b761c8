/*
 * Reads and writes FastTrackBody as a flat JSON object with four keys: three Long values share one
 * adapter, and paymentType goes through the adapter for PaymentTypeParamsRequestBody. fromJson
 * collects the fields in any order into nullable locals. It skips keys it does not know and builds
 * the body only once the object has closed. toJson writes the four keys in a fixed order and
 * rejects a null body.
 */
package com.go.tou.data.network.rest.requestbody

import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FastTrackBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FastTrackBody>() {
  /**
   * The when branches in fromJson depend on this order: 0 chargerId, 1 duration, 2 locationId, 3
   * paymentType.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("chargerId", "duration", "locationId", "paymentType")

  /**
   * "chargerId" here only labels the adapter; the same instance also decodes and encodes duration
   * and locationId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "chargerId")

  private val paymentTypeAdapter: JsonAdapter<PaymentTypeParamsRequestBody> =
      moshi.adapter(PaymentTypeParamsRequestBody::class.java, emptySet(), "paymentType")

  public override fun fromJson(reader: JsonReader): FastTrackBody {
    reader.beginObject()
    // Boxed nullable locals let the code tell a key that never appeared apart from a real 0, which
    // a primitive default could not.
    var chargerId: Long? = null
    var duration: Long? = null
    var locationId: Long? = null
    var paymentType: PaymentTypeParamsRequestBody? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chargerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargerId",
            "chargerId", reader)
        1 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        2 -> locationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
            "locationId", reader)
        // A JSON null for any of the four keys throws at once, while the reader still points at
        // that value.
        3 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType",
            "paymentType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks run in declaration order, so the first missing field named in the error
    // is the earliest of chargerId, duration, locationId, paymentType.
    return FastTrackBody(
        chargerId = chargerId ?: throw Util.missingProperty("chargerId", "chargerId", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FastTrackBody?) {
    // A null body is refused here; as the message says, wrapping the adapter with nullSafe() makes
    // it write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chargerId")
    longAdapter.toJson(writer, value_.chargerId)
    writer.name("duration")
    longAdapter.toJson(writer, value_.duration)
    writer.name("locationId")
    longAdapter.toJson(writer, value_.locationId)
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value_.paymentType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FastTrackBody").append(')')
  }
}
