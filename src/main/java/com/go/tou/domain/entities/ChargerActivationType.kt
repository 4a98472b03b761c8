/*
 * Names four charger activation modes and maps strings to them ignoring case. For example,
 * "with_reserve" gives WITH_RESERVE, and an unmatched string gives UNKNOWN instead of throwing.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ChargerActivationType {
  FAST_TRACK,
  WITH_RESERVE,
  SUBSCRIBE,
  UNKNOWN ;
  companion object {
    @JvmStatic
    fun fromValue(s: String): ChargerActivationType =
        find(s)

    // Case-insensitive lookup by name; unmatched values map to UNKNOWN.
    fun find(
      value: String,
    ): ChargerActivationType = entries.firstOrNull { i ->
        i.name.equals(value,ignoreCase = true)
      } ?: UNKNOWN
    }
}
