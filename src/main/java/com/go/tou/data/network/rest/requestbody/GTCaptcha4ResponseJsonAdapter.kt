/*
 * Maps GTCaptcha4Response to and from a JSON object of four string fields, and reuses one String
 * adapter for all of them. fromJson accepts the keys in any order and throws when a value is null.
 * It ignores keys outside the four and checks that all four were present only after endObject.
 * toJson writes lot_number, pass_token, gen_time and captcha_output in that order.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GTCaptcha4ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GTCaptcha4Response>() {
  /**
   * Each string's index is the selectName result that the branches in fromJson switch on, so this
   * order must match 0 to 3 there.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("lot_number", "pass_token", "gen_time", "captcha_output")

  /**
   * One String adapter serves all four fields; the "lot_number" argument only names it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lot_number")

  public override fun fromJson(reader: JsonReader): GTCaptcha4Response {
    reader.beginObject()
    var lot_number: String? = null
    var pass_token: String? = null
    var gen_time: String? = null
    var captcha_output: String? = null
    // Keys can arrive in any order; a repeated key keeps its last value, and an empty string
    // counts as present.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lot_number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lot_number",
            "lot_number", reader)
        1 -> pass_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pass_token",
            "pass_token", reader)
        2 -> gen_time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gen_time",
            "gen_time", reader)
        3 -> captcha_output = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("captcha_output", "captcha_output", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was absent from the object throws here, and lot_number is checked first, then
    // pass_token, gen_time and captcha_output.
    return GTCaptcha4Response(
        lot_number = lot_number ?: throw Util.missingProperty("lot_number", "lot_number", reader),
        pass_token = pass_token ?: throw Util.missingProperty("pass_token", "pass_token", reader),
        gen_time = gen_time ?: throw Util.missingProperty("gen_time", "gen_time", reader),
        captcha_output = captcha_output ?: throw Util.missingProperty("captcha_output",
            "captcha_output", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GTCaptcha4Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lot_number")
    stringAdapter.toJson(writer, value_.lot_number)
    writer.name("pass_token")
    stringAdapter.toJson(writer, value_.pass_token)
    writer.name("gen_time")
    stringAdapter.toJson(writer, value_.gen_time)
    writer.name("captcha_output")
    stringAdapter.toJson(writer, value_.captcha_output)
    writer.endObject()
  }

  /**
   * The 40 passed to buildString is only the starting capacity of the builder, not a limit on the
   * length of the text.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GTCaptcha4Response").append(')')
  }
}
