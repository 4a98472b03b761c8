/*
 * Holds an archived reservation's connector, read from JSON, with a required numeric id and an
 * optional name.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArchiveReservationConnectorResponseBody(
    @Json(name = "id")
    public var id: Long,
    @Json(name = "name")
    public var name: String?,
)
