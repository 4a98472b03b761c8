/*
 * Reads and writes ShopCategory as a JSON object with the fields id and title, handing each value
 * to adapters obtained from the supplied Moshi instance. fromJson walks the object's names once
 * and keeps the last value seen for each field. It then requires both fields before building the
 * instance. toJson writes both fields in a fixed order, id first.
 */
package com.go.tou.presentation.shop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShopCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopCategory>() {
    /**
     * The order here fixes the selectName results: 0 is id and 1 is title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun fromJson(reader: JsonReader): ShopCategory {
        var idResult: Long? = null
        var titleResult: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field is rejected at once rather than treated
                // as absent.
                0 -> idResult = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)

                1 -> titleResult = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names outside the options are skipped along with their values, so extra
                    // fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared throws a missing-property error; for example {"id":3} fails
        // on title.
        val id = idResult ?: throw Util.missingProperty("id", "id", reader)
        val title = titleResult ?: throw Util.missingProperty("title", "title", reader)
        return ShopCategory(
            id = id,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ShopCategory").append(')')
    }
}
