/*
 * Converts ReportProblemResponse to and from JSON with Moshi, passing each field to an adapter
 * built once from the Moshi instance in the constructor. fromJson collects the four keys into
 * nullable locals and then requires every one, since the class has no defaults, so no bit mask or
 * reflective constructor is used. toJson writes all four keys in a fixed order.
 */
package com.go.tou.domain.entities.reportproblem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import report.ReportReason

@Suppress("unused")
class ReportProblemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReportProblemResponse>() {

    /**
     * Index order used by selectName below: 0 connectorNumbers, 1 issueTypes, 2
     * s3pictureUploadLink, 3 fileds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "connectorNumbers",
        "issueTypes",
        "s3pictureUploadLink",
        "fileds"
    )

    /**
     * Parameterized type so Moshi supplies a list adapter whose elements are strings.
     */
    private val connectorNumbersAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "connectorNumbers"
    )

    private val issueTypesAdapter: JsonAdapter<List<ReportReason>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReportReason::class.java),
        emptySet(),
        "issueTypes"
    )

    private val s3pictureUploadLinkAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "s3pictureUploadLink")

    /**
     * Map adapter with string keys and string values, read and written under the JSON key fileds.
     */
    private val fieldsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "fileds"
    )


    /**
     * A key repeated in the input overwrites the earlier value; keys outside the options are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): ReportProblemResponse {
        var connectorNumbers: List<String>? = null
        var issueTypes: List<ReportReason>? = null
        var s3pictureUploadLink: String? = null
        var fileds: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any field throws at once through
                    // Util.unexpectedNull rather than leaving the local null.
                    connectorNumbers = connectorNumbersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "connectorNumbers",
                        "connectorNumbers",
                        reader
                    )
                }

                1 -> {
                    issueTypes = issueTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "issueTypes",
                        "issueTypes",
                        reader
                    )
                }

                2 -> {
                    s3pictureUploadLink =
                        s3pictureUploadLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "s3pictureUploadLink",
                            "s3pictureUploadLink",
                            reader
                        )
                }

                3 -> {
                    fileds = fieldsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fileds",
                        "fileds",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, and Util.missingProperty throws naming it; for
        // example, an object without issueTypes fails here only after the whole object was read.
        return ReportProblemResponse(
            connectorNumbers = connectorNumbers ?: throw Util.missingProperty(
                "connectorNumbers",
                "connectorNumbers",
                reader
            ),
            issueTypes = issueTypes ?: throw Util.missingProperty(
                "issueTypes",
                "issueTypes",
                reader
            ),
            s3pictureUploadLink = s3pictureUploadLink ?: throw Util.missingProperty(
                "s3pictureUploadLink",
                "s3pictureUploadLink",
                reader
            ),
            fileds = fileds ?: throw Util.missingProperty("fileds", "fileds", reader)
        )
    }

    /**
     * Null input throws; wrapping this adapter with nullSafe() lets it accept null.
     */
    override fun toJson(writer: JsonWriter, value_: ReportProblemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectorNumbers")
        connectorNumbersAdapter.toJson(writer, value_.connectorNumbers)
        writer.name("issueTypes")
        issueTypesAdapter.toJson(writer, value_.issueTypes)
        writer.name("s3pictureUploadLink")
        s3pictureUploadLinkAdapter.toJson(writer, value_.s3pictureUploadLink)
        writer.name("fileds")
        fieldsAdapter.toJson(writer, value_.fileds)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length: 21 for the prefix, 21 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("ReportProblemResponse").append(')')
        }
    }
}
