/*
 * Reads and writes PaymentDTO as JSON with Moshi. fromJson gathers the seven keys into nullable
 * locals, skips unknown keys and builds the object from its six constructor properties. It then
 * sets isSelected separately, because that property is not a constructor parameter. toJson writes
 * all seven back under the same names. paymentType and default are required, while isSelected may
 * be absent but not null.
 */
package com.go.tou.domain.entities.payment

import com.go.tou.domain.entities.UserWallet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDTO>() {
  /**
   * Key order must match the 0 to 6 branches in fromJson; keys that are not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentType", "wallet", "default",
      "gradientStart", "gradientEnd", "pictureUrl", "isSelected")

  private val paymentTypeAdapter: JsonAdapter<PaymentType> = moshi.adapter(PaymentType::class.java,
      emptySet(), "paymentType")

  private val walletAdapter: JsonAdapter<UserWallet?> = moshi.adapter(UserWallet::class.java,
      emptySet(), "wallet")

  /**
   * Primitive Boolean shared by default and isSelected; fromJson rejects a null result for both.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "default")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "gradientStart")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PaymentDTO").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentDTO {
    var paymentType: PaymentType? = null
    var wallet: UserWallet? = null
    var default: Boolean? = null
    var gradientStart: String? = null
    var gradientEnd: String? = null
    var pictureUrl: String? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result for paymentType throws here; turning the enum text into a value is left to
        // the adapter that Moshi supplies.
        0 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType", "paymentType", reader)
        1 -> wallet = walletAdapter.fromJson(reader)
        2 -> default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
        3 -> gradientStart = stringAdapter.fromJson(reader)
        4 -> gradientEnd = stringAdapter.fromJson(reader)
        5 -> pictureUrl = stringAdapter.fromJson(reader)
        6 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // paymentType and default are checked in that order after the object closes, so an absent
    // paymentType is reported first.
    val result = PaymentDTO(
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
        wallet = wallet,
        default = default ?: throw Util.missingProperty("default", "default", reader),
        gradientStart = gradientStart,
        gradientEnd = gradientEnd,
        pictureUrl = pictureUrl
    )
    // When isSelected is absent, the false default from PaymentDTO is kept. Example: with no
    // isSelected key the result is false, and with "isSelected":true it becomes true.
    result.isSelected = isSelected ?: result.isSelected
    return result
  }

  /**
   * A null PaymentDTO is refused with NullPointerException. isSelected is written like the other
   * keys, so reading the output back restores it.
   */
  public override fun toJson(writer: JsonWriter, value_: PaymentDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value_.paymentType)
    writer.name("wallet")
    walletAdapter.toJson(writer, value_.wallet)
    writer.name("default")
    booleanAdapter.toJson(writer, value_.default)
    writer.name("gradientStart")
    stringAdapter.toJson(writer, value_.gradientStart)
    writer.name("gradientEnd")
    stringAdapter.toJson(writer, value_.gradientEnd)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
