/*
 * Converts between a JSON object with "status" and "data" keys and a TAResponseDTO using Moshi.
 * Reading matches each key against a prebuilt options table, passes the value to a child adapter
 * obtained at construction, and builds the DTO once the object closes. Writing emits both keys in
 * fixed order through the same child adapters.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TAResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TAResponseDTO>() {
  /**
   * selectName returns 0 for "status" and 1 for "data", and the when branches in fromJson depend
   * on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val dataAdapter: JsonAdapter<List<TALocationDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TALocationDTO::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): TAResponseDTO {
    var status: Int? = null
    var data: List<TALocationDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails only at construction; a
        // repeated key overwrites the earlier value.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", 
            "status", reader)
        // Null and absent both leave data null in the DTO.
        1 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TAResponseDTO(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: TAResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TAResponseDTO").append(')') }
}
