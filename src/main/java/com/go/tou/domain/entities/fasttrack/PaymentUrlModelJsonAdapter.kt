/*
 * Reads and writes a PaymentUrlModel as a JSON object with the keys signature, data,
 * existingTransaction and paymentSource, handing each value to an adapter obtained once from the
 * Moshi instance. fromJson collects the fields into locals in whatever key order they arrive and
 * builds the model only after the object closes, so the absence of a required key is checked at
 * the end. toJson writes the four keys in a fixed order.
 */
package com.go.tou.domain.entities.fasttrack

import payment.PaymentSource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentUrlModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentUrlModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signature", "data", "existingTransaction", "paymentSource")
    /**
     * One non-null String adapter serves both signature and data, for reading and for writing.
     */
    private val signatureAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "signature")
    private val existingTransactionAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "existingTransaction")
    private val paymentSourceAdapter: JsonAdapter<PaymentSource?> =
        moshi.adapter(PaymentSource::class.java, emptySet(), "paymentSource")

    override fun fromJson(reader: JsonReader): PaymentUrlModel {
        reader.beginObject()

        var signature: String? = null
        var data: String? = null
        var existingTransaction: Boolean? = null
        var paymentSource: PaymentSource? = null

        // Keys may arrive in any order; a repeated key overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for signature or data fails here with unexpectedNull,
                // while an absent key fails only later, in the constructor call, with
                // missingProperty.
                0 -> signature =
                     signatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "signature", "signature",
                            reader
                     )
                1 -> data =
                     signatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data", reader
                     )

                // existingTransaction and paymentSource accept null and stay null when their keys
                // are absent.
                2 -> existingTransaction = existingTransactionAdapter.fromJson(reader)
                3 -> paymentSource = paymentSourceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return PaymentUrlModel(
             signature ?: throw Util.missingProperty("signature", "signature", reader),
data ?: throw Util.missingProperty("data_", "data", reader),
            existingTransaction,
            paymentSource
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentUrlModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        signatureAdapter.toJson(writer, value_.signature)

        writer.name("data")
        signatureAdapter.toJson(writer, value_.data)

        writer.name("existingTransaction")
        existingTransactionAdapter.toJson(writer, value_.existingTransaction)

        writer.name("paymentSource")
        paymentSourceAdapter.toJson(writer, value_.paymentSource)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PaymentUrlModel").append(')')
    }
}
