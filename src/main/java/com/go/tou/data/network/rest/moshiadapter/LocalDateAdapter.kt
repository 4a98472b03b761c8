package com.go.tou.data.network.rest.moshiadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import jv.e_2
import org.threeten.bp.format.c_2

/**
 * Reads dates from strings with a fixed formatter and writes them back with toString().
 */
class LocalDateAdapter {
    /**
     * Accepts only JSON strings, parsed with the fixed formatter c_2.o.
     */
    @FromJson
    fun fromJson(json: String): e_2 = e_2.l0(json, c_2.o)

    /**
     * Output is the value's toString().
     */
    @ToJson
    fun toJson(localDate: e_2): String = localDate.toString()
}
