/*
 * Holds one decoded distance response: origin and destination address lists, rows of elements and
 * a status string, with Moshi generating its adapter.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceResponseBody(
    @Json(name = "destination_addresses")
    val destinationAddresses: List<String>,
    @Json(name = "origin_addresses")
    val originAddresses: List<String>,
    @Json(name = "rows")
    val rows: List<DistanceRowResponseBody>,
    @Json(name = "status")
    val status: String
) {
    /**
     * Reads only the first element of the first row; with rows = [] or an empty elements list,
     * getOrNull yields null instead of throwing.
     */
    fun getDistanceOrNull(): DistanceElementResponseBody? =
        this.rows.getOrNull(0)?.elements?.getOrNull(0)?.distance

    fun getDurationOrNull(): DistanceElementResponseBody? =
        this.rows.getOrNull(0)?.elements?.getOrNull(0)?.duration
}
