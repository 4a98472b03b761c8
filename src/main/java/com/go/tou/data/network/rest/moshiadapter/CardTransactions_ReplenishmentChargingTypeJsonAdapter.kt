/*
 * Converts a CardTransactions.ReplenishmentChargingType to and from a JSON object with Moshi,
 * using member adapters taken from the Moshi instance at construction. fromJson maps keys to
 * locals by index in a fixed name table, then passes typeId, transactionAmount, date, usedWat,
 * location, currency and reserveId to the constructor. After that it assigns title, illustration,
 * description and additionalIllustration only for keys that appeared. toJson writes the same
 * eleven keys in table order, with "id" carrying typeId and "reservationId" carrying reserveId.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentChargingTypeJsonAdapter(moshi: Moshi)
    : JsonAdapter<CardTransactions.ReplenishmentChargingType>() {
  /**
   * Index order here drives the branches in fromJson; unlike the cashback adapter, the reservation
   * key is "reservationId", which is read into reserveId and written back under that same name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "transactionAmount", "date", "usedWat", "location", "currency", "reservationId",
      "title", "illustration", "description", "additionalIllustration")

  /**
   * Reads and writes the typeId property under the JSON key "id"; fromJson rejects a null result
   * from it.
   */
  private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "typeId")

  private val transactionAmountAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.java, emptySet(), "transactionAmount")

  private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "date")

  private val usedWatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "usedWat")

  private val locationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val reserveIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reserveId")

  /**
   * One nullable Int adapter is shared by title, illustration, description and
   * additionalIllustration.
   */
  private val titleAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "title")

  /**
   * Requires id, transactionAmount and date to be present and non-null; every other key may be
   * absent or null, and unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentChargingType {
    var typeId: Long? = null
    var transactionAmount: Float? = null
    var date: LocalDateTime? = null
    var usedWat: Float? = null
    var location: String? = null
    var currency: Currency? = null
    var reserveId: Long? = null
    var title: Int? = null
    // Flags exist only for the four properties assigned after construction, because for those an
    // absent key must leave the constructor's value untouched.
    var titleSet = false
    var illustration: Int? = null
    var illustrationSet = false
    var description: Int? = null
    var descriptionSet = false
    var additionalIllustration: Int? = null
    var additionalIllustrationSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value_ = typeIdAdapter.fromJson(reader)
          // A JSON null for a required key throws unexpectedNull here; an absent key is caught
          // later by missingProperty.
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
        // usedWat, location, currency and reserveId go straight to the constructor, so an absent
        // key and a JSON null give the same null.
        3 -> usedWat = usedWatAdapter.fromJson(reader)
        4 -> location = locationAdapter.fromJson(reader)
        5 -> currency= currencyAdapter.fromJson(reader)
        // Index 6 is the key "reservationId", which fills the reserveId local.
        6 -> reserveId = reserveIdAdapter.fromJson(reader)
        7 -> {
          title = titleAdapter.fromJson(reader)
          titleSet = true
        }
        8 -> {
          illustration = titleAdapter.fromJson(reader)
          illustrationSet = true
        }
        9 -> {
          description = titleAdapter.fromJson(reader)
          descriptionSet = true
        }
        10 -> {
          additionalIllustration = titleAdapter.fromJson(reader)
          additionalIllustrationSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key's value so the loop continues at the next name.
          reader.skipValue()
        }
      }
    }
    // Required-key checks run only after the closing brace is consumed.
    reader.endObject()
    // With {"id":3,"transactionAmount":1.0,"date":…,"reservationId":9} the constructor gets
    // reserveId 9 and null for usedWat, location and currency; leaving out "id" makes the elvis on
    // typeId throw missingProperty.
    val result = CardTransactions.ReplenishmentChargingType(
        typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
        transactionAmount = transactionAmount ?: throw Util.missingProperty("transactionAmount",
            "transactionAmount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        usedWat = usedWat,
        location = location,
        currency= currency,
        reserveId = reserveId
        )
    // Given {"title":null}, title becomes null, while an absent illustration keeps its
    // constructor-given value.
    if (titleSet) {
      result.title = title
    }
    if (illustrationSet) {
      result.illustration = illustration
    }
    if (descriptionSet) {
      result.description = description
    }
    if (additionalIllustrationSet) {
      result.additionalIllustration = additionalIllustration
    }
    return result
  }

  /**
   * Writes all eleven keys in options order, passing null properties to their adapters too; a null
   * object is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CardTransactions.ReplenishmentChargingType?) {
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
    writer.name("usedWat")
    usedWatAdapter.toJson(writer, value_.usedWat)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    // reserveId is written back as "reservationId", matching the key fromJson reads at index 6.
    writer.name("reservationId")
    reserveIdAdapter.toJson(writer, value_.reserveId)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("illustration")
    titleAdapter.toJson(writer, value_.illustration)
    writer.name("description")
    titleAdapter.toJson(writer, value_.description)
    writer.name("additionalIllustration")
    titleAdapter.toJson(writer, value_.additionalIllustration)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentChargingType").append(')') }
}
