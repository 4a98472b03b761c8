/*
 * Converts between a JSON object with the keys savedMoney and currencyDto and a SavedMoney value.
 * fromJson walks the object's keys and records in a bit mask which fields appeared. When both
 * appeared it calls SavedMoney directly; otherwise it uses a constructor found by reflection that
 * applies SavedMoney's own defaults to the missing fields. toJson always writes both keys.
 */
package com.go.tou.data.network.rest.responsebody

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SavedMoneyJsonAdapter(moshi: Moshi) : JsonAdapter<SavedMoney>() {

    /**
     * Caches the constructor that takes the mask; it is volatile so one thread's lookup is seen by
     * others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SavedMoney>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("savedMoney", "currencyDto")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
            "savedMoney")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java, emptySet(),
            "currencyDto")

    override fun fromJson(reader: JsonReader): SavedMoney {
        var savedMoney: Double? = 0.0
        var currencyDto: Currency? = null

        reader.beginObject()
        // Each set bit marks a field not yet read: bit 0 is savedMoney and bit 1 is currencyDto,
        // so clearing both from -1 leaves -4.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for savedMoney throws, while a null currencyDto is kept as is.
                    savedMoney = nullableDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedMoney",
                            "savedMoney", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    currencyDto = nullableCurrencyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only currencyDto is present, the mask is -1 and not 2 = -3, so bit 0 stays
        // set and the constructor below lets SavedMoney's default replace the 0.0 placeholder.
        return if (mask0 == -4) {
            SavedMoney(savedMoney!!, currencyDto)
        } else {
            val localConstructor: Constructor<SavedMoney> = this.constructorRef
                    ?: SavedMoney::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                            Currency::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(savedMoney, currencyDto, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SavedMoney?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("savedMoney")
        nullableDoubleAdapter.toJson(writer, value_.savedMoney)
        writer.name("currencyDto")
        nullableCurrencyAdapter.toJson(writer, value_.currencyDto)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SavedMoney").append(')')
    }
}
