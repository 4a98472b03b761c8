/*
 * Holds one page of archived reservations: the total page count, the page size, whether this is
 * the last page, and that page's entries, all required.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArchiveReservationPageResponse(
    @Json(name = "totalPages")
    public var totalPages: Long,
    @Json(name = "size")
    public var size: Long,
    @Json(name = "last")
    public var last: Boolean,
    @Json(name = "content")
    public var content: List<ArchiveReservationResponseBody>,
)
