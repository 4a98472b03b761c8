/*
 * Moshi adapter that reads a JSON string into a ChargerActivationType through its fromValue
 * lookup, and writes a constant back as its name, or null.
 */
package com.go.tou.data.network.rest.moshiadapter.enums

import com.go.tou.domain.entities.ChargerActivationType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ActivationTypeAdapter {
    @FromJson
    fun fromJson(string: String): ChargerActivationType {
        return ChargerActivationType.fromValue(string)
    }

    @ToJson
    fun toJson(value: ChargerActivationType?): String? {
        return value?.name
    }
}
