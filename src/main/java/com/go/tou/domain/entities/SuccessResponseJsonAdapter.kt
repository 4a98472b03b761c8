/*
 * Converts SuccessResponse to and from a JSON object with the keys code, message and id, using one
 * adapter per field taken from the Moshi instance. fromJson reads the object once and keeps a bit
 * mask of whether code appeared. It then calls the plain constructor, or the Kotlin
 * default-argument constructor through reflection when code is missing, so that code falls back to
 * its default. toJson writes all three names in a fixed order.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuccessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuccessResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "id")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<SuccessResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SuccessResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SuccessResponse {
        var code: Int = 0
        var message: String? = null
        var id: Long? = null

        // Bit 0 stays set until code is read, and the default-argument constructor treats a set
        // bit as "use the default for code"; message and id need no bit because absent values
        // simply stay null.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for code throws instead of falling back to the
                    // default, because only a missing key clears nothing.
                    code = codeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> message = messageAdapter.fromJson(reader)

                2 -> {
                    id = idAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 for any name not in options, so unknown fields are
                    // skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()

        // For example, {"code":5} clears bit 0 and gives -2, so the plain constructor runs;
        // {"message":"ok"} leaves -1, and code becomes 0.
        if (mask == -2) {
            return SuccessResponse(code, message, id)
        }

        val localConstructor: Constructor<SuccessResponse>? = this.constructorRef
            ?: SuccessResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // The trailing null fills the marker parameter that the default-argument constructor
        // signature requires.
        return localConstructor!!.newInstance(code, message, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SuccessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("code")
        codeAdapter.toJson(writer, value_.code)

        writer.name("message")
        messageAdapter.toJson(writer, value_.message)

        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.endObject()
    }
}
