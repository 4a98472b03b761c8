/*
 * Converts ReportProblemRequestBody to and from JSON with Moshi. fromJson reads the four known
 * keys into locals and tracks in a bit mask which ones appeared. It then builds the object through
 * the plain constructor, or, when some keys are absent, through the Kotlin default-argument
 * constructor found by reflection and cached. toJson writes all four keys in a fixed order.
 */
package com.go.tou.domain.entities.reportproblem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import report.ReportReason

import java.lang.reflect.Constructor

@Suppress("unused")
class ReportProblemRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportProblemRequestBody>() {

    /**
     * Key order fixes the indices returned by selectName below: 0 orderNumber, 1 problemType, 2
     * imageURL, 3 text.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("orderNumber", "problemType", "imageURL", "text")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderNumber")

    private val problemTypeAdapter: JsonAdapter<ReportReason?> =
        moshi.adapter(ReportReason::class.java, emptySet(), "problemType")


    @Volatile
    private var constructorRef: Constructor<ReportProblemRequestBody>? = null

    override fun fromJson(reader: JsonReader): ReportProblemRequestBody {
        var orderNumber: String? = null
        var problemType: ReportReason? = null
        var imageURL: String? = null
        var text: String? = null
        // Starts with every bit set; reading key i clears bit i, and a bit still set later tells
        // the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    problemType = problemTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    imageURL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffff0 only when all four low bits were cleared, so every value came from
        // JSON; a key present with a JSON null still counts as read.
        return if (mask0 == 0xfffffff0.toInt()) {
            ReportProblemRequestBody(
                orderNumber = orderNumber,
                problemType = problemType,
                imageURL = imageURL,
                text = text
            )
        } else {
            val localConstructor: Constructor<ReportProblemRequestBody> =
                constructorRef
                    ?: ReportProblemRequestBody::class.java.getDeclaredConstructor(
                        String::class.java,
                        ReportReason::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Example: with only orderNumber and text present the mask is 0xfffffff6, so
            // problemType and imageURL take their defaults; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                orderNumber,
                problemType,
                imageURL,
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReportProblemRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("problemType")
        problemTypeAdapter.toJson(writer, value_.problemType)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value_.imageURL)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("ReportProblemRequestBody").append(')')
        }
    }
}
