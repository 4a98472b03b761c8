/*
 * Decodes and encodes CardTransactions.ReplenishmentReturnType as a JSON object through Moshi.
 * fromJson walks the object once, matches each key against options and hands the value to one of
 * the per-type adapters held in the fields. It then builds the object from the three required
 * values plus currency, and copies the other fields in only if their keys appeared. toJson writes
 * all eleven keys in a fixed order, starting with "id" for typeId. Every per-type adapter is
 * resolved once from the Moshi instance passed to the constructor and is reused in both
 * directions.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentReturnTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardTransactions.ReplenishmentReturnType>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson must follow
   * the same order; the JSON key "id" fills the typeId property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "transactionAmount", "date"
      , "currency", "title", "description", "illustration", "additionalIllustration", "usedWat", "location",
      "reserveId")

  /**
   * Primitive-type adapters back the three required values, while the boxed-type adapters further
   * down serve the optional, nullable ones.
   */
  private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "typeId")

  private val transactionAmountAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "transactionAmount")

  private val dateAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "date")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  /**
   * Shared by title, description, illustration and additionalIllustration, which are all nullable
   * Int values.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "title")

  private val usedWatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "usedWat")

  private val locationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "location")

  private val reserveIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "reserveId")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentReturnType").append(')')
  }

  override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentReturnType {
    reader.beginObject()
    var typeId: Long? = null
    var transactionAmount: Float? = null
    var date: LocalDateTime? = null
    var currency: Currency? = null
    var title: Int? = null
    var description: Int? = null
    var illustration: Int? = null
    var additionalIllustration: Int? = null
    var usedWat: Float? = null
    var location: String? = null
    var reserveId: Long? = null
    // Each flag records that its key was present, even when its value was null, so the apply block
    // can tell an absent key from an explicit null.
    var title_set = 0
    var description_set = 0
    var illustration_set = 0
    var additionalIllustration_set = 0
    var usedWat_set = 0
    var location_set = 0
    var reserveId_set = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          typeId = typeIdAdapter.fromJson(reader)
          // An explicit null under a required key fails at once, naming the property and the JSON
          // key; a repeated key just overwrites the earlier value.
          if ((null == typeId)) {
            throw Util.unexpectedNull("typeId", "id", reader)
          }
        }
        1 -> {
          transactionAmount = transactionAmountAdapter.fromJson(reader)
          if ((null == transactionAmount)) {
            throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
          }
        }
        2 -> {
          date = dateAdapter.fromJson(reader)
          if ((null == date)) {
            throw Util.unexpectedNull("date", "date", reader)
          }
        }
        // currency has no flag because it is nullable and passed straight to the constructor, so
        // an absent key and a null value both give null.
        3 -> currency = currencyAdapter.fromJson(reader)
        4 -> {
          title = integerAdapter.fromJson(reader)
          title_set = title_set or 0b1
        }
        5 -> {
          description = integerAdapter.fromJson(reader)
          description_set = description_set or 0b1
        }
        6 -> {
          illustration = integerAdapter.fromJson(reader)
          illustration_set = illustration_set or 0b1
        }
        7 -> {
          additionalIllustration = integerAdapter.fromJson(reader)
          additionalIllustration_set = additionalIllustration_set or 0b1
        }
        8 -> {
          usedWat = usedWatAdapter.fromJson(reader)
          usedWat_set = usedWat_set or 0b1
        }
        9 -> {
          location = locationAdapter.fromJson(reader)
          location_set = location_set or 0b1
        }
        10 -> {
          reserveId = reserveIdAdapter.fromJson(reader)
          reserveId_set = reserveId_set or 0b1
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared throw here, after the whole object has been read; for
    // example an object with only "id" and "date" fails on transactionAmount.
    return CardTransactions.ReplenishmentReturnType(
        typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
        transactionAmount = transactionAmount
            ?: throw Util.missingProperty("transactionAmount", "transactionAmount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        currency = currency
    ).apply {
      // Optional properties are assigned only when their key was read, so {"title":null} sets
      // title to null, while a missing "title" leaves whatever value the constructor gave it.
      if (0 != title_set) {
        this.title = title
      }
      if (0 != description_set) {
        this.description = description
      }
      if (0 != illustration_set) {
        this.illustration = illustration
      }
      if (0 != additionalIllustration_set) {
        this.additionalIllustration = additionalIllustration
      }
      if (0 != usedWat_set) {
        this.usedWat = usedWat
      }
      if (0 != location_set) {
        this.location = location
      }
      if (0 != reserveId_set) {
        this.reserveId = reserveId
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: CardTransactions.ReplenishmentReturnType?) {
    // Null input is refused rather than written as JSON null; a caller that needs that must wrap
    // the adapter with nullSafe().
    if ((value_ == null)) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key names mirror options, so fromJson reads what is written here; the order of writing
    // need not match options because selectName finds keys by name.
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
}
