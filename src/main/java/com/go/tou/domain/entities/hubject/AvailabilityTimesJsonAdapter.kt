/*
 * Converts AvailabilityTimes to and from a JSON object with an "on" day type and a "periods" list,
 * handing each value to adapters taken from the shared Moshi instance. Reading collects the fields
 * into locals and uses a bitmask to track whether periods was present. It then calls either the
 * plain constructor or Kotlin's default-argument constructor, which it looks up by reflection once
 * and caches. Writing always emits both keys in the same order.
 */
package com.go.tou.domain.entities.hubject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tariff.DayType
import java.lang.reflect.Constructor

class AvailabilityTimesJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityTimes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("on", "periods")

    private val onAdapter: JsonAdapter<DayType> =
        moshi.adapter(DayType::class.java, emptySet(), "on")

    private val periodsAdapter: JsonAdapter<List<Period>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Period::class.java),
                emptySet(), "periods")

    @Volatile
    private var constructorCache: Constructor<AvailabilityTimes>? = null

    override fun fromJson(reader: JsonReader): AvailabilityTimes {
        var result: AvailabilityTimes? = null
        var localOn: DayType? = null
        var localPeriods: List<Period>? = null
        // Every bit starts set; clearing bit 1 records that periods was read, and a bit still set
        // tells the default-argument constructor to use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> localOn =
                        this.onAdapter.fromJson(reader) ?: throw Util.unexpectedNull("on", "on",
                                reader)
                1 -> {
                    localPeriods =
                            this.periodsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("periods", "periods", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this only when periods appeared, so all arguments are known and the
        // direct call avoids reflection; "on" is required on both paths and throws when absent.
        if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            result = AvailabilityTimes(
                    localOn ?: throw Util.missingProperty("on", "on", reader),
                    localPeriods as List<Period>)
            return result
        }
        // The lookup runs on first need; concurrent callers may each resolve it, which only stores
        // the same constructor again.
        val localConstructor: Constructor<AvailabilityTimes> = this.constructorCache ?:
                AvailabilityTimes::class.java.getDeclaredConstructor(DayType::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
           }
        @Suppress("UNCHECKED_CAST")
        result = if (localOn !== null)
            (localConstructor.newInstance(localOn, localPeriods, mask0, null))
            else throw Util.missingProperty("on", "on", reader)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityTimes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("on")
        this.onAdapter.toJson(writer, value_.on)
        writer.name("periods")
        this.periodsAdapter.toJson(writer, value_.periods)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of the built text: 21 for the prefix, 17 for the class name and 1
        // for the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("AvailabilityTimes")
            append(')')
        }
    }
}
