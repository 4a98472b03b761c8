/*
 * Converts a Price to and from a JSON object with the keys id, price, unit and canBuy, handing
 * each value to an adapter looked up from the Moshi instance at construction. fromJson holds the
 * four values in nullable locals while it walks the object, and builds Price only after all four
 * have been seen. toJson writes them back in that same fixed key order.
 */
package com.go.tou.presentation.shop.data

import app.bonus.PriceUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Price].
 */
class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {

    /**
     * The key order sets the indexes that selectName returns: id is 0, price 1, unit 2 and canBuy
     * 3. Reordering this list means changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "unit", "canBuy")

    /**
     * The trailing name only labels the lookup for error messages, and the adapter that comes back
     * depends on the type alone.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    private val unitAdapter: JsonAdapter<PriceUnit> = moshi.adapter(PriceUnit::class.java, emptySet(), "unit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canBuy")

    override fun fromJson(reader: JsonReader): Price {
        var id: Long? = null
        var price: Int? = null
        var unit: PriceUnit? = null
        var canBuy: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws through unexpectedNull rather than leaving the
                // local unset. A repeated key overwrites the earlier value, so the last one wins.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                3 -> canBuy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canBuy", "canBuy", reader)
                -1 -> {
                    // Unknown keys need both the name and the value consumed, so that extra fields
                    // in the input are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws through missingProperty. The
        // arguments are checked in order, so an object with only id and price reports unit, not
        // canBuy.
        return Price(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            canBuy = canBuy ?: throw Util.missingProperty("canBuy", "canBuy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        // Null is rejected here, so callers that must write null need to use this adapter's
        // nullSafe() wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("unit")
        unitAdapter.toJson(writer, value.unit)
        writer.name("canBuy")
        booleanAdapter.toJson(writer, value.canBuy)
        writer.endObject()
    }

    /**
     * This text only identifies the adapter when it is printed, for example in error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Price)"
}
