/*
 * Reads and writes the JSON form of ShopHistoryPageResponse with Moshi. The constructor builds one
 * option table and three delegate adapters, and fromJson and toJson both go through them. fromJson
 * matches each key against the option table and keeps the value in a local variable. After the
 * object is closed, it checks that all four fields arrived before it builds the response. Unknown
 * keys are skipped, and toJson always writes the four fields in the same fixed order.
 */
package com.go.tou.presentation.shop.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShopHistoryPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopHistoryPageResponse>() {
    /**
     * selectName returns the position of a name in this list, 0 to 3, and the when branches in
     * fromJson rely on that. Reordering the names without reordering the branches would put values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalPages", "size", "last",
        "content")

    /**
     * One primitive long adapter serves both totalPages and size.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "totalPages")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "last")

    private val contentAdapter: JsonAdapter<List<ShopHistoryOrderItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShopHistoryOrderItem::class.java),
            emptySet(), "content")

    /**
     * Keys may come in any order. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ShopHistoryPageResponse {
        var totalPages: Long? = null
        var size: Long? = null
        var last: Boolean? = null
        var content: List<ShopHistoryOrderItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    totalPages = this.longAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull. A key that is absent
                    // is reported after the loop with missingProperty.
                    if (totalPages == null) {
                        throw Util.unexpectedNull("totalPages", "totalPages", reader)
                    }
                }

                1 -> {
                    size = this.longAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                }

                2 -> {
                    last = this.booleanAdapter.fromJson(reader)
                    if (last == null) {
                        throw Util.unexpectedNull("last", "last", reader)
                    }
                }

                3 -> {
                    content = this.contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }

                -1 -> {
                    // An unknown key needs both its name and its value skipped, so the reader
                    // lands on the next name or on the end of the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject and in field order, so only the first missing field is
        // reported. For example, if size and content are both absent, the error names size.
        if (totalPages == null) {
            throw Util.missingProperty("totalPages", "totalPages", reader)
        }
        if (size == null) {
            throw Util.missingProperty("size", "size", reader)
        }
        if (last == null) {
            throw Util.missingProperty("last", "last", reader)
        }
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }

        // The checks above guarantee that every local is non-null, so none of these assertions can
        // throw.
        return ShopHistoryPageResponse(totalPages!!, size!!, last!!, content!!)
    }

    /**
     * A null value is refused. Callers who need to write null must use the nullSafe wrapper of
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ShopHistoryPageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalPages")
        this.longAdapter.toJson(writer, value_.totalPages)
        writer.name("size")
        this.longAdapter.toJson(writer, value_.size)
        writer.name("last")
        this.booleanAdapter.toJson(writer, value_.last)
        writer.name("content")
        this.contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopHistoryPageResponse)"
    }
}
