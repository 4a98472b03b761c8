/*
 * Converts DirectionsData to and from a JSON object with Moshi, handing each property to an
 * adapter that is built once from the Moshi instance. fromJson reads fields in any order and
 * records in a bit mask which of the five defaulted parameters appeared. If all five appeared it
 * calls the primary constructor directly. Otherwise it calls the Kotlin defaults constructor by
 * reflection and caches that constructor after the first lookup. toJson writes all ten properties
 * in declaration order.
 */
package com.go.tou.domain.entities

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import java.lang.reflect.Constructor

class DirectionsDataJsonAdapter(moshi: Moshi) : JsonAdapter<DirectionsData>() {
    /**
     * The order of these names matters: selectName returns a name's position in this list, and the
     * branches in fromJson use that position as the field id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("polyline", "farLocation",
            "lastLocation", "startLocation", "destinationLocation", "bigDistanceCount", "externalMarker",
            "destinationMarker", "smartDirections", "destinationAddress")
  
    /**
     * There is one adapter per property type: the Location, LatLng and Marker adapters each serve
     * two properties. The last argument is the property name Moshi reports in errors.
     */
    private val nullablePolylineAdapter: JsonAdapter<Polyline?> = moshi.adapter<Polyline?>(Polyline::class.java,
			emptySet(), "polyline")

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter<Location?>(Location::class.java,
			emptySet(), "farLocation")

    private val latLngAdapter: JsonAdapter<LatLng?> = moshi.adapter<LatLng?>(LatLng::class.java,
			emptySet(), "startLocation")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
			emptySet(), "bigDistanceCount")

    private val nullableMarkerAdapter: JsonAdapter<Marker?> = moshi.adapter<Marker?>(Marker::class.java,
			emptySet(), "externalMarker")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
			emptySet(), "smartDirections")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
			emptySet(), "destinationAddress")
    
    /**
     * Marked volatile so a constructor found by one thread is seen by the others. A race only
     * means the same constructor may be looked up twice.
     */
    @Volatile
    private var constructorCache: Constructor<DirectionsData>? = null
    
    override fun fromJson(reader: JsonReader): DirectionsData {
        var polyline: Polyline? = null
        var farLocation: Location? = null
        var smartDirections = false
        var destinationAddress: String? = null
        var bigDistanceCount = 0
        var externalMarker: Marker? = null
        var destinationMarker: Marker? = null
        var lastLocation: Location? = null
        var startLocation: LatLng? = null
        var destinationLocation: LatLng? = null
        // Mask of parameters with defaults; a bit is cleared once its value has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input don't make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // The first five parameters have no defaults. If they are absent or null they stay
                // null, and no mask bit tracks them.
                0 -> polyline = nullablePolylineAdapter.fromJson(reader)
                1 -> farLocation = nullableLocationAdapter.fromJson(reader)
                2 -> lastLocation = nullableLocationAdapter.fromJson(reader)
                3 -> startLocation = latLngAdapter.fromJson(reader)
                4 -> destinationLocation = latLngAdapter.fromJson(reader)
                5 -> {
                    // An explicit JSON null here throws instead of falling back to 0, because the
                    // property is a non-null Int.
                    bigDistanceCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bigDistanceCount", "bigDistanceCount", reader)
                    // Bit 0x20 is bit 5, matching parameter index 5. Clearing it marks the value
                    // as supplied by the JSON.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    externalMarker = nullableMarkerAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    destinationMarker = nullableMarkerAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    smartDirections = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("smartDirections", "smartDirections", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    destinationAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // Clearing 0x20, 0x40, 0x80, 0x100 and 0x200 from -1 removes 0x3E0 = 992, giving -993. The
        // mask only reaches this value when all five defaulted keys were read.
        if (mask == -993) {
            // All parameters with defaults are set, invoke the constructor directly
            return DirectionsData(polyline, farLocation, lastLocation, startLocation, destinationLocation,
                    bigDistanceCount, externalMarker, destinationMarker, smartDirections, destinationAddress)
        }

        // The synthetic constructor takes the ten parameters plus the int mask and a
        // DefaultConstructorMarker. Each set bit tells it to ignore the value passed for that
        // parameter and use the default.
        val constructorCacheTemp: Constructor<DirectionsData> = constructorCache
                ?: DirectionsData::class.java.getDeclaredConstructor(Polyline::class.java, Location::class.java,
                        Location::class.java, LatLng::class.java, LatLng::class.java, Int::class.javaPrimitiveType,
                        Marker::class.java, Marker::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }

        // For example, JSON without smartDirections leaves bit 0x100 set, so the mask is -993 +
        // 256 = -737 and smartDirections becomes false. The trailing null fills the marker
        // parameter.
        return constructorCacheTemp.newInstance(polyline, farLocation, lastLocation, startLocation,
                destinationLocation, bigDistanceCount, externalMarker, destinationMarker,
                smartDirections, destinationAddress, mask, null)
    }
    
    /**
     * A null top-level value is rejected; callers needing null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DirectionsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        // Keys are written under the same names that options matches, so the output reads back
        // through fromJson.
        writer.name("polyline")
        nullablePolylineAdapter.toJson(writer, value_.polyline)
        
        writer.name("farLocation")
        nullableLocationAdapter.toJson(writer, value_.farLocation)
        
        writer.name("lastLocation")
        nullableLocationAdapter.toJson(writer, value_.lastLocation)
        
        writer.name("startLocation")
        latLngAdapter.toJson(writer, value_.startLocation)
        
        writer.name("destinationLocation")
        latLngAdapter.toJson(writer, value_.destinationLocation)
        
        writer.name("bigDistanceCount")
        intAdapter.toJson(writer, value_.bigDistanceCount)
        
        writer.name("externalMarker")
        nullableMarkerAdapter.toJson(writer, value_.externalMarker)
        
        writer.name("destinationMarker")
        nullableMarkerAdapter.toJson(writer, value_.destinationMarker)
        
        writer.name("smartDirections")
        booleanAdapter.toJson(writer, value_.smartDirections)
        
        writer.name("destinationAddress")
        nullableStringAdapter.toJson(writer, value_.destinationAddress)
        
        writer.endObject()
    }
    
    /**
     * The capacity of 36 is exactly the length of "GeneratedJsonAdapter(DirectionsData)".
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("DirectionsData").append(')')
    }
}
