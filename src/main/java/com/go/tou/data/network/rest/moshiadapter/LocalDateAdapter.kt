package com.go.tou.data.network.rest.moshiadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Reads dates from strings with a fixed formatter and writes them back with toString().
 */
class LocalDateAdapter {
    /**
     * Accepts only JSON strings, parsed with the fixed formatter DateTimeFormatter.ISO_LOCAL_DATE.
     */
    @FromJson
    fun fromJson(json: String): LocalDate = LocalDate.parse(json, DateTimeFormatter.ISO_LOCAL_DATE)

    /**
     * Output is the value's toString().
     */
    @ToJson
    fun toJson(localDate: LocalDate): String = localDate.toString()
}
