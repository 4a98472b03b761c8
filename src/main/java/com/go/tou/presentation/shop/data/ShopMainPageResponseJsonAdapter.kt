/*
 * Converts ShopMainPageResponse to and from JSON with Moshi. fromJson reads keys in any order
 * through the option table and the three delegate adapters. Only bonusCount is enforced, both
 * against an explicit null and against being absent, while the other two fields stay null when
 * missing. toJson writes all three names in a fixed order.
 */
package com.go.tou.presentation.shop.data

import com.go.tou.presentation.shop.ShopCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShopMainPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopMainPageResponse>() {

    /**
     * The when in fromJson depends on these positions: 0 is bonusCount, 1 is historyCount, 2 is
     * categories.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonusCount",
        "historyCount", "categories")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "bonusCount")

    /**
     * The boxed Integer type lets this adapter carry null for historyCount, unlike the primitive
     * intAdapter used for bonusCount.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "historyCount")

    private val categoriesAdapter: JsonAdapter<List<ShopCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShopCategory::class.java),
            emptySet(), "categories")

    override fun fromJson(reader: JsonReader): ShopMainPageResponse {
        var bonusCount: Int? = null
        var historyCount: Int? = null
        var categories: List<ShopCategory>? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    bonusCount = this.intAdapter.fromJson(reader)
                    // A null bonusCount is rejected at once, while the other fields accept null.
                    if (bonusCount == null) {
                        throw Util.unexpectedNull("bonusCount", "bonusCount", reader)
                    }
                }

                1 -> {
                    // There is no null check, so an explicit null and a missing key both leave
                    // historyCount null.
                    historyCount = this.integerAdapter.fromJson(reader)
                }

                2 -> {
                    categories = this.categoriesAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are dropped, name first and then value, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object has been consumed, and it catches a bonusCount key
        // that never appeared.
        if (bonusCount == null) {
            throw Util.missingProperty("bonusCount", "bonusCount", reader)
        }

        // The check above ensures that bonusCount is non-null here.
        return ShopMainPageResponse(
            bonusCount!!,
            historyCount,
            categories)
    }

    override fun toJson(writer: JsonWriter, value_: ShopMainPageResponse?) {
        // A null response is refused. Wrap this adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("bonusCount")
        this.intAdapter.toJson(writer, value_.bonusCount)

        writer.name("historyCount")
        this.integerAdapter.toJson(writer, value_.historyCount)

        writer.name("categories")
        this.categoriesAdapter.toJson(writer, value_.categories)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopMainPageResponse)"
    }

}
