/*
 * Holds a problem report reply: connector numbers, issue types, an upload link and a string map
 * keyed fileds, all required and non-null.
 */
package com.go.tou.domain.entities.reportproblem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import report.ReportReason

@JsonClass(generateAdapter = true)
data class ReportProblemResponse(
    @Json(name = "connectorNumbers")
    val connectorNumbers: List<String>,
    @Json(name = "issueTypes")
    val issueTypes: List<ReportReason>,
    @Json(name = "s3pictureUploadLink")
    val s3pictureUploadLink: String,
    @Json(name = "fileds")
    val fileds: Map<String, String>
)
