/*
 * Maps JSON objects to and from CardTransactions.ReplenishmentBonusType with Moshi. Delegate
 * adapters for each value type are fetched once in the constructor and reused by fromJson and
 * toJson. Reading takes keys in any order into locals and builds the object only after the whole
 * object is consumed, so missing required fields surface at the end. Writing emits all eleven keys
 * in a fixed order.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentBirthdayBonusTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardTransactions.ReplenishmentBirthdayBonusType>() {
  /**
   * selectName in fromJson returns the position of a key in this list, so inserting or reordering
   * a name shifts every branch index below; the JSON key "id" fills the typeId property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "transactionAmount",
      "date", "currency", "title", "description", "illustration", "usedWat", "location",
      "reserveId", "additionalIllustration")

  private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "typeId")

  private val transactionAmountAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "transactionAmount")

  private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "date")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  /**
   * This one Int? adapter serves title, description, illustration and additionalIllustration, so
   * any change to it affects all four.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "title")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "usedWat")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "location")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reserveId")

  override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentBirthdayBonusType {
    var typeId: Long? = null
    var transactionAmount: Float? = null
    var date: LocalDateTime? = null
    var currency: Currency? = null
    var title: Int? = null
    // Each Set flag records that the key appeared, even with an explicit null; an absent key then
    // leaves the property's own initial value, while a present null overwrites it.
    var titleSet: Boolean = false
    var description: Int? = null
    var descriptionSet: Boolean = false
    var illustration: Int? = null
    var illustrationSet: Boolean = false
    var usedWat: Float? = null
    var usedWatSet: Boolean = false
    var location: String? = null
    var locationSet: Boolean = false
    var reserveId: Long? = null
    var reserveIdSet: Boolean = false
    var additionalIllustration: Int? = null
    var additionalIllustrationSet: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here at once, whereas a missing key
          // is caught only after the loop.
          typeId = typeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "id",
              reader)
        }
        1 -> {
          transactionAmount = transactionAmountAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
        }
        2 -> {
          date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
              reader)
        }
        3 -> {
          // currency has no Set flag and goes straight to the constructor, so it is null both when
          // the key is absent and when its value is null.
          currency = currencyAdapter.fromJson(reader)
        }
        4 -> {
          title = integerAdapter.fromJson(reader)
          titleSet = true
        }
        5 -> {
          description = integerAdapter.fromJson(reader)
          descriptionSet = true
        }
        6 -> {
          illustration = integerAdapter.fromJson(reader)
          illustrationSet = true
        }
        7 -> {
          usedWat = floatAdapter.fromJson(reader)
          usedWatSet = true
        }
        8 -> {
          location = stringAdapter.fromJson(reader)
          locationSet = true
        }
        9 -> {
          reserveId = longAdapter.fromJson(reader)
          reserveIdSet = true
        }
        10 -> {
          additionalIllustration = integerAdapter.fromJson(reader)
          additionalIllustrationSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped to keep the reader on the next key; an unknown
          // key holding an object or array is discarded whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties throw missingProperty here if their key never appeared; for example, a
    // payload with only "transactionAmount" and "date" fails on typeId, naming both the property
    // and the JSON key "id".
    return CardTransactions.ReplenishmentBirthdayBonusType(
        typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
        transactionAmount = transactionAmount ?: throw
            Util.missingProperty("transactionAmount", "transactionAmount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        currency = currency).apply {
      // Optional properties are assigned after construction, and only when the loop saw their key.
      if (titleSet) {
        this.title = title
      }
      if (descriptionSet) {
        this.description = description
      }
      if (illustrationSet) {
        this.illustration = illustration
      }
      if (usedWatSet) {
        this.usedWat = usedWat
      }
      if (locationSet) {
        this.location = location
      }
      if (reserveIdSet) {
        this.reserveId = reserveId
      }
      if (additionalIllustrationSet) {
        this.additionalIllustration = additionalIllustration
      }
    }
  }

  /**
   * A null value is rejected rather than written, so callers that may pass null need the nullSafe
   * wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: CardTransactions.ReplenishmentBirthdayBonusType?) {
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
    writer.name("usedWat")
    floatAdapter.toJson(writer, value_.usedWat)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("reserveId")
    longAdapter.toJson(writer, value_.reserveId)
    writer.name("additionalIllustration")
    integerAdapter.toJson(writer, value_.additionalIllustration)
    writer.endObject()
  }

  /**
   * The capacity 69 is the exact length of the result: 21 characters of prefix, 47 of type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentBirthdayBonusType").append(')')
  }
}
