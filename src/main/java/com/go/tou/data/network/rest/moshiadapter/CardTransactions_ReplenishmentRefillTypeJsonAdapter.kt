/*
 * Converts JSON objects to and from CardTransactions.ReplenishmentRefillType with Moshi. Each
 * field uses its own adapter, fetched from the Moshi instance when this adapter is built. fromJson
 * walks the object's keys and matches each one by position against the options list. It keeps the
 * values in locals and builds the object only after endObject: the three required values and
 * currency go to the constructor, and the optional ones are assigned afterwards. toJson writes
 * every property back under the same eleven keys, and the JSON key "id" carries the typeId
 * property.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CardTransactions_ReplenishmentRefillTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardTransactions.ReplenishmentRefillType?>() {
  /**
   * selectName returns a name's index in this list, and the when branches in fromJson switch on
   * that index. Adding or reordering a name means renumbering those branches too; here
   * "additionalIllustration" is index 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "transactionAmount", "date",
      "currency", "title", "description", "illustration", "usedWat", "location", "reserveId",
      "additionalIllustration")

  private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "typeId")

  private val transactionAmountAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "transactionAmount")

  private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "date")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  /**
   * One adapter serves title, description, illustration and additionalIllustration; the "title"
   * argument is only the label given at lookup.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "title")

  private val usedWatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "usedWat")

  private val locationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "location")

  private val reserveIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reserveId")

  override fun fromJson(reader: JsonReader): CardTransactions.ReplenishmentRefillType {
    var typeId: Long? = null
    var transactionAmount: Float? = null
    var date: LocalDateTime? = null
    var currency: Currency? = null
    var title: Int? = null
    // Each _set flag records that its key appeared, even with a JSON null. An absent key then
    // leaves the property as the class initialises it, while an explicit null overwrites it with
    // null.
    var title_set = false
    var description: Int? = null
    var description_set = false
    var illustration: Int? = null
    var illustration_set = false
    var usedWat: Float? = null
    var usedWat_set = false
    var location: String? = null
    var location_set = false
    var reserveId: Long? = null
    var reserveId_set = false
    var additionalIllustration: Int? = null
    var additionalIllustration_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, and a key that appears twice is read twice, so the later value
      // wins because each branch just overwrites its local.
      when (reader.selectName(options)) {
        0 -> {
          typeId = typeIdAdapter.fromJson(reader)
          // An explicit null for a required field fails here with unexpectedNull, naming both the
          // property and its JSON key "id"; an absent key fails later with missingProperty.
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
        // Currency has neither a null check nor a flag, so a null or absent value reaches the
        // constructor as null.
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
          usedWat = usedWatAdapter.fromJson(reader)
          usedWat_set = true
        }
        8 -> {
          location = locationAdapter.fromJson(reader)
          location_set = true
        }
        9 -> {
          reserveId = reserveIdAdapter.fromJson(reader)
          reserveId_set = true
        }
        10 -> {
          additionalIllustration = integerAdapter.fromJson(reader)
          additionalIllustration_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5,"transactionAmount":12.5,"date":…,"title":null} gives typeId 5 and amount
    // 12.5, sets title to null, and leaves description, usedWat and the rest as the class sets
    // them.
    return CardTransactions.ReplenishmentRefillType(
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
      if (usedWat_set) {
        this.usedWat = usedWat
      }
      if (location_set) {
        this.location = location
      }
      if (reserveId_set) {
        this.reserveId = reserveId
      }
      if (additionalIllustration_set) {
        this.additionalIllustration = additionalIllustration
      }
    }
  }

  /**
   * A null value_ throws at once, so nullable use needs the nullSafe wrapper. All eleven keys are
   * written, nulls included, and the writer's serializeNulls setting decides whether a null key
   * appears.
   */
  override fun toJson(writer: JsonWriter, value_: CardTransactions.ReplenishmentRefillType?) {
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
    usedWatAdapter.toJson(writer, value_.usedWat)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("reserveId")
    reserveIdAdapter.toJson(writer, value_.reserveId)
    writer.name("additionalIllustration")
    integerAdapter.toJson(writer, value_.additionalIllustration)
    writer.endObject()
  }

  /**
   * 62 is only the starting buffer capacity for this fixed label.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentRefillType").append(')')
  }
}
