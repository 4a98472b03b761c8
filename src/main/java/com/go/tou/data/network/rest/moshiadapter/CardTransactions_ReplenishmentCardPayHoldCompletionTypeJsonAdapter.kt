/*
 * Converts between JSON objects and CardTransactions.ReplenishmentCardPayHoldCompletionType values
 * with Moshi. The constructor gets one adapter per field type from the given Moshi instance, and
 * both directions hand every value to those adapters. The four Int? fields all share titleAdapter.
 * fromJson matches keys by index against options and requires id, transactionAmount and date. It
 * passes usedWat, location, currency and reserveId to the constructor, and assigns title,
 * description, illustration and additionalIllustration afterwards only if their keys appeared.
 * toJson writes all eleven keys in the same order as options.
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
class CardTransactions_ReplenishmentCardPayHoldCompletionTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardTransactions.ReplenishmentCardPayHoldCompletionType>() {
  /**
   * Key order fixes the index that selectName returns in fromJson: "date" is 2 and "reservationId"
   * is 6, so reordering names means renumbering the when branches. The JSON key "id" feeds the
   * typeId property and "reservationId" feeds reserveId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "transactionAmount", "date",
      "usedWat", "location", "currency", "reservationId", "title", "description", "illustration",
      "additionalIllustration")

  private val typeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "typeId")

  private val transactionAmountAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "transactionAmount")

  private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "date")

  private val usedWatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "usedWat")

  private val locationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "location")

  private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val reserveIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reserveId")

  /**
   * Used for title, description, illustration and additionalIllustration, in both directions.
   */
  private val titleAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "title")

  /**
   * The capacity of 77 is the exact length of the result: a 21-character prefix, a 55-character
   * type name and the closing parenthesis.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("CardTransactions.ReplenishmentCardPayHoldCompletionType").append(')') }

  override fun fromJson(reader: JsonReader):
      CardTransactions.ReplenishmentCardPayHoldCompletionType {
    // Each local stays null until its key is read. The Set flags record that a key was present
    // even when its value was JSON null, which a null local alone cannot show.
    var typeId: Long? = null
    var transactionAmount: Float? = null
    var date: LocalDateTime? = null
    var usedWat: Float? = null
    var location: String? = null
    var currency: Currency? = null
    var reserveId: Long? = null
    var title: Int? = null
    var titleSet: Boolean = false
    var description: Int? = null
    var descriptionSet: Boolean = false
    var illustration: Int? = null
    var illustrationSet: Boolean = false
    var additionalIllustration: Int? = null
    var additionalIllustrationSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // The index -1 means the name is not in options. A repeated key overwrites the earlier
      // value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // For the three required fields, an explicit JSON null fails here at once. A missing key
        // fails only after endObject, through missingProperty.
        0 -> typeId = typeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "id",
            reader)
        1 -> transactionAmount = transactionAmountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
        2 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        3 -> usedWat = usedWatAdapter.fromJson(reader)
        4 -> location = locationAdapter.fromJson(reader)
        5 -> currency = currencyAdapter.fromJson(reader)
        6 -> reserveId = reserveIdAdapter.fromJson(reader)
        // A present key whose value is null still sets titleSet, so {"title":null} assigns null to
        // the result, while omitting the key leaves the value the constructor produced.
        7 -> {
          title = titleAdapter.fromJson(reader)
          titleSet = true
        }
        8 -> {
          description = titleAdapter.fromJson(reader)
          descriptionSet = true
        }
        9 -> {
          illustration = titleAdapter.fromJson(reader)
          illustrationSet = true
        }
        10 -> {
          additionalIllustration = titleAdapter.fromJson(reader)
          additionalIllustrationSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When their keys are absent, usedWat, location, currency and reserveId reach the constructor
    // as null.
    val result = CardTransactions.ReplenishmentCardPayHoldCompletionType(
        typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
        transactionAmount = transactionAmount ?:
            throw Util.missingProperty("transactionAmount", "transactionAmount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        usedWat = usedWat,
        location = location,
        currency = currency,
        reserveId = reserveId
    )
    // These properties are assigned after construction and only when their keys were seen, so they
    // must be writable.
    if (titleSet) result.title = title
    if (descriptionSet) result.description = description
    if (illustrationSet) result.illustration = illustration
    if (additionalIllustrationSet) result.additionalIllustration = additionalIllustration
    return result
  }

  /**
   * A null value throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter,
      value_: CardTransactions.ReplenishmentCardPayHoldCompletionType?) {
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
    writer.name("reservationId")
    reserveIdAdapter.toJson(writer, value_.reserveId)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    titleAdapter.toJson(writer, value_.description)
    writer.name("illustration")
    titleAdapter.toJson(writer, value_.illustration)
    writer.name("additionalIllustration")
    titleAdapter.toJson(writer, value_.additionalIllustration)
    writer.endObject()
  }
}
