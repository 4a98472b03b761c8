/*
 * Converts between JSON objects and CardTransactions.ReplenishmentCardPayHoldRefundType values
 * with Moshi, with one adapter per field type taken from the given Moshi instance. fromJson
 * requires id, transactionAmount and date and passes only those plus currency to the constructor.
 * It then assigns each of the other seven fields only if its key appeared, so an absent key leaves
 * whatever the constructed object already holds. Unlike the completion adapter, the reserve id
 * travels under the key "reserveId" in both directions. toJson writes every key in the same order
 * as options.
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "USELESS_CAST"
)
class CardTransactions_ReplenishmentCardPayHoldRefundTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardTransactions.ReplenishmentCardPayHoldRefundType>() {
  /**
   * The position of each name is the index that selectName returns, for example "usedWat" is 8 and
   * "reserveId" is 10, and the when branches in fromJson depend on this order.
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

  private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  /**
   * Used for title, description, illustration and additionalIllustration, in both reading and
   * writing.
   */
  private val titleAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "title")

  private val usedWatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "usedWat")

  private val locationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "location")

  private val reserveIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reserveId")

  /**
   * The capacity of 73 is the exact result length: a 21-character prefix, a 51-character type name
   * and one parenthesis.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentCardPayHoldRefundType").
          append(')') }

  override fun fromJson(reader: JsonReader):
      CardTransactions.ReplenishmentCardPayHoldRefundType {
    // Only the three required fields and currency lack a Set flag. Each of the other seven pairs a
    // value with a flag, so an explicit JSON null can be told apart from a missing key.
    var typeId: Long? = null
    var transactionAmount: Float? = null
    var date: LocalDateTime? = null
    var currency: Currency? = null
    var title: Int? = null
    var titleSet: Boolean = false
    var description: Int? = null
    var descriptionSet: Boolean = false
    var illustration: Int? = null
    var illustrationSet: Boolean = false
    var additionalIllustration: Int? = null
    var additionalIllustrationSet: Boolean = false
    var usedWat: Float? = null
    var usedWatSet: Boolean = false
    var location: String? = null
    var locationSet: Boolean = false
    var reserveId: Long? = null
    var reserveIdSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // The index -1 means an unmatched name. A repeated key overwrites the earlier value, so the
      // last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit null for a required field throws here. If the key is missing, the error
        // comes later, from missingProperty after endObject.
        0 -> typeId = typeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "id",
            reader)
        1 -> transactionAmount = transactionAmountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
        2 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        3 -> currency = currencyAdapter.fromJson(reader)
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
        // Here usedWat is optional and flagged, so {"usedWat":null} sets usedWatSet and later
        // assigns null, while leaving the key out keeps the constructed object's value.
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing currency reaches the constructor as null. The remaining fields are not passed here
    // at all.
    val result = CardTransactions.ReplenishmentCardPayHoldRefundType(
        typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
        transactionAmount = transactionAmount ?:
            throw Util.missingProperty("transactionAmount", "transactionAmount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        currency = currency
    )
    // These seven assignments happen after construction, so the properties must be writable, and
    // each runs only when its key was present, whatever its value.
    if (titleSet) result.title = title
    if (descriptionSet) result.description = description
    if (illustrationSet) result.illustration = illustration
    if (additionalIllustrationSet) result.additionalIllustration = additionalIllustration
    if (usedWatSet) result.usedWat = usedWat
    if (locationSet) result.location = location
    if (reserveIdSet) result.reserveId = reserveId
    return result
  }

  /**
   * A null value is rejected with NullPointerException instead of being written as JSON null. Each
   * of the eleven keys is written whether its value is null or not.
   */
  override fun toJson(writer: JsonWriter,
      value_: CardTransactions.ReplenishmentCardPayHoldRefundType?) {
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
}
