/*
 * Converts ActiveMonitoringResponseBody to and from JSON keyed id, location, connectors and
 * endsIn, delegating nested values to Moshi adapters. fromJson reads keys in any order and records
 * in a bit mask whether id appeared. After the object ends it uses either the plain constructor or
 * a cached reflective one that applies the default for id. toJson writes all four keys in fixed
 * order.
 */
package com.go.tou.domain.entities.monitoring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveMonitoringResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveMonitoringResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "location", "connectors", "endsIn")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val locationAdapter: JsonAdapter<MonitoringLocationResponseBody> = moshi.adapter(MonitoringLocationResponseBody::class.java, emptySet(), "location")
    /**
     * Built from a parameterized List type, so each element goes through the connector element
     * adapter.
     */
    private val connectorsAdapter: JsonAdapter<List<MonitoringConnectorAvailabilityResponseBody>> = moshi.adapter(Types.newParameterizedType(List::class.java, MonitoringConnectorAvailabilityResponseBody::class.java), emptySet(), "connectors")
    /**
     * Cached reflective constructor, volatile so that a lookup done on one thread is seen by the
     * others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRecord: Constructor<ActiveMonitoringResponseBody>? = null

    override fun fromJson(reader: JsonReader): ActiveMonitoringResponseBody {
        var id: Long = 0L
        var location: MonitoringLocationResponseBody? = null
        var connectors: List<MonitoringConnectorAvailabilityResponseBody>? = null
        var endsIn: Long? = null
        // While bit 0 is set, id is still missing and its default 0L must apply; all other bits
        // stay set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 turns -1 into -2, the value checked after the loop.
                    mask0 = mask0 and (1.inv())
                }

                1 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                2 -> connectors = connectorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectors", "connectors", reader)
                // endsIn has no default, so unlike id it leaves the mask alone and must be
                // present.
                3 -> endsIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsIn", "endsIn", reader)

            }
        }
        reader.endObject()

        // A mask of -2 means id was read, so the primary constructor runs directly with every
        // argument given.
        return if (mask0 == -2) ActiveMonitoringResponseBody(
            id,
            location ?: throw Util.missingProperty("location", "location", reader),
            connectors ?: throw Util.missingProperty("connectors", "connectors", reader),
            endsIn ?: throw Util.missingProperty("endsIn", "endsIn", reader)
        )
        else {
            // Kotlin's synthetic default-argument constructor takes the arguments plus the mask
            // and a marker; with bit 0 still set it replaces the passed id with 0L.
            constructorRecord = constructorRecord ?: ActiveMonitoringResponseBody::class.java.getDeclaredConstructor(Long::class.java, MonitoringLocationResponseBody::class.java, List::class.java, Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRecord = it }
            constructorRecord!!.newInstance(
                id,
                location ?: throw Util.missingProperty("location", "location", reader),
                connectors ?: throw Util.missingProperty("connectors", "connectors", reader),
                endsIn ?: throw Util.missingProperty("endsIn", "endsIn", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActiveMonitoringResponseBody?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("location"); locationAdapter.toJson(writer, value.location)
        writer.name("connectors"); connectorsAdapter.toJson(writer, value.connectors)
        writer.name("endsIn"); longAdapter.toJson(writer, value.endsIn)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${ActiveMonitoringResponseBody::class.java.simpleName})"

}
