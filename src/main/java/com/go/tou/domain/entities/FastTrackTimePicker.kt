/*
 * Holds two required, mutable Int durations that Moshi binds to the JSON keys of the same names.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastTrackTimePicker(
		@param:Json(name = "maxReserveDuration") var maxReserveDuration: Int,
		@param:Json(name = "defaultReserveDuration") var defaultReserveDuration: Int)
