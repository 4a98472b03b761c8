/*
 * Reads and writes PaginationDTO for one element type, given as types[0]. Items in "data" are
 * decoded by the list adapter that Moshi builds for that type. fromJson requires "count" and
 * treats "data" as optional. toJson writes data and then count.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class PaginationDTOJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<PaginationDTO<T>>() {
  init {
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  /**
   * Positions here match the branch indices in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "count")

  /**
   * newParameterizedType builds List<types[0]>, so Moshi supplies a collection adapter that wraps
   * the element's adapter.
   */
  private val dataAdapter: JsonAdapter<List<T?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

  private val countAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "count")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaginationDTO").append(')') }

  override fun fromJson(reader: JsonReader): PaginationDTO<T> {
    var data: List<T?>? = null
    var count: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        // count is a non-null Long, so an explicit null is rejected immediately.
        1 -> count = countAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the "data" key is absent, data stays null, which the constructor accepts. If the "count"
    // key is absent, missingProperty is thrown, but only after the whole object has been consumed.
    return PaginationDTO<T>(
        data = data,
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaginationDTO<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
