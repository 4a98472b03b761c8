/*
 * Moshi adapter that turns WSNegativeBalanceExist into a JSON object with the single key
 * negativeBalanceExist, and back. The constructor gets a primitive Boolean adapter from the Moshi
 * instance. fromJson walks the object's names with a prebuilt Options table, hands the matching
 * value to that adapter and skips every other name, then builds the model. toJson writes the same
 * key back.
 */
package com.go.tou.presentation.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class WSNegativeBalanceExistJsonAdapter(moshi: Moshi) : JsonAdapter<WSNegativeBalanceExist>() {
  /**
   * selectName returns 0 for negativeBalanceExist and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("negativeBalanceExist")

  private val negativeBalanceExistAdapter: JsonAdapter<Boolean>

  init {
    val types = emptySet<Annotation>()
    this.negativeBalanceExistAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, types, "negativeBalanceExist")
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("WSNegativeBalanceExist").append(')')
  }

  override fun fromJson(reader: JsonReader): WSNegativeBalanceExist {
    var negativeBalanceExist: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val negativeBalanceExistValue = negativeBalanceExistAdapter.fromJson(reader)
          // An explicit JSON null throws unexpectedNull rather than leaving the field unset.
          negativeBalanceExist = negativeBalanceExistValue ?: throw Util.unexpectedNull("negativeBalanceExist",
              "negativeBalanceExist", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicated key keeps its last value, and an absent key throws missingProperty.
    return WSNegativeBalanceExist(
        negativeBalanceExist = negativeBalanceExist ?: throw Util.missingProperty("negativeBalanceExist",
            "negativeBalanceExist", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSNegativeBalanceExist?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("negativeBalanceExist")
    negativeBalanceExistAdapter.toJson(writer, value_.negativeBalanceExist)
    writer.endObject()
  }
}
