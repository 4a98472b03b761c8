/*
 * Converts PhoneVerificationResponseBody to and from JSON with Moshi. fromJson reads the object's
 * keys in any order into nullable locals, skips unknown keys, and builds the body once the object
 * is closed. All three fields are required: an explicit null raises unexpectedNull as soon as it
 * is read, and a key that never appears raises missingProperty at construction. toJson writes to,
 * verificationStatus and verificationCount in that fixed order.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PhoneVerificationResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneVerificationResponseBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("to", "verificationStatus",
            "verificationCount")

    /**
     * Shared by both String fields, to and verificationStatus.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "to")

    /**
     * Int is boxed here, and a value that is not a valid integer is rejected inside this adapter,
     * before the null check.
     */
    private val verificationCountAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "verificationCount")

    override fun fromJson(reader: JsonReader): PhoneVerificationResponseBody {
        var result: PhoneVerificationResponseBody? = null
        var to: String? = null
        var verificationStatus: String? = null
        // A null in these locals after the loop means the key was never seen, because an explicit
        // null throws while it is being read.
        var verificationCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value.
                    to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
                            reader)
                }
                1 -> {
                    verificationStatus = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("verificationStatus", "verificationStatus",
                                    reader)
                }
                2 -> {
                    verificationCount = verificationCountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("verificationCount", "verificationCount",
                                    reader)
                }
            }
        }
        reader.endObject()
        result = PhoneVerificationResponseBody(
                to = to ?: throw Util.missingProperty("to", "to", reader),
                verificationStatus = verificationStatus ?:
                        throw Util.missingProperty("verificationStatus", "verificationStatus",
                        reader),
                verificationCount = verificationCount ?:
                        throw Util.missingProperty("verificationCount", "verificationCount", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PhoneVerificationResponseBody?) {
        // Null input is rejected rather than written as JSON null; callers who need that wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("verificationStatus")
        stringAdapter.toJson(writer, value_.verificationStatus)
        writer.name("verificationCount")
        verificationCountAdapter.toJson(writer, value_.verificationCount)
        writer.endObject()
    }

    /**
     * The number is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PhoneVerificationResponseBody").append(')')
    }
}
