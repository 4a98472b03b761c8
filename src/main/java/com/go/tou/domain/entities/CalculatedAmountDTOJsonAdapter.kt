/*
 * Converts CalculatedAmountDTO to and from a JSON object with the keys amount and currency.
 * fromJson accepts the keys in either order, skips unknown ones, and builds the object after the
 * closing brace. toJson always writes amount first, then currency.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CalculatedAmountDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalculatedAmountDTO>() {
  /**
   * Index 0 is amount and index 1 is currency, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  public override fun fromJson(reader: JsonReader): CalculatedAmountDTO {
    var amount: Float? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The value is read as a Float, so a decimal such as 12.345678 keeps only single-precision
        // accuracy. A JSON null throws at once.
        0 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, naming that field.
    return CalculatedAmountDTO(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CalculatedAmountDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  /**
   * The capacity of 41 is 21 prefix characters plus 19 for CalculatedAmountDTO plus 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CalculatedAmountDTO").append(')') }
  }
