/*
 * Parses and writes InviteFriendResponseBody with Moshi's streaming API and requires
 * invitationLink to be present and non-null. fromJson collects the value into a nullable local
 * while skipping unknown names, then checks it after endObject. toJson writes the single field
 * back.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InviteFriendResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteFriendResponseBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "invitationLink"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "invitationLink"
    )

    override fun fromJson(reader: JsonReader): InviteFriendResponseBody {
        var invitationLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, which names both the
                // property and the JSON key along with the reader's path.
                0 -> invitationLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "invitationLink", "invitationLink",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the local is still null and missingProperty is thrown
        // instead, so the error tells an absent key apart from an explicit null.
        return InviteFriendResponseBody(
            invitationLink = invitationLink
                ?: throw Util.missingProperty("invitationLink", "invitationLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InviteFriendResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invitationLink")
        stringAdapter.toJson(writer, value.invitationLink)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InviteFriendResponseBody").append(')')
    }
}
