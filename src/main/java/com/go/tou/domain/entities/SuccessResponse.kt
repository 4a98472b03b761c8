/*
 * Holds a response code that defaults to 0 when omitted, plus an optional message and id.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessResponse(
  @Json(name = "code")
  val code: Int = 0,

  @Json(name = "message")
  val message: String?,

  @Json(name = "id")
  val id: Long?
)
