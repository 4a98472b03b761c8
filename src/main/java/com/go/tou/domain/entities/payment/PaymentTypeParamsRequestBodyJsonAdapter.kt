/*
 * Converts PaymentTypeParamsRequestBody to and from a JSON object with the keys paymentType and
 * params. Reading walks the object's names, matches each against options by index and hands the
 * value to that field's adapter. Unknown keys are skipped, and absent keys leave the field null.
 * Writing always emits both keys in a fixed order. The map adapter is requested from Moshi with
 * the SerializeNullsAnnotation qualifier, mirroring the SerializeNulls annotation on the data
 * class.
 */
package com.go.tou.domain.entities.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentTypeParamsRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentTypeParamsRequestBody>() {
    /**
     * Position in this list is the index selectName returns, so 0 is paymentType and 1 is params;
     * reordering means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentType","params")
    private val nullableNullablePaymentTypeAdapter: JsonAdapter<PaymentType?> =
        moshi.adapter<PaymentType?>(PaymentType::class.java, emptySet(), "paymentType")
    /**
     * The runtime type is Map<String, String>, because Java reflection types carry no Kotlin
     * nullability; null values are still allowed by the declared type.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter<Map<String, String?>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            setOf(SerializeNullsAnnotation()), "params")

    override fun fromJson(reader: JsonReader): PaymentTypeParamsRequestBody {
        reader.beginObject()
        var paymentType: PaymentType? = null
        var params: Map<String, String?>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to leave the reader at the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentType = nullableNullablePaymentTypeAdapter.fromJson(reader)
                }
                1 -> {
                    params = nullableMapOfStringStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Neither field is required, so a JSON object `{}` yields a body with both fields null.
        return PaymentTypeParamsRequestBody(paymentType, params)
    }

    override fun toJson(writer: JsonWriter, value_: PaymentTypeParamsRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentType")
        nullableNullablePaymentTypeAdapter.toJson(writer, value_.paymentType)
        writer.name("params")
        // The params map is written through the qualified adapter, including when it is null.
        nullableMapOfStringStringAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentTypeParamsRequestBody)"
    }
}
