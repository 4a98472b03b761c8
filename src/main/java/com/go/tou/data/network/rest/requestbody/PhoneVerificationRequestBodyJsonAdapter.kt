/*
 * Converts PhoneVerificationRequestBody to and from a JSON object with four keys, passing each
 * value to an adapter obtained from the Moshi instance. fromJson accepts keys in any order and
 * skips unknown ones. It treats captchaToken as optional, while "to", "type" and "captchaTokenV2"
 * must be present and non-null. toJson writes all four keys in declaration order.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneVerificationRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhoneVerificationRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("captchaToken", "to", "type",
      "captchaTokenV2")

  private val captchaTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "captchaToken")

  private val toAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "to")

  /**
   * Unless the Moshi instance has its own adapter registered for PhoneVerificationType, the
   * built-in enum adapter applies and matches JSON strings against the constant names SMS and
   * CALL.
   */
  private val typeAdapter: JsonAdapter<PhoneVerificationType> =
      moshi.adapter(PhoneVerificationType::class.java, emptySet(), "type")

  private val captchaTokenV2Adapter: JsonAdapter<GTCaptcha4Response> =
      moshi.adapter(GTCaptcha4Response::class.java, emptySet(), "captchaTokenV2")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PhoneVerificationRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): PhoneVerificationRequestBody {
    var captchaToken: String? = null
    var to: String? = null
    var type: PhoneVerificationType? = null
    var captchaTokenV2: GTCaptcha4Response? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the other keys, this one has no null check: "captchaToken": null or a missing
          // key both leave captchaToken null without error.
          captchaToken = captchaTokenAdapter.fromJson(reader)
        }
        1 -> {
          to = toAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        }
        2 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          captchaTokenV2 = captchaTokenV2Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "captchaTokenV2", "captchaTokenV2", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} fails on "to" first, because the checks follow argument order: to, type,
    // then captchaTokenV2.
    return PhoneVerificationRequestBody(
        captchaToken = captchaToken,
        to = to ?: throw Util.missingProperty("to", "to", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        captchaTokenV2 = captchaTokenV2 ?: throw Util.missingProperty("captchaTokenV2",
            "captchaTokenV2", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhoneVerificationRequestBody?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // captchaToken may be null here. Whether it is written as "captchaToken": null or dropped
    // along with its key depends on the writer's serializeNulls setting.
    writer.name("captchaToken")
    captchaTokenAdapter.toJson(writer, value_.captchaToken)
    writer.name("to")
    toAdapter.toJson(writer, value_.to)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("captchaTokenV2")
    captchaTokenV2Adapter.toJson(writer, value_.captchaTokenV2)
    writer.endObject()
  }
}
