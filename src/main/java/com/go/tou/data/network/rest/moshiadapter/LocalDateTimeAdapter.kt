package com.go.tou.data.network.rest.moshiadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Converts between numeric timestamps in JSON and local date-times.
 */
class LocalDateTimeAdapter {
    /**
     * Accepts a JSON number and converts it through the Instant, m and B chain.
     */
    @FromJson
    fun fromJson(json: Long): LocalDateTime {
        val localDate: LocalDateTime = Instant.ofEpochMilli(json).atZone(ZoneId.systemDefault()).toLocalDateTime()
        return localDate
    }

    /**
     * The result is written as a JSON string from toString().
     */
    @ToJson
    fun toJson(localDate: LocalDateTime): String {
        return localDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli().toString()
    }
}
