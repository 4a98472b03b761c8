/*
 * Lists the location types a filter can hold, each tied to a fixed integer id through
 * IdentifiedEnum.
 */
package com.go.tou.data.network.rest.responsebody.mapFilter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.IdentifiedEnum

@JsonClass(generateAdapter = false)
enum class FilterLocationType(
    @Json(name = "id")
    override val id: Int
) : IdentifiedEnum {
    EMPTY(0),
    SMART(1),
    HUBJECT(2),
    DUMMY(3),
    TESLA_DESTINATION(4),
    TESLA_SUPERCHARGER(5),
}
