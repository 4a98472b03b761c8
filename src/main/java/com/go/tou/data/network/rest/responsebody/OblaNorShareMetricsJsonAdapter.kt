/*
 * Converts OblaNorShareMetrics to and from JSON objects with Moshi, using the keys imgUrl,
 * metricType, data and title. fromJson records which keys appeared in a bit mask. When all four
 * appear it calls the normal constructor; otherwise it calls Kotlin's synthetic default-arguments
 * constructor so that absent parameters take their declared defaults. That constructor is found by
 * reflection once and cached for later calls. toJson writes all four keys in a fixed order on
 * every call.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OblaNorShareMetricsJsonAdapter(moshi: Moshi) :
    JsonAdapter<OblaNorShareMetrics>() {

    /**
     * Option indices 0 to 3 match the when branches in fromJson and the mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imgUrl", "metricType", "data",
            "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "imgUrl")

    private val metricTypeAdapter: JsonAdapter<MetricType> =
            moshi.adapter<MetricType>(MetricType::class.java, emptySet(), "metricType")

    /**
     * Volatile so that a constructor found on one thread is visible to others; if two threads
     * race, the lookup only runs twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<OblaNorShareMetrics>? = null

    override fun fromJson(reader: JsonReader): OblaNorShareMetrics {
        val result: OblaNorShareMetrics
        // All bits start set, and reading key i clears bit i, so a low bit that is still set marks
        // a parameter that was absent and should take its default.
        var mask = -1
        var imgUrl: String? = null
        var metricType: MetricType? = null
        var data: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check follows: an explicit JSON null is passed on as null and still
                    // clears the bit, so it does not fall back to the default.
                    imgUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    metricType = metricTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    data = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: reading all four keys clears bits 0 to 3, giving 0xfffffff0, so the plain
        // constructor is used. Reading only imgUrl and title gives 0xfffffff6, so metricType and
        // data get their defaults.
        if (mask == 0xfffffff0.toInt()) {
            result = OblaNorShareMetrics(
                    imgUrl = imgUrl,
                    metricType = metricType,
                    data = data,
                    title = title
            )
        } else {
            val localConstructor: Constructor<OblaNorShareMetrics>? =
                    this.cachedConstructor
            // The parameters are the four fields, then the int mask and the marker type, as in
            // Kotlin's synthetic defaults constructor; if no such constructor exists,
            // getDeclaredConstructor throws NoSuchMethodException.
            val constructor: Constructor<OblaNorShareMetrics> =
                    localConstructor ?: OblaNorShareMetrics::class.java.getDeclaredConstructor(
                    String::class.java, MetricType::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.cachedConstructor = it }
            // The trailing null fills the marker parameter.
            result = constructor.newInstance(
                    imgUrl,
                    metricType,
                    data,
                    title,
                    mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OblaNorShareMetrics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imgUrl")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("metricType")
        metricTypeAdapter.toJson(writer, value_.metricType)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OblaNorShareMetrics").append(')')
    }
}
