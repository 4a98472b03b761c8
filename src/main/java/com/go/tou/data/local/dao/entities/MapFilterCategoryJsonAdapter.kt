/*
 * Serializes MapFilterCategory to and from a JSON object with Moshi, using one nested adapter per
 * field. fromJson gathers values into nullable locals while scanning keys in any order. It then
 * constructs the category after endObject and applies isSelected, which the constructor does not
 * take, only if it was present. toJson writes id, title, imageUrl and isSelected in that fixed
 * order, so fromJson can read its output back.
 */
package com.go.tou.data.local.dao.entities

class MapFilterCategoryJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<MapFilterCategory>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson rely on it.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "id",
            "title",
            "imageUrl",
            "isSelected",
        )

    private val idAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            setOf(),
            "id",
        )

    private val titleAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "title",
        )

    /**
     * This adapter is typed as nullable, and fromJson stores whatever it returns for imageUrl
     * without a null check.
     */
    private val imageUrlAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "imageUrl",
        )

    private val isSelectedAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            setOf(),
            "isSelected",
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): MapFilterCategory {
        var id: Int? = null
        var title: String? = null
        var imageUrl: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given twice keeps its last value; for example, {"id":1,"id":2,...} yields
                // id 2.
                0 -> id =
                    idAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                1 -> title =
                    titleAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )

                2 -> imageUrl = imageUrlAdapter.fromJson(reader)
                // A JSON null for isSelected throws here instead of keeping the object's existing
                // value.
                3 -> isSelected =
                    isSelectedAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "isSelected",
                        "isSelected",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws JsonDataException naming the field when id or title never appeared; for example,
        // {"title":"Fuel"} fails on id.
        return MapFilterCategory(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            title =
                title ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "title",
                    "title",
                    reader,
                ),
            imageUrl = imageUrl,
        ).apply {
            // When isSelected is missing, the new object keeps the value it already holds.
            this.isSelected = isSelected ?: this.isSelected
        }
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: MapFilterCategory?,
    ) {
        // Null is refused here; callers that need nulls use the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("title")
        titleAdapter.toJson(
            writer,
            value_.title,
        )
        writer.name("imageUrl")
        imageUrlAdapter.toJson(
            writer,
            value_.imageUrl,
        )
        writer.name("isSelected")
        isSelectedAdapter.toJson(
            writer,
            value_.isSelected,
        )
        writer.endObject()
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(MapFilterCategory)": 21 + 17 + 1 characters.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("MapFilterCategory").append(')')
        }
}
