/*
 * Converts WalletPageResponse to and from a JSON object with four keys. fromJson reads keys in any
 * order into nullable locals, skips unknown keys, and builds the object only after the whole
 * object is read. It fails on an explicit null or a missing key. toJson writes the four keys in a
 * fixed order.
 */
package com.go.tou.data.database.repository

import com.go.tou.data.network.rest.moshiadapter.CardTransactions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletRepo_WalletPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletRepo.WalletPageResponse>() {
    /**
     * The order here fixes the indexes selectName returns (0 totalPages, 1 size, 2 last, 3
     * content), so reordering means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalPages", "size", "last",
        "content")

    /**
     * Also serves the size field, since both are Long.
     */
    private val totalPagesAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "totalPages")

    private val lastAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "last")

    /**
     * The parameterized List type makes Moshi decode each element with its CardTransactions
     * adapter.
     */
    private val contentAdapter: JsonAdapter<List<CardTransactions>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CardTransactions::class.java),
        emptySet(), "content")

    override fun fromJson(reader: JsonReader): WalletRepo.WalletPageResponse {
        // A local still null after the loop means its key never appeared; if a key repeats, the
        // later value wins.
        var totalPages: Long? = null
        var size: Long? = null
        var last: Boolean? = null
        var content: List<CardTransactions>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws unexpectedNull at once, unlike an absent key, which
                    // fails later with missingProperty.
                    totalPages = totalPagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
                            "totalPages", reader)
                }
                1 -> {
                    size = totalPagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                            "size", reader)
                }
                2 -> {
                    last = lastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last",
                            reader)
                }
                3 -> {
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"totalPages":3,"size":20,"last":false} with no content key reaches here
        // and throws missingProperty for content.
        return WalletRepo.WalletPageResponse(
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
                    reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletRepo.WalletPageResponse?) {
        if (value_ == null) {
            // Callers that need to write a null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalPages")
        totalPagesAdapter.toJson(writer, value_.totalPages)
        writer.name("size")
        totalPagesAdapter.toJson(writer, value_.size)
        writer.name("last")
        lastAdapter.toJson(writer, value_.last)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * 51 is only the builder's starting capacity for the fixed text.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("WalletRepo.WalletPageResponse").append(')') }
}
