/*
 * Converts TAAddressDTO to and from a JSON object whose only known key is address_string. fromJson
 * collects the value while scanning, ignores other keys, and after endObject requires that the
 * value was found. toJson rejects a null object and writes the single field.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TAAddressDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TAAddressDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address_string")

    private val addressStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "addressString")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TAAddressDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TAAddressDTO {
        var addressString: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null address_string fails at once with unexpectedNull; if the
                    // key repeats, the last value wins.
                    addressString = addressStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("addressString", "address_string", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()

        // Reached only after the whole object is consumed, so {} or an object with only unknown
        // keys fails here with missingProperty, which names both the Kotlin and the JSON property.
        return TAAddressDTO(
        	 addressString ?: throw Util.missingProperty("addressString", "address_string", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TAAddressDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("address_string")
        addressStringAdapter.toJson(writer, value_.addressString)

        writer.endObject()
    }
}
