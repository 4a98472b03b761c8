/*
 * Converts a Currency to and from a JSON object whose keys match the property names. fromJson
 * gathers values in any order into nullable locals and builds the Currency after the closing
 * brace. It requires id, name, mark and symbolCode, but either refill amount may be null or
 * absent. toJson writes all six keys in the options order, and the three adapters come from the
 * given Moshi once and are shared by fields of the same type.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<Currency>() {
    /**
     * The index order here drives the when branches in fromJson: id is 0, symbolCode is 5, and -1
     * means an unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "mark",
            "minimumRefillAmount", "maximumRefillAmount", "symbolCode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * One String adapter serves name, mark and symbolCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * javaObjectType asks for the boxed Integer type, so the adapter can return null for either
     * refill amount.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "minimumRefillAmount")

    /**
     * A repeated key keeps its last value. An explicit null in a required field throws
     * unexpectedNull at once, and an absent required key throws missingProperty after endObject.
     * For example, {"id":1,"name":"A","mark":"a","symbolCode":"AAA","rate":2} skips rate and
     * leaves both refill amounts null.
     */
    override fun fromJson(reader: JsonReader): Currency {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var mark: String? = null
        var minimumRefillAmount: Int? = null
        var maximumRefillAmount: Int? = null
        var symbolCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }

                2 -> {
                    mark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mark",
                            "mark", reader)
                }

                // This field is nullable, so a null value or a missing key is accepted without a
                // check.
                3 -> minimumRefillAmount = integerAdapter.fromJson(reader)

                4 -> maximumRefillAmount = integerAdapter.fromJson(reader)

                5 -> {
                    symbolCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "symbolCode", "symbolCode", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Currency(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                mark = mark ?: throw Util.missingProperty("mark", "mark", reader),
                minimumRefillAmount = minimumRefillAmount,
                maximumRefillAmount = maximumRefillAmount,
                symbolCode = symbolCode ?: throw Util.missingProperty("symbolCode", "symbolCode",
                        reader)
        )
    }

    /**
     * Rejects a null Currency, while null refill amounts are passed to integerAdapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: Currency?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("mark")
        stringAdapter.toJson(writer, value_.mark)

        writer.name("minimumRefillAmount")
        integerAdapter.toJson(writer, value_.minimumRefillAmount)

        writer.name("maximumRefillAmount")
        integerAdapter.toJson(writer, value_.maximumRefillAmount)

        writer.name("symbolCode")
        stringAdapter.toJson(writer, value_.symbolCode)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Currency)"
}
