/*
 * Maps JSON objects to and from CardTransactions.ReplenishmentBirthdayBonusType with Moshi. The
 * constructor takes one delegate adapter per value type from the Moshi instance, and both fromJson
 * and toJson send each field through them. Reading accepts keys in any order and holds values in
 * locals, so required fields are checked only after the closing brace is consumed. Writing emits
 * all eleven keys in a fixed order.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentBonusTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardTransactions.ReplenishmentBonusType>() {
  /**
   * Indices returned by selectName follow this order, so the branch numbers in fromJson must
   * change with any edit here; "id" is read into the typeId property.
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
   * Shared by the four Int? fields title, description, illustration and additionalIllustration.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "title")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "usedWat")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "location")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reserveId")

  override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentBonusType {
    var typeId: Long? = null
    var transactionAmount: Float? = null
    var date: LocalDateTime? = null
    var currency: Currency? = null
    var title: Int? = null
    // The Set flags separate an absent key from one sent as null: only a key that was present,
    // null or not, replaces the value the object starts with.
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
          // A null sent for id, transactionAmount or date throws immediately through
          // unexpectedNull rather than waiting for the end of the object.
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
          // Without a Set flag, currency reaches the constructor as null whether its key was
          // missing or held null.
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
          // Skipping the value as well as the name keeps the stream aligned, and a nested object
          // or array under an unknown key is consumed in full.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field missing from the payload throws missingProperty here; an object lacking
    // "date" fails with both names "date" given, and one lacking "id" reports property typeId with
    // key "id".
    return CardTransactions.ReplenishmentBonusType(
        typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
        transactionAmount = transactionAmount ?: throw
            Util.missingProperty("transactionAmount", "transactionAmount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        currency = currency).apply {
      // These assignments run on the constructed object and touch only the properties whose key
      // the loop saw.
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
   * Passing null throws instead of writing a JSON null; wrapping the adapter with nullSafe is the
   * route for nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: CardTransactions.ReplenishmentBonusType?) {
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
   * The capacity 61 matches the result length: a 21-character prefix, a 39-character type name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentBonusType").append(')')
  }
}
