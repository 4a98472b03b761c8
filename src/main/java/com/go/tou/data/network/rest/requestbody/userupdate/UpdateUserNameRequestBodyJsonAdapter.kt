/*
 * Reads and writes UpdateUserNameRequestBody as a JSON object with two required strings, firstName
 * and lastName. One string adapter serves both fields. fromJson collects each value into a
 * nullable local and skips unknown names. It builds the body only after the object closes, and
 * fails on a null or absent field. toJson rejects a null body and writes the two names in a fixed
 * order.
 */
package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateUserNameRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateUserNameRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * 47 = 21 for "GeneratedJsonAdapter(" + 25 for the type name + 1 for ')'.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateUserNameRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateUserNameRequestBody {
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            firstName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("firstName", "firstName", reader)
        }
        // A repeated key overwrites the earlier value, so {"lastName":"A","lastName":"B"} yields
        // "B".
        1 -> {
            lastName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("lastName", "lastName", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in parameter order, so when both fields are missing the error names firstName.
    return UpdateUserNameRequestBody(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateUserNameRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }
}
