/*
 * Reads and writes CustomerLevel as JSON with Moshi, where imgUrl has a default value. fromJson
 * records in a bit mask whether the imgUrl key was seen. If it was, the plain constructor builds
 * the object. If it was not, Kotlin's default-argument constructor builds it, found by reflection
 * and cached. toJson always writes imgUrl.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerLevelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerLevel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imgUrl")

    private val imgUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "imgUrl")

    /**
     * The constructor is cached after the first lookup, and it is volatile so other threads see it
     * once stored. A race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerLevel>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CustomerLevel").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerLevel {
        var imgUrl: String? = null
        // All bits start set, and a set bit means the parameter takes its default. Bit 0 belongs
        // to imgUrl and is cleared once the key is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imgUrl = imgUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"imgUrl":null} clears bit 0, which gives 0xfffffffe, so the plain
        // constructor receives null. For {}, the mask stays -1 and the default path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return CustomerLevel(
                    imgUrl = imgUrl
            )
        } else {
            val localConstructor: Constructor<CustomerLevel> = this.constructorRef ?:
                    CustomerLevel::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The arguments are the imgUrl value, the mask telling which parameters take their
            // defaults, and null for the marker parameter.
            return localConstructor.newInstance(
                    imgUrl,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imgUrl")
        imgUrlAdapter.toJson(writer, value_.imgUrl)
        writer.endObject()
    }
}
