/*
 * Converts SignUpRequestBody to and from a JSON object in which firstName, lastName, phoneNumber
 * and registrationToken are required non-null strings and invitationCode is an optional nullable
 * string. fromJson matches each key against options, reads values through the two String adapters
 * from the Moshi instance, and records in mask0 whether invitationCode appeared. If it appeared,
 * the class constructor is called directly; if not, a reflectively found constructor is called so
 * the class's own default for invitationCode applies. toJson writes all five fields in a fixed
 * order.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequestBody>() {
    /**
     * The position of each name here is the index that selectName returns, so cases 0 to 4 in
     * fromJson must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "phoneNumber", "registrationToken", "invitationCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")
    /**
     * Kept apart from stringAdapter so that a JSON null for invitationCode is accepted rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "invitationCode")
    @Volatile
    private var cachedConstructor: Constructor<SignUpRequestBody>? = null

    override fun fromJson(reader: JsonReader): SignUpRequestBody {
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var registrationToken: String? = null
        var invitationCode: String? = null
        // All bits start set, meaning every parameter takes its default; only bit 4 (value 16, the
        // fifth parameter, invitationCode) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options are skipped with their values, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here with unexpectedNull, which
                    // is distinct from the missingProperty error raised after the object ends.
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                1 -> {
                    lastName = this.stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                2 -> {
                    phoneNumber = this.stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
                3 -> {
                    registrationToken = this.stringAdapter.fromJson(reader)
                    if (registrationToken == null) {
                        throw Util.unexpectedNull("registrationToken", "registrationToken", reader)
                    }
                }
                4 -> {
                    invitationCode = this.nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value read is null, so {"invitationCode": null} passes
                    // null itself instead of the default.
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -17 is -1 with bit 16 cleared, meaning invitationCode was present; required fields are
        // checked in declaration order, so the first absent one is the one reported.
        if (mask0 == -17) {
            if (firstName == null) {
                throw Util.missingProperty("firstName", "firstName", reader)
            } else if (lastName == null) {
                throw Util.missingProperty("lastName", "lastName", reader)
            } else if (phoneNumber == null) {
                throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
            } else if (registrationToken != null) {
                return SignUpRequestBody(firstName, lastName, phoneNumber, registrationToken, invitationCode)
            } else {
                throw Util.missingProperty("registrationToken", "registrationToken", reader)
            }
        } else {
            // Reached when invitationCode was absent, for example mask0 stays -1 for
            // {"firstName":"A","lastName":"B","phoneNumber":"1","registrationToken":"t"}, giving
            // arguments [A, B, 1, t, null, -1, null].
            val localConstructor = this.cachedConstructor
            var localConstructor2 = localConstructor
            if (localConstructor == null) {
                // Synthetic constructor taking the default-value bitmask and marker
                val constructor = SignUpRequestBody::class.java.getDeclaredConstructor(
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.cachedConstructor = constructor
                localConstructor2 = constructor
            }

            val localArrayOfObject: Array<Any?> = arrayOfNulls(7)

            localArrayOfObject[0] = firstName ?: throw Util.missingProperty("firstName", "firstName", reader)

            localArrayOfObject[1] = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)

            localArrayOfObject[2] = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)

            localArrayOfObject[3] = registrationToken ?: throw Util.missingProperty("registrationToken", "registrationToken", reader)

            localArrayOfObject[4] = invitationCode
            // The set bit 4 in this mask tells the constructor to ignore the null in slot 4 and
            // use the default instead.
            localArrayOfObject[5] = mask0
            localArrayOfObject[6] = null

            return (localConstructor2 as Constructor<SignUpRequestBody>).newInstance(*localArrayOfObject)
        }
    }

    override fun toJson(writer: JsonWriter,
                        value_: SignUpRequestBody?) {
        // A null value is rejected rather than written; callers needing nulls must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("firstName")
            this.stringAdapter.toJson(writer, value_.firstName)
            writer.name("lastName")
            this.stringAdapter.toJson(writer, value_.lastName)
            writer.name("phoneNumber")
            this.stringAdapter.toJson(writer, value_.phoneNumber)
            writer.name("registrationToken")
            this.stringAdapter.toJson(writer, value_.registrationToken)
            writer.name("invitationCode")
            this.nullableStringAdapter.toJson(writer, value_.invitationCode)
            writer.endObject()
        }
    }

    /**
     * Returns "GeneratedJsonAdapter(SignUpRequestBody)".
     */
    override fun toString() = StringBuilder(39).append("GeneratedJsonAdapter(").append("SignUpRequestBody").append(')').toString()
}
