/*
 * Reads and writes CategoryResponse JSON with Moshi, and tracks which fields the input supplied so
 * that constructor defaults apply only to the missing ones. fromJson matches each name against the
 * options list by index and hands each value to a per-type adapter. For each defaulted field it
 * sees, it clears one bit in a mask. If every defaulted field arrived, it calls the primary
 * constructor directly; otherwise it calls the synthetic defaults constructor through reflection
 * and passes the mask so Kotlin fills in the rest. toJson writes all six fields in a fixed order.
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

class CategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryResponse>() {

    /**
     * The index order here must match the when branches in fromJson, from 0 for id through 5 for
     * attributes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "img", "imgTitle", "prices", "attributes")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")
    /**
     * One String adapter serves title, img and imgTitle alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")
    private val pricesAdapter: JsonAdapter<MutableList<Price>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Price::class.java),
        emptySet(), "prices")
    private val attributesAdapter: JsonAdapter<List<Attribute>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Attribute::class.java), emptySet(), "attributes")

    /**
     * The reflective constructor is looked up on first use and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryResponse>? = null

    override fun fromJson(reader: JsonReader): CategoryResponse {
        // All bits start set. Bits 1 to 5 stand for title, img, imgTitle, prices and attributes,
        // and each is cleared when that field is read.
        var mask0 = -1
        var idV: Long? = null
        var title: String? = null
        var imgV: String? = null
        var titleImg: String? = null
        var priceV: MutableList<Price>? = null
        var attributesV: List<Attribute>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id has no default, so an explicit null fails here and an absent id fails when
                // the object is constructed.
                0 -> idV = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    imgV = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    titleImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // prices may be absent but not null: a JSON null throws instead of falling
                    // back to the empty default.
                    priceV = pricesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prices", "prices", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    attributesV = attributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used
        return if (mask0 == 0xffffffc1.toInt()) {
            CategoryResponse(
                idV ?: throw Util.missingProperty("id", "id", reader),
                title,
                imgV,
                titleImg,
                priceV as MutableList<Price>,
                attributesV)
        } else {
            val localConstructor: Constructor<CategoryResponse> = this.constructorRef ?:
            Util.DEFAULT_CONSTRUCTOR_MARKER.let {
                CategoryResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // The trailing mask tells the synthetic constructor which parameters to replace with
            // their defaults, and the null fills the marker slot.
            localConstructor.newInstance(
                idV ?: throw Util.missingProperty("id", "id", reader), title, imgV, titleImg, priceV,
                attributesV, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("img")
        this.stringAdapter.toJson(writer, value_.img)
        writer.name("imgTitle")
        this.stringAdapter.toJson(writer, value_.imgTitle)
        writer.name("prices")
        this.pricesAdapter.toJson(writer, value_.prices)
        writer.name("attributes")
        this.attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
