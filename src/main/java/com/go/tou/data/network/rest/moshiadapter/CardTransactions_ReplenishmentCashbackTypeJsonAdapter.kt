/*
 * Converts a CardTransactions.ReplenishmentCashbackType to and from a JSON object with Moshi,
 * using one member adapter per value type, each taken from the Moshi instance at construction.
 * fromJson matches each key against a fixed name table and collects the values into locals. It
 * then builds the object through its constructor with typeId, transactionAmount, date and
 * currency, and afterwards assigns the other properties only for keys that appeared. toJson writes
 * all eleven keys in the same order as that table, and the JSON key "id" carries the typeId
 * property in both directions.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentCashbackTypeJsonAdapter(moshi: Moshi)
    : JsonAdapter<CardTransactions.ReplenishmentCashbackType>() {
  /**
   * The position of each name here is the index selectName returns, and the branches 0 to 10 in
   * fromJson depend on it, so adding or reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "transactionAmount", "date", "currency", "title", "description", "illustration",
      "additionalIllustration", "usedWat", "location", "reserveId")

  /**
   * Declared as a non-null Long adapter, yet fromJson still checks its result and rejects a null
   * value for "id".
   */
  private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "typeId")

  private val transactionAmountAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.java, emptySet(), "transactionAmount")

  private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "date")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  /**
   * One nullable Int adapter serves title, description, illustration and additionalIllustration in
   * both directions.
   */
  private val titleAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "title")

  private val usedWatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "usedWat")

  private val locationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  private val reserveIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reserveId")

  /**
   * Reads one JSON object in which id, transactionAmount and date must be present and non-null,
   * while every other key is optional and may be null.
   */
  override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentCashbackType {
    var typeId: Long? = null
    var transactionAmount: Float? = null
    var date: LocalDateTime? = null
    var currency: Currency? = null
    var title: Int? = null
    // Each Set flag records that its key appeared, even with a JSON null, so the assignments after
    // construction can tell an explicit null from an absent key.
    var titleSet = false
    var description: Int? = null
    var descriptionSet = false
    var illustration: Int? = null
    var illustrationSet = false
    var additionalIllustration: Int? = null
    var additionalIllustrationSet = false
    var usedWat: Float? = null
    var usedWatSet = false
    var location: String? = null
    var locationSet = false
    var reserveId: Long? = null
    var reserveIdSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> {
          val value_ = typeIdAdapter.fromJson(reader)
          // An explicit null for a required key fails here with unexpectedNull, while a key that
          // never appears fails later with missingProperty.
          if (value_ == null) {
            throw Util.unexpectedNull("typeId", "id", reader)
          } else {
            typeId = value_
          }
        }
        1 -> {
          val value_ = transactionAmountAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
          } else {
            transactionAmount = value_
          }
        }
        2 -> {
          val value_ = dateAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("date", "date", reader)
          } else {
            date = value_
          }
        }
        // currency has no null check and no flag, so an absent key and a JSON null both pass null
        // to the constructor.
        3 -> currency= currencyAdapter.fromJson(reader)
        4 -> {
          title = titleAdapter.fromJson(reader)
          titleSet = true
        }
        5 -> {
          description = titleAdapter.fromJson(reader)
          descriptionSet = true
        }
        6 -> {
          illustration = titleAdapter.fromJson(reader)
          illustrationSet = true
        }
        7 -> {
          additionalIllustration = titleAdapter.fromJson(reader)
          additionalIllustrationSet = true
        }
        8 -> {
          usedWat = usedWatAdapter.fromJson(reader)
          usedWatSet = true
        }
        9 -> {
          location = locationAdapter.fromJson(reader)
          locationSet = true
        }
        10 -> {
          reserveId = reserveIdAdapter.fromJson(reader)
          reserveIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key's value so the loop resumes at the next name, which means
          // unknown keys never cause an error.
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before any required-key check, so a missing key is reported
    // only after reading ends.
    reader.endObject()
    // For {"id":7,"transactionAmount":2.5,"date":…} every required local is set; leave out "date"
    // and the elvis on date throws missingProperty.
    val result = CardTransactions.ReplenishmentCashbackType(
        typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
        transactionAmount = transactionAmount ?: throw Util.missingProperty("transactionAmount",
            "transactionAmount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        currency= currency
        )
    // Given {"title":null}, title is set to null here, while an absent description keeps whatever
    // value the constructor gave it.
    if (titleSet) {
      result.title = title
    }
    if (descriptionSet) {
      result.description = description
    }
    if (illustrationSet) {
      result.illustration = illustration
    }
    if (additionalIllustrationSet) {
      result.additionalIllustration = additionalIllustration
    }
    if (usedWatSet) {
      result.usedWat = usedWat
    }
    if (locationSet) {
      result.location = location
    }
    if (reserveIdSet) {
      result.reserveId = reserveId
    }
    return result
  }

  /**
   * Passes every property to its adapter, null ones included, under the key order of options; a
   * null object is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CardTransactions.ReplenishmentCashbackType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The typeId property goes out under "id", matching what fromJson reads, so a round trip keeps
    // the value.
    writer.name("id")
    typeIdAdapter.toJson(writer, value_.typeId)
    writer.name("transactionAmount")
    transactionAmountAdapter.toJson(writer, value_.transactionAmount)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    titleAdapter.toJson(writer, value_.description)
    writer.name("illustration")
    titleAdapter.toJson(writer, value_.illustration)
    writer.name("additionalIllustration")
    titleAdapter.toJson(writer, value_.additionalIllustration)
    writer.name("usedWat")
    usedWatAdapter.toJson(writer, value_.usedWat)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("reserveId")
    reserveIdAdapter.toJson(writer, value_.reserveId)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentCashbackType").append(')') }
}
