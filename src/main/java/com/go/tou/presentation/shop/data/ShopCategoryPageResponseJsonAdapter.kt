/*
 * Reads and writes the paged category wrapper as a JSON object with totalPages, size, last and
 * content. fromJson keeps each recognized value in a nullable local and skips unknown keys. It
 * builds the response only after the object is closed, and fails if any key is absent or null.
 * toJson emits the four keys in the same fixed order, writing content through a list adapter that
 * passes each element to whatever Moshi resolves for CategoryResponse.
 */
package com.go.tou.presentation.shop.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ShopCategoryPageResponse], the paged category wrapper.
 */
class ShopCategoryPageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShopCategoryPageResponse>() {

    /**
     * Indexes follow this order: totalPages 0, size 1, last 2, content 3. The when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalPages", "size", "last", "content")

    /**
     * One adapter serves both totalPages and size, and the "totalPages" label does not tie it to
     * that key.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "totalPages")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "last")
    /**
     * newParameterizedType keeps the element type, so Moshi builds a list adapter for
     * CategoryResponse instead of one for an untyped List.
     */
    private val contentAdapter: JsonAdapter<List<CategoryResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryResponse::class.java),
        emptySet(),
        "content"
    )

    override fun fromJson(reader: JsonReader): ShopCategoryPageResponse {
        var totalPages: Long? = null
        var size: Long? = null
        var last: Boolean? = null
        var content: List<CategoryResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for any key throws. content may still be an empty array, which gives an
                // empty list and is accepted.
                0 -> totalPages = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
                1 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                2 -> last = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
                3 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Both the name and the value must be consumed so that the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"totalPages":3,"size":20,"last":false}, content is never set, so its argument
        // throws missingProperty. Because checks run in argument order, the first absent key is
        // the one reported.
        return ShopCategoryPageResponse(
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopCategoryPageResponse?) {
        // Null is rejected, so writing a nullable response requires the nullSafe() wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalPages")
        longAdapter.toJson(writer, value.totalPages)
        writer.name("size")
        longAdapter.toJson(writer, value.size)
        writer.name("last")
        booleanAdapter.toJson(writer, value.last)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShopCategoryPageResponse)"
}
