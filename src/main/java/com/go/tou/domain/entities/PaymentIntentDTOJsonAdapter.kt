/*
 * Reads and writes PaymentIntentDTO as a JSON object with the keys "clientSecret" and
 * "existingTransaction". Both keys are required. fromJson throws unexpectedNull when either value
 * is JSON null and missingProperty when either key never appears. Unknown keys are skipped, and a
 * repeated key overwrites the earlier value. toJson writes the two keys in declaration order and
 * refuses a null value.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentIntentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentIntentDTO>() {
  /**
   * Each name's index is the branch number that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientSecret",
      "existingTransaction")

  private val clientSecretAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientSecret")

  private val existingTransactionAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "existingTransaction")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaymentIntentDTO").append(')') }

  override fun fromJson(reader: JsonReader): PaymentIntentDTO {
    var clientSecret: String? = null
    var existingTransaction: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientSecret = clientSecretAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret", "clientSecret", reader)
        }
        1 -> {
          existingTransaction = existingTransactionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("existingTransaction", "existingTransaction", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks run only after endObject, so a missing key is reported once the whole
    // object has been read.
    return PaymentIntentDTO(
        clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "clientSecret", reader),
        existingTransaction = existingTransaction ?: throw Util.missingProperty("existingTransaction", "existingTransaction", reader)
    )
  }

  /**
   * A null value throws here. Wrapping this adapter with nullSafe lets the wrapper write JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value: PaymentIntentDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientSecret")
    clientSecretAdapter.toJson(writer, value.clientSecret)
    writer.name("existingTransaction")
    existingTransactionAdapter.toJson(writer, value.existingTransaction)
    writer.endObject()
  }
}
