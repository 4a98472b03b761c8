/*
 * Converts ArchiveReservationConnectorResponseBody to and from a JSON object holding a required id
 * and an optional name. fromJson fills nullable locals while scanning names. It then requires id
 * but passes name through as it is, so a missing or null name ends up null. toJson hands both
 * fields to their adapters, id first.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArchiveReservationConnectorResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArchiveReservationConnectorResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * 61 = 21 for "GeneratedJsonAdapter(" + 39 for the type name + 1 for ')'.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ArchiveReservationConnectorResponseBody").append(')')
      }

  public override fun fromJson(reader: JsonReader): ArchiveReservationConnectorResponseBody {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Unlike name, id turns a null result into an error that names the field.
            id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        // There is no null check here, so an explicit null and an absent key both leave name null.
        1 -> name = nameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArchiveReservationConnectorResponseBody(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ArchiveReservationConnectorResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
