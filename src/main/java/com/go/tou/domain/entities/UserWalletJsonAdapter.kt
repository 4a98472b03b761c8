/*
 * Converts between JSON objects and UserWallet using Moshi. fromJson walks the object once,
 * matching each key against an options table and decoding its value with a child adapter built at
 * construction, then checks the required fields and calls the constructor. toJson writes all ten
 * keys in a fixed order through the same adapters. Fields of the same type share one adapter
 * instance, and the currency property travels under the JSON key "currencyDto".
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import payment.PaymentSource

public class UserWalletJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserWallet>() {
  /**
   * Positions here are the indexes matched in fromJson's when branches, so reordering names would
   * route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "freezeAmount",
      "gradientStart", "gradientEnd", "pictureUrl", "default", "currencyDto", "paymentSource",
      "mainCorporateCustomer")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Also used for freezeAmount, since both are Float.
   */
  private val amountAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "amount")

  /**
   * Shared by gradientStart and gradientEnd in both directions.
   */
  private val gradientStartAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "gradientStart")

  private val pictureUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pictureUrl")

  private val defaultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "default")

  /**
   * Bound to the currency property, while options and toJson use the key "currencyDto".
   */
  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val paymentSourceAdapter: JsonAdapter<PaymentSource?> =
      moshi.adapter(PaymentSource::class.java, emptySet(), "paymentSource")

  /**
   * javaObjectType requests the boxed Boolean, matching the nullable property.
   */
  private val mainCorporateCustomerAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mainCorporateCustomer")

  override fun fromJson(reader: JsonReader): UserWallet {
    // Every field starts null so that a key never seen can be detected after the loop.
    var id: Long? = null
    var amount: Float? = null
    var freezeAmount: Float? = null
    var gradientStart: String? = null
    var gradientEnd: String? = null
    var pictureUrl: String? = null
    var default: Boolean? = null
    var currency: Currency? = null
    var paymentSource: PaymentSource? = null
    var mainCorporateCustomer: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields throw unexpectedNull on an explicit JSON null; a repeated key simply
        // overwrites the earlier value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", 
            "amount", reader)
        2 -> freezeAmount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freezeAmount",
            "freezeAmount", reader)
        3 -> gradientStart = gradientStartAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gradientStart", "gradientStart", reader)
        4 -> gradientEnd = gradientStartAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gradientEnd", "gradientEnd", reader)
        // Nullable fields end up null whether the value is JSON null or the key is absent.
        5 -> pictureUrl = pictureUrlAdapter.fromJson(reader)
        6 -> default = defaultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
            "default", reader)
        // The error names both the property currency and its JSON key currencyDto.
        7 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currencyDto", reader)
        8 -> paymentSource = paymentSourceAdapter.fromJson(reader)
        9 -> mainCorporateCustomer = mainCorporateCustomerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are reported only here, after the whole object is consumed, so the
    // exception names the first missing one in this argument order.
    return UserWallet(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        freezeAmount = freezeAmount ?: throw Util.missingProperty("freezeAmount", "freezeAmount",
            reader),
        gradientStart = gradientStart ?: throw Util.missingProperty("gradientStart",
            "gradientStart", reader),
        gradientEnd = gradientEnd ?: throw Util.missingProperty("gradientEnd", "gradientEnd",
            reader),
        pictureUrl = pictureUrl,
        default = default ?: throw Util.missingProperty("default", "default", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currencyDto", reader),
        paymentSource = paymentSource,
        mainCorporateCustomer = mainCorporateCustomer
    )
  }

  /**
   * Nullable values are passed to their adapters like the others, so every key is named on each
   * write.
   */
  override fun toJson(writer: JsonWriter, value_: UserWallet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("freezeAmount")
    amountAdapter.toJson(writer, value_.freezeAmount)
    writer.name("gradientStart")
    gradientStartAdapter.toJson(writer, value_.gradientStart)
    writer.name("gradientEnd")
    gradientStartAdapter.toJson(writer, value_.gradientEnd)
    writer.name("pictureUrl")
    pictureUrlAdapter.toJson(writer, value_.pictureUrl)
    writer.name("default")
    defaultAdapter.toJson(writer, value_.default)
    writer.name("currencyDto")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("paymentSource")
    paymentSourceAdapter.toJson(writer, value_.paymentSource)
    writer.name("mainCorporateCustomer")
    mainCorporateCustomerAdapter.toJson(writer, value_.mainCorporateCustomer)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserWallet").append(')') }
}
