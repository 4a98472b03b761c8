/*
 * Converts UserLevelDTO to and from JSON with Moshi, mapping snake_case keys such as level_name to
 * the Kotlin properties. Only username is required, and the six other fields stay null when their
 * key is missing or holds null. Adapters are created once per instance and reused: one Float
 * adapter serves the three Float fields and one Long adapter serves the two Long fields. fromJson
 * collects values into locals and checks username after endObject, and toJson emits all seven keys
 * in a fixed order.
 */
package com.go.tou.domain.entities.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLevelDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLevelDTO>() {
    /**
     * The index order here must match the when branches in fromJson, so for example "check_ins" is
     * index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "level", "level_name",
        "partner_rating", "check_ins", "decreased_co2", "position")

    private val usernameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "username")

    /**
     * javaObjectType requests the boxed Float, whose adapter can yield null, which level,
     * partnerRating and decreasedCo2 all need.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "level")

    private val levelNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "levelName")

    /**
     * The boxed Long type lets checkIns and position share one adapter that can yield null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "checkIns")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("UserLevelDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): UserLevelDTO {
        var username: String? = null
        var level: Float? = null
        var levelName: String? = null
        var partnerRating: Float? = null
        var checkIns: Long? = null
        var decreasedCo2: Float? = null
        var position: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options, such as an extra "avatar", return -1, and their whole value is
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // username set to null in the JSON fails here rather than later.
                    username = this.usernameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                }
                // Nullable fields take JSON null as it is, so {"username":"a","level":null} gives
                // level = null with no error.
                1 -> level = this.floatAdapter.fromJson(reader)
                2 -> levelName = this.levelNameAdapter.fromJson(reader)
                3 -> partnerRating = this.floatAdapter.fromJson(reader)
                4 -> checkIns = this.longAdapter.fromJson(reader)
                5 -> decreasedCo2 = this.floatAdapter.fromJson(reader)
                6 -> position = this.longAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A body without username, such as {"level":2.5}, throws missingProperty here.
        return UserLevelDTO(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            level = level,
            levelName = levelName,
            partnerRating = partnerRating,
            checkIns = checkIns,
            decreasedCo2 = decreasedCo2,
            position = position,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserLevelDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        this.usernameAdapter.toJson(writer, value_.username)
        writer.name("level")
        this.floatAdapter.toJson(writer, value_.level)
        writer.name("level_name")
        this.levelNameAdapter.toJson(writer, value_.levelName)
        writer.name("partner_rating")
        this.floatAdapter.toJson(writer, value_.partnerRating)
        writer.name("check_ins")
        this.longAdapter.toJson(writer, value_.checkIns)
        writer.name("decreased_co2")
        this.floatAdapter.toJson(writer, value_.decreasedCo2)
        writer.name("position")
        this.longAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
