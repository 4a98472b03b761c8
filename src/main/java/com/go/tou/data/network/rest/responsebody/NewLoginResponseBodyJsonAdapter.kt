/*
 * Converts NewLoginResponseBody to and from JSON objects with Moshi. fromJson walks the object's
 * keys once and matches each name against options by index. It holds the four values in nullable
 * locals and builds the body only after the object closes, so key order in the input does not
 * matter. verificationStatus and verificated must be present and non-null, while the two tokens
 * share one nullable String adapter and may be null or missing. toJson writes all four keys in a
 * fixed order, including tokens that are null.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NewLoginResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewLoginResponseBody>() {

    /**
     * Indices 0 to 3 of these names are the branch numbers in fromJson's when, so reordering the
     * names requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verificationStatus",
            "verificated", "registrationToken", "token")

    private val verificationStatusAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "verificationStatus")

    private val verificatedAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "verificated")

    /**
     * Shared by registrationToken and token; its nullable type lets an explicit JSON null through
     * without error.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "registrationToken")

    override fun fromJson(reader: JsonReader): NewLoginResponseBody {
        var result: NewLoginResponseBody? = null
        var verificationStatus: String? = null
        var verificated: Boolean? = null
        var registrationToken: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the name is none of the four, so both the name and its value
                    // are skipped and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit null throws
                    // here instead of being stored.
                    verificationStatus = verificationStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("verificationStatus", "verificationStatus",
                                    reader)
                }
                1 -> {
                    verificated = verificatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "verificated", "verificated", reader)
                }
                2 -> {
                    registrationToken = stringAdapter.fromJson(reader)
                }
                3 -> {
                    token = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Missing required keys are found only here, after the whole object is read, and raise
        // missingProperty; tokens that never appeared simply stay null.
        result = NewLoginResponseBody(
                verificationStatus = verificationStatus ?:
                        throw Util.missingProperty("verificationStatus", "verificationStatus",
                                reader),
                verificated = verificated ?: throw Util.missingProperty("verificated",
                        "verificated", reader),
                registrationToken = registrationToken,
                token = token
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: NewLoginResponseBody?) {
        if (value_ == null) {
            // Null input is rejected rather than written as JSON null; callers who need that wrap
            // the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verificationStatus")
        verificationStatusAdapter.toJson(writer, value_.verificationStatus)
        writer.name("verificated")
        verificatedAdapter.toJson(writer, value_.verificated)
        writer.name("registrationToken")
        stringAdapter.toJson(writer, value_.registrationToken)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NewLoginResponseBody").append(')')
    }
}
