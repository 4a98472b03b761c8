/*
 * Converts DistanceResponseBody to and from JSON through Moshi's streaming reader and writer,
 * handing each nested value to an adapter taken from the Moshi instance. fromJson collects fields
 * in any order into nullable locals and builds the object only after the closing brace, so both
 * explicit nulls and absent keys fail. toJson writes all four keys in a fixed order.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DistanceResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DistanceResponseBody>() {
  /**
   * The position of each name here is the index selectName returns, so "status" maps to branch 3;
   * reordering this list requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destination_addresses",
      "origin_addresses", "rows", "status")

  /**
   * One List<String> adapter serves both address fields, since they share a type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "destinationAddresses")

  private val rowsAdapter: JsonAdapter<List<DistanceRowResponseBody>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DistanceRowResponseBody::class.java),
      emptySet(), "rows")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DistanceResponseBody").append(')') }

  /**
   * Every field is required: a JSON null fails as soon as it is read, while a missing key fails
   * only after the whole object is consumed.
   */
  override fun fromJson(reader: JsonReader): DistanceResponseBody {
    var destinationAddresses: List<String>? = null
    var originAddresses: List<String>? = null
    var rows: List<DistanceRowResponseBody>? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as "destination_addresses": null fails here via
        // Util.unexpectedNull, naming both the Kotlin property and the JSON key.
        0 -> destinationAddresses = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("destinationAddresses", "destination_addresses", reader)
        1 -> originAddresses = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originAddresses", "origin_addresses", reader)
        2 -> rows = rowsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows",
            reader)
        3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the missing-field checks run, so errors surface only for
    // otherwise well-formed input.
    reader.endObject()
    // For input {"status":"OK","rows":[]}, destinationAddresses is still null here, so
    // Util.missingProperty throws before any object is built.
    return DistanceResponseBody(
        destinationAddresses = destinationAddresses ?: throw
            Util.missingProperty("destinationAddresses", "destination_addresses", reader),
        originAddresses = originAddresses ?: throw
            Util.missingProperty("originAddresses", "origin_addresses", reader),
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * A null value_ throws at once; writing nullable values needs the adapter wrapped with
   * nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: DistanceResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destination_addresses")
    listOfStringAdapter.toJson(writer, value_.destinationAddresses)
    writer.name("origin_addresses")
    listOfStringAdapter.toJson(writer, value_.originAddresses)
    writer.name("rows")
    rowsAdapter.toJson(writer, value_.rows)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
