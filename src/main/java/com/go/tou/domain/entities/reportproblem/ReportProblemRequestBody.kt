/*
 * Carries the body of a problem report request; all four fields are mutable, nullable and default
 * to null, and each JSON key equals its property name.
 */
package com.go.tou.domain.entities.reportproblem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import report.ReportReason

@JsonClass(generateAdapter = true)
data class ReportProblemRequestBody(
    @Json(name = "orderNumber")
    var orderNumber: String? = null,
    @Json(name = "problemType")
    var problemType: ReportReason? = null,
    @Json(name = "imageURL")
    var imageURL: String? = null,
    @Json(name = "text")
    var text: String? = null
)
