/*
 * Converts between JSON objects and ShopHistoryOrderItem with Moshi. fromJson reads each known
 * name into a nullable local and rejects JSON null for the required fields. It also clears bits in
 * a mask for the parameters that have defaults and appeared in the input. When both of them
 * appeared, it calls the constructor directly. Otherwise it calls the defaults-aware constructor
 * through reflection and caches it. toJson writes the nine properties in a fixed order.
 */
package com.go.tou.presentation.shop.data

import com.go.tou.presentation.shop.data.attribites.Attribute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopHistoryOrderItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopHistoryOrderItem>() {

    /**
     * selectName returns an index into this list, or -1, so the order here must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "img", "imgTittle", "attributes",
            "createDate", "code", "partner", "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * This adapter is shared by title and createDate. Their nullability is checked in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This adapter is shared by img, imgTittle, code and description, which may all be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "img")

    private val attributesAdapter: JsonAdapter<List<Attribute>> = moshi.adapter(Types.newParameterizedType(List::class.java, Attribute::class.java), emptySet(), "attributes")

    private val partnerAdapter: JsonAdapter<Partner?> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    /**
     * The field is looked up lazily and marked volatile so other threads see it. Two threads
     * racing may each look it up, but they store the same constructor.
     */
    @Volatile
    private var constructor: Constructor<ShopHistoryOrderItem>? = null

    override fun fromJson(reader: JsonReader): ShopHistoryOrderItem {
        var id: Long? = null
        var title: String? = null
        var img: String? = null
        var imgTittle: String? = null
        var attributes: List<Attribute>? = null
        var createDate: String? = null
        var code: String? = null
        var partner: Partner? = null
        var description: String? = null
        // Bits stay set for parameters that should take their default values
        var `mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once here. A key that is missing
                // altogether fails later in missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> img = nullableStringAdapter.fromJson(reader)
                3 -> {
                    imgTittle = nullableStringAdapter.fromJson(reader)
                    // Bit 3 matches parameter index 3. Clearing it records that the key was
                    // present, even when its value was null.
                    `mask0` = `mask0` and 0x8.inv()
                }
                4 -> {
                    // A null attributes value is rejected even though the parameter has a default.
                    // Bit 4 is cleared only after a non-null read.
                    attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                    `mask0` = `mask0` and 0x10.inv()
                }
                5 -> createDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDate", "createDate",
                        reader)
                6 -> code = nullableStringAdapter.fromJson(reader)
                7 -> partner = partnerAdapter.fromJson(reader)
                8 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x18.inv() means bits 3 and 4 are both cleared. For example, -1 and 0x8.inv() and
        // 0x10.inv() equals 0x18.inv(), so both defaulted keys were present.
        if (`mask0` == 0x18.inv()) {
            return ShopHistoryOrderItem(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    img = img,
                    imgTittle = imgTittle,
                    attributes = attributes as List<Attribute>,
                    createDate = createDate ?: throw Util.missingProperty("createDate", "createDate", reader),
                    code = code,
                    partner = partner,
                    description = description
            )
        } else {
            // This is the constructor Kotlin generates for default arguments: it takes the nine
            // properties plus an int mask and a marker. For example, if only attributes was
            // absent, bit 4 stays set and the constructor applies listOf().
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ShopHistoryOrderItem> = this.constructor ?:
                    ShopHistoryOrderItem::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, List::class.java, String::class.java,
                    String::class.java, Partner::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructor = it
                    }
            // Absent defaulted values are passed as null, and the mask tells the constructor to
            // replace them. The final null fills the marker parameter.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),img,    imgTittle,    attributes,    createDate ?: throw Util.missingProperty("createDate", "createDate", reader),
                    code,
                    partner,
                    description,
                    `mask0`,    // Default parameter values
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShopHistoryOrderItem?) {
        // A null value is refused here, and a caller must wrap the adapter in nullSafe to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.name("imgTittle")
        nullableStringAdapter.toJson(writer, value_.imgTittle)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("createDate")
        stringAdapter.toJson(writer, value_.createDate)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("partner")
        partnerAdapter.toJson(writer, value_.partner)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * The 42 is only an initial capacity hint for the builder.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ShopHistoryOrderItem").append(')')
    }
}
