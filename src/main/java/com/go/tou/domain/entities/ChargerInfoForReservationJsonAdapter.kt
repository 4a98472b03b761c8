/*
 * Converts ChargerInfoForReservation to and from a JSON object, handing each of its three
 * properties to an adapter taken from the Moshi instance once, at construction. Reading fills
 * locals that start as null, so a missing key leaves its property null and no key is required.
 * Writing emits the same three keys in a fixed order. The JSON key customerWallet maps to the
 * customerUserWallet property in both directions.
 */
package com.go.tou.domain.entities

import com.go.tou.domain.entities.reservations.ChargerReservation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChargerInfoForReservationJsonAdapter(moshi: Moshi) : JsonAdapter<ChargerInfoForReservation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chargerInfo",
      "reservation", "customerWallet")
  private val chargerInfoAdapter: JsonAdapter<ChargerInfo?> = moshi.adapter(ChargerInfo::class.java, emptySet(),
      "chargerInfo")
  private val reservationAdapter: JsonAdapter<List<ChargerReservation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChargerReservation::class.java), emptySet(),
      "reservation")
  private val customerUserWalletAdapter: JsonAdapter<UserWallet?> = moshi.adapter(UserWallet::class.java, emptySet(),
      "customerUserWallet")

  override fun fromJson(reader: JsonReader): ChargerInfoForReservation {
    var chargerInfo: ChargerInfo? = null
    var reservation: List<ChargerReservation>? = null
    var customerUserWallet: UserWallet? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 chargerInfo, 1 reservation, 2
      // customerWallet) or -1 for any other key, so options and these branches must change
      // together; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> chargerInfo = chargerInfoAdapter.fromJson(reader)
        1 -> reservation = reservationAdapter.fromJson(reader)
        2 -> customerUserWallet = customerUserWalletAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is dropped together with its whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChargerInfoForReservation(chargerInfo, reservation, customerUserWallet)
  }

  override fun toJson(writer: JsonWriter, value_: ChargerInfoForReservation?) {
    // Null input is rejected rather than written as JSON null; callers wanting that must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chargerInfo")
    chargerInfoAdapter.toJson(writer, value_.chargerInfo)
    writer.name("reservation")
    reservationAdapter.toJson(writer, value_.reservation)
    writer.name("customerWallet")
    customerUserWalletAdapter.toJson(writer, value_.customerUserWallet)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length: 21 characters of prefix, 25 of the type name and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(")
      append("ChargerInfoForReservation")
      append(')')
    }}
