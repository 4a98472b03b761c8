package com.go.tou.data.network.rest.moshiadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import jv.d_2
import jv.f_2
import jv.p_2
import jv.q_2

/**
 * Converts between numeric timestamps in JSON and local date-times.
 */
class LocalDateTimeAdapter {
    /**
     * Accepts a JSON number and converts it through the d_2, m and B chain.
     */
    @FromJson
    fun fromJson(json: Long): f_2 {
        val localDate: f_2 = d_2.A(json).m(p_2.t()).B()
        return localDate
    }

    /**
     * The result is written as a JSON string from toString().
     */
    @ToJson
    fun toJson(localDate: f_2): String {
        return localDate.A(q_2.r).N().toString()
    }
}
