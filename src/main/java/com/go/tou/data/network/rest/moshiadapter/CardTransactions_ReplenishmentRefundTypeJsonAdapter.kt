/*
 * Converts JSON objects to and from CardTransactions.ReplenishmentRefundType with Moshi, using one
 * adapter per field type taken from the given Moshi instance. fromJson reads keys in any order
 * into locals and rejects a missing or null id, transactionAmount or date. It then constructs the
 * object and copies over only the optional fields whose keys were present. toJson emits all eleven
 * properties under the same names, mapping typeId to the key "id".
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentRefundTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardTransactions.ReplenishmentRefundType?>() {
  /**
   * Unlike the refill adapter, "additionalIllustration" sits at index 7 here, which moves usedWat,
   * location and reserveId to 8–10. The when branches below must follow this list's positions
   * exactly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "transactionAmount", "date",
      "currency", "title", "description", "illustration", "additionalIllustration", "usedWat",
      "location", "reserveId")

  private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "typeId")

  private val transactionAmountAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "transactionAmount")

  private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "date")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  /**
   * This adapter handles the four Int? fields: title, description, illustration and
   * additionalIllustration.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "title")

  private val usedWatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "usedWat")

  private val locationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "location")

  private val reserveIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reserveId")

  override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentRefundType {
    var typeId: Long? = null
    var transactionAmount: Float? = null
    var date: LocalDateTime? = null
    var currency: Currency? = null
    var title: Int? = null
    // Flags separate "key absent" from "key present with null". Only present keys overwrite the
    // object's own initial values in the apply block below.
    var title_set = false
    var description: Int? = null
    var description_set = false
    var illustration: Int? = null
    var illustration_set = false
    var additionalIllustration: Int? = null
    var additionalIllustration_set = false
    var usedWat: Float? = null
    var usedWat_set = false
    var location: String? = null
    var location_set = false
    var reserveId: Long? = null
    var reserveId_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any name not in options, and that branch discards both the name
      // and its whole value, nested or not. A repeated key simply overwrites its earlier local.
      when (reader.selectName(options)) {
        0 -> {
          typeId = typeIdAdapter.fromJson(reader)
          // This is the null-value check; the missing-key check happens at construction, so both
          // cases are reported with the property name and the JSON key.
          if (typeId == null) {
            throw Util.unexpectedNull("typeId", "id", reader)
          }
        }
        1 -> {
          transactionAmount = transactionAmountAdapter.fromJson(reader)
          if (transactionAmount == null) {
            throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
          }
        }
        2 -> {
          date = dateAdapter.fromJson(reader)
          if (date == null) {
            throw Util.unexpectedNull("date", "date", reader)
          }
        }
        // Currency is optional in the constructor call: a JSON null and an absent key both leave
        // it null.
        3 -> currency = currencyAdapter.fromJson(reader)
        4 -> {
          title = integerAdapter.fromJson(reader)
          title_set = true
        }
        5 -> {
          description = integerAdapter.fromJson(reader)
          description_set = true
        }
        6 -> {
          illustration = integerAdapter.fromJson(reader)
          illustration_set = true
        }
        7 -> {
          additionalIllustration = integerAdapter.fromJson(reader)
          additionalIllustration_set = true
        }
        8 -> {
          usedWat = usedWatAdapter.fromJson(reader)
          usedWat_set = true
        }
        9 -> {
          location = locationAdapter.fromJson(reader)
          location_set = true
        }
        10 -> {
          reserveId = reserveIdAdapter.fromJson(reader)
          reserveId_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is created only after the reader has consumed the whole object. Example:
    // {"id":7,"transactionAmount":3.0,"date":…,"reserveId":null,"location":"x"} sets location to
    // "x" and reserveId to null, and leaves illustration and the other unseen fields untouched.
    return CardTransactions.ReplenishmentRefundType(
        typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
        transactionAmount = transactionAmount ?: throw Util.missingProperty(
            "transactionAmount", "transactionAmount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        currency = currency
    ).apply {
      if (title_set) {
        this.title = title
      }
      if (description_set) {
        this.description = description
      }
      if (illustration_set) {
        this.illustration = illustration
      }
      if (additionalIllustration_set) {
        this.additionalIllustration = additionalIllustration
      }
      if (usedWat_set) {
        this.usedWat = usedWat
      }
      if (location_set) {
        this.location = location
      }
      if (reserveId_set) {
        this.reserveId = reserveId
      }
    }
  }

  /**
   * Keys are written in the same order as the options list, so a round trip keeps the layout. Null
   * properties are passed to the writer, which drops or keeps them according to its serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: CardTransactions.ReplenishmentRefundType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    typeIdAdapter.toJson(writer, value_.typeId)
    writer.name("transactionAmount")
    transactionAmountAdapter.toJson(writer, value_.transactionAmount)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("title")
    integerAdapter.toJson(writer, value_.title)
    writer.name("description")
    integerAdapter.toJson(writer, value_.description)
    writer.name("illustration")
    integerAdapter.toJson(writer, value_.illustration)
    writer.name("additionalIllustration")
    integerAdapter.toJson(writer, value_.additionalIllustration)
    writer.name("usedWat")
    usedWatAdapter.toJson(writer, value_.usedWat)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("reserveId")
    reserveIdAdapter.toJson(writer, value_.reserveId)
    writer.endObject()
  }

  /**
   * The label names the target type; 62 is only an initial capacity hint.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentRefundType")
      .append(')')
  }
}
