/*
 * Converts a Comment to and from a JSON object with the keys id, user_name, rating, date and
 * description. fromJson reads the keys in any order into nullable locals and builds the Comment
 * only after the closing brace. toJson writes all five keys in a fixed order. The adapters are
 * taken from the given Moshi once, at construction, and reused on every call.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
    /**
     * selectName returns a key's position in this list (id is 0, description is 4) or -1 for any
     * other name, so the when branches in fromJson must match this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_name", "rating",
            "date", "description")

    /**
     * Used for both id and date, since both are Long values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Nullable because user_name is the one field that may be null or absent.
     */
    private val userNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userName")

    private val ratingAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "rating")

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * A repeated key keeps its last value. An explicit null in a required field throws
     * unexpectedNull at once, while a required key that never appears throws missingProperty after
     * endObject. For example, {"id":3,"rating":4.5,"date":10,"description":"ok","extra":1} skips
     * extra and yields a Comment whose userName is null.
     */
    override fun fromJson(reader: JsonReader): Comment {
        reader.beginObject()
        var id: Long? = null
        var userName: String? = null
        var rating: Float? = null
        var date: Long? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                // There is no null check here, so a null or absent user_name leaves userName null.
                1 -> userName = userNameAdapter.fromJson(reader)

                2 -> {
                    rating = ratingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating",
                            "rating", reader)
                }

                3 -> {
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                            reader)
                }

                4 -> {
                    description = descriptionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Comment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userName = userName,
                rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader)
        )
    }

    /**
     * Accepts only non-null values, and the message points callers to nullSafe(). Keys are written
     * in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: Comment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("user_name")
        userNameAdapter.toJson(writer, value_.userName)

        writer.name("rating")
        ratingAdapter.toJson(writer, value_.rating)

        writer.name("date")
        longAdapter.toJson(writer, value_.date)

        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Comment)"
}
