/*
 * Converts DistanceRowResponseBody to and from JSON, reading only the "elements" key and skipping
 * any others. The element list is decoded by an adapter Moshi supplies for
 * List<DistanceRowElementResponseBody>, which in turn relies on the element adapter. Both a null
 * and a missing list throw.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DistanceRowResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DistanceRowResponseBody>() {
  /**
   * Only one name is known, so selectName returns 0 for "elements" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elements")

  private val elementsAdapter: JsonAdapter<List<DistanceRowElementResponseBody>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DistanceRowElementResponseBody::class.java), emptySet(), "elements")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DistanceRowResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): DistanceRowResponseBody {
    var elements: List<DistanceRowElementResponseBody>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for elements throws here, while an empty array [] is accepted as an empty
        // list.
        0 -> elements = elementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "elements" key ends with a null local, so Util.missingProperty throws
    // here.
    return DistanceRowResponseBody(
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DistanceRowResponseBody?) {
    // A null value throws instead of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    elementsAdapter.toJson(writer, value_.elements)
    writer.endObject()
  }
}
