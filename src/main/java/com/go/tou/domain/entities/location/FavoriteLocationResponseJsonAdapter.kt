/*
 * Reads and writes FavoriteLocationResponse as a JSON object with a single key, passing the
 * boolean to an adapter obtained from Moshi at construction.
 */
package com.go.tou.domain.entities.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteLocationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteLocationResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("isFavorite")

  private val isFavoriteAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isFavorite")

  override fun fromJson(reader: JsonReader): FavoriteLocationResponse {
    var isFavorite: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Other keys and their values are skipped, so extra fields never make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for isFavorite fails here, and a repeated key overwrites the earlier
          // value.
          isFavorite = isFavoriteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite",
              "isFavorite", reader)
        }
      }
    }
    reader.endObject()
    // A missing isFavorite key fails only after the whole object has been consumed, because the
    // property has no default.
    return FavoriteLocationResponse(isFavorite = isFavorite ?: throw Util.missingProperty(
        "isFavorite", "isFavorite", reader))
  }

  override fun toJson(writer: JsonWriter, value: FavoriteLocationResponse?) {
    // Null is refused, so a caller that needs to write nullable values must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFavorite")
    this.isFavoriteAdapter.toJson(writer, value.isFavorite)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("FavoriteLocationResponse").append(')')
  }

}
