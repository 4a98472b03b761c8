/*
 * Converts DeviceIdBody to and from a JSON object with Moshi, using one String adapter for every
 * field. fromJson accepts keys in any order, skips unknown keys, rejects JSON nulls, and records
 * in a bitmask which of the two defaulted fields arrived. It then builds the object through the
 * plain constructor when both arrived. Otherwise it uses the Kotlin synthetic defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes all eight fields in
 * declaration order.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceIdBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceIdBody>() {
    /**
     * The key order fixes the indices that selectName returns in fromJson, so reordering it means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "brand", "model",
            "deviceToken", "osVersion", "releaseVersion", "osName", "locale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    @Volatile
    private var constructorRef: Constructor<DeviceIdBody>? = null

    override fun fromJson(reader: JsonReader): DeviceIdBody {
        reader.beginObject()
        // Bit i stands for constructor parameter i, and all ones means every parameter would take
        // its default. Only bit 5 (0x20, releaseVersion) and bit 6 (0x40, osName) are ever
        // cleared.
        var mask0 = -1
        var deviceId: String? = null
        var brand: String? = null
        var model: String? = null
        var deviceToken: String? = null
        var osVersion: String? = null
        var releaseVersion: String? = null
        var osName: String? = null
        var locale: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for keys not in options; both the name and its value
                    // are skipped so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here at once instead of
                    // reaching the missing-property check.
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                1 -> {
                    brand = stringAdapter.fromJson(reader)
                    if (brand == null) {
                        throw Util.unexpectedNull("brand", "brand", reader)
                    }
                }
                2 -> {
                    model = stringAdapter.fromJson(reader)
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader)
                    }
                }
                3 -> {
                    deviceToken = stringAdapter.fromJson(reader)
                    if (deviceToken == null) {
                        throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
                    }
                }
                4 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    }
                }
                5 -> {
                    releaseVersion = stringAdapter.fromJson(reader)
                    if (releaseVersion == null) {
                        throw Util.unexpectedNull("releaseVersion", "releaseVersion", reader)
                    }
                    // releaseVersion was read, so bit 5 is cleared to tell the synthetic
                    // constructor not to apply its default.
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    osName = stringAdapter.fromJson(reader)
                    if (osName == null) {
                        throw Util.unexpectedNull("osName", "osName", reader)
                    }
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        throw Util.unexpectedNull("locale", "locale", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Compares against -1 with bits 5 and 6 cleared (0xFFFFFF9F), meaning both defaulted
        // fields were read. Example: with both present, -1 and ~0x20 and ~0x40 gives 0xFFFFFF9F,
        // so this branch runs. With osName omitted, bit 6 stays set and the reflective branch
        // runs.
        if (mask0 == (0xFFFFFFFF.toInt() and 0x60.inv())) {
            // All parameters with defaults are set, invoke the constructor directly
            if (deviceId == null) {
                throw Util.missingProperty("deviceId", "deviceId", reader)
            } else if (brand == null) {
                throw Util.missingProperty("brand", "brand", reader)
            } else if (model == null) {
                throw Util.missingProperty("model", "model", reader)
            } else if (deviceToken == null) {
                throw Util.missingProperty("deviceToken", "deviceToken", reader)
            } else if (osVersion == null) {
                throw Util.missingProperty("osVersion", "osVersion", reader)
            } else if (locale == null) {
                throw Util.missingProperty("locale", "locale", reader)
            }
            // These !! cannot fail, because a cleared bit means the matching value was read and
            // checked non-null.
            return DeviceIdBody(deviceId, brand, model, deviceToken, osVersion, releaseVersion!!,
                    osName!!, locale)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<DeviceIdBody> =
                    this.constructorRef ?: DeviceIdBody::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // The lookup is stored so later calls skip getDeclaredConstructor. Its parameters are
            // the eight Strings, the int mask and the marker type that Kotlin emits for a
            // constructor with default values.
            this.constructorRef = localConstructor
            // Required fields still throw when absent. releaseVersion or osName may be null here,
            // since their set mask bits make the constructor substitute the defaults, and the
            // trailing null fills the marker parameter.
            val result = localConstructor.newInstance(deviceId ?: throw Util.missingProperty("deviceId"
                    , "deviceId", reader), brand ?: throw Util.missingProperty("brand", "brand",
                    reader), model ?: throw Util.missingProperty("model", "model", reader), deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader), osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader), releaseVersion, osName, locale ?: throw Util.missingProperty("locale", "locale", reader), mask0, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: DeviceIdBody?) {
        // A null body is refused; callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, the defaulted ones included, so the output always carries
        // releaseVersion and osName.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("deviceToken")
        stringAdapter.toJson(writer, value.deviceToken)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("releaseVersion")
        stringAdapter.toJson(writer, value.releaseVersion)
        writer.name("osName")
        stringAdapter.toJson(writer, value.osName)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 is the exact length of "GeneratedJsonAdapter(DeviceIdBody)".
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("DeviceIdBody").append(')')
        }
    }
}
