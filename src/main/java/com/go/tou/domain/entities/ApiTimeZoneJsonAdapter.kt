/*
 * Reads and writes ApiTimeZone as a JSON object with the keys id, name, displayName, offset and
 * useDaylight. fromJson stores each value in a nullable local while walking the object and builds
 * the data class only after endObject, so keys may arrive in any order. The two Long fields share
 * one adapter and the two String fields share another; all three adapters come from the Moshi
 * instance at construction.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiTimeZoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiTimeZone>() {
  /**
   * The index of each name here is the branch number matched in fromJson, for example 3 is offset.
   * Reordering this list without reordering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "displayName", "offset", "useDaylight")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "useDaylight")

  public override fun fromJson(reader: JsonReader): ApiTimeZone {
    var id: Long? = null
    var name: String? = null
    var displayName: String? = null
    var offset: Long? = null
    var useDaylight: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A key present with a JSON null throws here at once. A key that is missing entirely
        // throws only later, when the object is built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        3 -> offset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        4 -> useDaylight = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useDaylight",
            "useDaylight", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so both the name and its value must
          // be skipped before the loop moves on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field absent from the object makes missingProperty throw, naming that field.
    return ApiTimeZone(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        useDaylight = useDaylight ?: throw Util.missingProperty("useDaylight", "useDaylight",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiTimeZone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("offset")
    longAdapter.toJson(writer, value_.offset)
    writer.name("useDaylight")
    booleanAdapter.toJson(writer, value_.useDaylight)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact label length: 21 characters for the prefix, 11 for ApiTimeZone
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ApiTimeZone").append(')') }
  }
