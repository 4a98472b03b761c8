/*
 * Converts UpdateSendBillingRequestBody to and from a JSON object with one required boolean,
 * sendBilling. fromJson walks the object's names, keeps the last sendBilling value it sees, and
 * fails if that value is null or absent. toJson writes the single field back.
 */
package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateSendBillingRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateSendBillingRequestBody>() {
  /**
   * selectName returns 0 for sendBilling and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sendBilling")

  private val sendBillingAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "sendBilling")

  /**
   * Capacity 50 is 21 chars for "GeneratedJsonAdapter(", 28 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpdateSendBillingRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateSendBillingRequestBody {
    var sendBilling: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            sendBilling = sendBillingAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("sendBilling", "sendBilling", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value are skipped
          // to keep the reader on the next pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateSendBillingRequestBody(
        sendBilling = sendBilling ?: throw Util.missingProperty("sendBilling", "sendBilling",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateSendBillingRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sendBilling")
    sendBillingAdapter.toJson(writer, value_.sendBilling)
    writer.endObject()
  }
}
