/*
 * Reads and writes AdditionalReference as a JSON object, with one adapter per value type obtained
 * from Moshi. fromJson gathers the four keys into locals and records in a bit mask which defaulted
 * parameters were seen. It then calls the constructor directly, or, when a defaulted value was
 * absent, calls Kotlin's synthetic defaults constructor through reflection so that the class's own
 * default values apply. toJson writes all four keys in a fixed order.
 */
package com.go.tou.domain.entities.hubject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tariff.TariffUnit

import java.lang.reflect.Constructor

class AdditionalReferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalReference>() {
    private val options: JsonReader.Options = JsonReader.Options.of("referenceUnit",
            "pricePerReferenceUnit", "additionalReference", "translation")

    private val referenceUnitAdapter: JsonAdapter<TariffUnit?> =
            moshi.adapter(TariffUnit::class.java, emptySet(), "referenceUnit")

    private val pricePerReferenceUnitAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.java, emptySet(), "pricePerReferenceUnit")

    /**
     * Shared by additionalReference and translation, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "additionalReference")


    /**
     * Caches the reflective constructor lookup; concurrent callers may each look it up and store
     * it, and any of the stored values works.
     */
    @Volatile
    private var constructorCache: Constructor<AdditionalReference>? = null

    override fun fromJson(reader: JsonReader): AdditionalReference {
        reader.beginObject()

        // All bits start set. Bit 2 (value 4) stands for additionalReference and bit 3 (value 8)
        // for translation, and each bit is cleared when its key is read, even when the value is
        // null.
        var mask = -1

        var referenceUnit: TariffUnit? = null

        var pricePerReferenceUnit: Float? = null

        var additionalReference: String? = null

        var translation: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    referenceUnit =
                        referenceUnitAdapter.fromJson(reader) 
                }
                1 -> {
                    // A null price fails here; an absent price fails below with missingProperty,
                    // whichever constructor path runs.
                    pricePerReferenceUnit =
                        pricePerReferenceUnitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricePerReferenceUnit",
                                "pricePerReferenceUnit", reader)
                }
                2 -> {
                    additionalReference = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    translation = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both defaulted keys were present.
        // Example: if only translation is present, the mask is left at 0xfffffff7, which takes the
        // reflective path with bit 2 set, so additionalReference gets its default null.
        if (mask == 0xfffffff3.toInt()) {
            // All parameters are specified
            return AdditionalReference( 
                pricePerReferenceUnit = pricePerReferenceUnit ?: throw Util.missingProperty("pricePerReferenceUnit",
                        "pricePerReferenceUnit", reader),
                referenceUnit = referenceUnit,
                additionalReference = additionalReference,
                translation = translation)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdditionalReference> = this.constructorCache ?:
                    AdditionalReference::class.java.getDeclaredConstructor(
                    TariffUnit::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            // The trailing null fills the marker parameter. Bits 0 and 1 stay set, but those
            // parameters have no defaults, so the passed values are used.
            return localConstructor.newInstance(
                referenceUnit,
                pricePerReferenceUnit ?: throw Util.missingProperty("pricePerReferenceUnit", "pricePerReferenceUnit", reader),
                additionalReference,
                translation,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalReference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referenceUnit")
        referenceUnitAdapter.toJson(writer, value_.referenceUnit)
        writer.name("pricePerReferenceUnit")
        pricePerReferenceUnitAdapter.toJson(writer, value_.pricePerReferenceUnit)
        writer.name("additionalReference")
        stringAdapter.toJson(writer, value_.additionalReference)
        writer.name("translation")
        stringAdapter.toJson(writer, value_.translation)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AdditionalReference").append(')')
    }
}
