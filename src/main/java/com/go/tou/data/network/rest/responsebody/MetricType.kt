/*
 * Names four metric kinds. Each constant's value string is identical to its own name.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MetricType(val value: String) {
    CO2_REDUCED("CO2_REDUCED"),
    SAVED_GASOLINE("SAVED_GASOLINE"),
    SAVED_TREE("SAVED_TREE"),
    SAVED_MONEY("SAVED_MONEY")
}
