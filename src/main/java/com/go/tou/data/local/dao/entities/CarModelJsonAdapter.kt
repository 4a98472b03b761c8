/*
 * Converts CarModel to and from a JSON object with Moshi. Fields land in nullable locals while the
 * object is read, and the model is built after endObject, so key order is free. id and name must
 * be present and non-null, while brandId and imageUrl may be absent or null. isChecked lies
 * outside the constructor, so it is applied afterwards.
 */
package com.go.tou.data.local.dao.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "brandId", "imageUrl", "isChecked")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * The boxed Integer type lets this adapter carry a null brand id, which matches the nullable
     * constructor parameter.
     */
    private val brandIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "brandId")

    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    private val isCheckedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isChecked")

    override fun fromJson(reader: JsonReader): CarModel {
        var id: Long? = null
        var name: String? = null
        var brandId: Int? = null
        var imageUrl: String? = null
        var isChecked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options; for example, "brandId" is index
            // 2.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // There is no null check here, so a JSON null and a missing key both leave brandId
                // null; the same holds for imageUrl.
                2 -> brandId = brandIdAdapter.fromJson(reader)
                3 -> imageUrl = imageUrlAdapter.fromJson(reader)
                4 -> isChecked = isCheckedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
                    "isChecked", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            brandId = brandId,
            imageUrl = imageUrl
        ).apply {
            // An absent isChecked leaves the value the object already holds.
            this.isChecked = isChecked ?: this.isChecked
        }
    }

    /**
     * Null is refused rather than written. Fields go out in the same order as options, with
     * isChecked last.
     */
    override fun toJson(writer: JsonWriter, value_: CarModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("brandId")
        brandIdAdapter.toJson(writer, value_.brandId)
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("isChecked")
        isCheckedAdapter.toJson(writer, value_.isChecked)
        writer.endObject()
    }

    /**
     * The capacity 30 equals the length of "GeneratedJsonAdapter(CarModel)": 21 + 8 + 1
     * characters.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("CarModel").append(')')
        }
}
