/*
 * Converts ReplenishWalletResponseDTO to and from JSON with Moshi, using one adapter per field
 * type, each built once in the constructor. fromJson accepts keys in any order and matches them to
 * options by index. It collects the values into local nullable variables and builds the DTO only
 * after endObject. data and existingTransaction must be present and non-null, while signature and
 * paymentSource may be null or absent. toJson writes the four keys in a fixed order.
 */
package com.go.tou.domain.entities.user

import payment.PaymentSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplenishWalletResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplenishWalletResponseDTO>() {
    /**
     * The position of each name in this list is the index selectName returns, so the order must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signature", "data", "existingTransaction",
        "paymentSource")

    private val signatureAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "signature")

    private val dataAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "data")

    private val existingTransactionAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "existingTransaction")

    private val paymentSourceAdapter: JsonAdapter<PaymentSource?> = moshi.adapter<PaymentSource?>(
        PaymentSource::class.java, emptySet(), "paymentSource")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ReplenishWalletResponseDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): ReplenishWalletResponseDTO {
        var signature: String? = null
        var data: String? = null
        // Held as a nullable Boolean so that a missing key can be told apart from false.
        var existingTransaction: Boolean? = null
        var paymentSource: PaymentSource? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"data":"x","extra":1,"existingTransaction":true}, extra gets -1 and is skipped,
            // and the other two keys land in branches 1 and 2.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> signature = this.signatureAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for data fails here at once, and the error carries the
                    // reader's path.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    existingTransaction = this.existingTransactionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("existingTransaction",
                        "existingTransaction", reader)
                }
                3 -> paymentSource = this.paymentSourceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys that never appeared are caught here: if data or existingTransaction was absent,
        // missingProperty throws instead of a partial object being built.
        return ReplenishWalletResponseDTO(
            signature = signature,
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            existingTransaction = existingTransaction ?: throw Util.missingProperty("existingTransaction",
                "existingTransaction", reader),
            paymentSource = paymentSource,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReplenishWalletResponseDTO?) {
        if (value_ == null) {
            // A null DTO is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        this.signatureAdapter.toJson(writer, value_.signature)
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.name("existingTransaction")
        this.existingTransactionAdapter.toJson(writer, value_.existingTransaction)
        writer.name("paymentSource")
        this.paymentSourceAdapter.toJson(writer, value_.paymentSource)
        writer.endObject()
    }
}
