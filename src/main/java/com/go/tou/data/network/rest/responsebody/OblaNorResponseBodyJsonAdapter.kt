/*
 * Reads and writes OblaNorResponseBody as JSON through Moshi, handing each value to a nullable
 * adapter built once in the constructor. fromJson records which of the six keys it saw in a bit
 * mask. When all six appeared, it calls the constructor directly. Otherwise it passes the mask to
 * the constructor Kotlin provides for default arguments, which is found by reflection and cached,
 * so keys that never appeared get their declared defaults. toJson always writes all six keys.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class OblaNorResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OblaNorResponseBody>() {
    /**
     * Positions 0 to 5 are what selectName returns, and they must match both the when branches and
     * the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("savedMoney", "gasolineAvoid",
            "treesSaved", "aheadPercent", "customerLevel", "co2Reduced")

    private val savedMoneyAdapter: JsonAdapter<SavedMoney?> = moshi.adapter(SavedMoney::class.java,
            emptySet(), "savedMoney")

    /**
     * Shared by gasolineAvoid and co2Reduced. A JSON null here is stored as null, not replaced by
     * the 0.0 default, because the key still counts as present.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "gasolineAvoid")

    /**
     * Shared by treesSaved and aheadPercent.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "treesSaved")

    private val customerLevelAdapter: JsonAdapter<CustomerLevel?> =
            moshi.adapter(CustomerLevel::class.java, emptySet(), "customerLevel")

    /**
     * Volatile so that a constructor one thread looks up is visible to others; two threads racing
     * here only repeat the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<OblaNorResponseBody>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OblaNorResponseBody {
        var savedMoney: SavedMoney? = null
        var gasolineAvoid: Double? = null
        var treesSaved: Long? = null
        var aheadPercent: Long? = null
        var customerLevel: CustomerLevel? = null
        var co2Reduced: Double? = null
        // All bits start set, and bit n is cleared when key n is read. Bits still set tell the
        // default-arguments constructor which parameters take their declared defaults.
        var mask_0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    savedMoney = this.savedMoneyAdapter.fromJson(reader)
                    mask_0 = mask_0 and 1.inv()
                }
                1 -> {
                    gasolineAvoid = this.doubleAdapter.fromJson(reader)
                    mask_0 = mask_0 and 2.inv()
                }
                2 -> {
                    treesSaved = this.longAdapter.fromJson(reader)
                    mask_0 = mask_0 and 4.inv()
                }
                3 -> {
                    aheadPercent = this.longAdapter.fromJson(reader)
                    mask_0 = mask_0 and 8.inv()
                }
                4 -> {
                    customerLevel = this.customerLevelAdapter.fromJson(reader)
                    mask_0 = mask_0 and 16.inv()
                }
                5 -> {
                    co2Reduced = this.doubleAdapter.fromJson(reader)
                    mask_0 = mask_0 and 32.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with the low six bits cleared, meaning every key was present. Example:
        // if only gasolineAvoid and treesSaved arrive, the mask is 0xFFFFFFF9, so the other branch
        // runs and savedMoney, aheadPercent, customerLevel and co2Reduced get defaults.
        if (mask_0 == 0xFFFFFFC0.toInt()) {
            return OblaNorResponseBody(
                    savedMoney = savedMoney,
                    gasolineAvoid = gasolineAvoid,
                    treesSaved = treesSaved,
                    aheadPercent = aheadPercent,
                    customerLevel = customerLevel,
                    co2Reduced = co2Reduced)
        } else {
            // The parameter list is the six field types, then the Int mask and the marker type.
            // The first lookup is stored in cachedConstructor, so later calls skip reflection.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OblaNorResponseBody> = this.cachedConstructor ?:
            OblaNorResponseBody::class.java.getDeclaredConstructor(SavedMoney::class.java,
                    Double::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaObjectType, CustomerLevel::class.java, Double::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(savedMoney, gasolineAvoid, treesSaved, aheadPercent,
                    customerLevel, co2Reduced, mask_0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OblaNorResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and null fields are passed to their adapters
        // rather than left out.
        writer.beginObject()
        writer.name("savedMoney")
        this.savedMoneyAdapter.toJson(writer, value_.savedMoney)
        writer.name("gasolineAvoid")
        this.doubleAdapter.toJson(writer, value_.gasolineAvoid)
        writer.name("treesSaved")
        this.longAdapter.toJson(writer, value_.treesSaved)
        writer.name("aheadPercent")
        this.longAdapter.toJson(writer, value_.aheadPercent)
        writer.name("customerLevel")
        this.customerLevelAdapter.toJson(writer, value_.customerLevel)
        writer.name("co2Reduced")
        this.doubleAdapter.toJson(writer, value_.co2Reduced)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OblaNorResponseBody").append(')')
    }
}
