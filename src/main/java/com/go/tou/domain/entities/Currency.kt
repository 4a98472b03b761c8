/*
 * Holds one currency record: an id, name, mark and symbol code, plus optional minimum and maximum
 * refill amounts. It is Parcelable, and each JSON key equals its property name.
 */
package com.go.tou.domain.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(
        generateAdapter = true
)
@Parcelize
data class Currency(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "mark") val mark: String,
    @Json(name = "minimumRefillAmount") val minimumRefillAmount: Int?,
    @Json(name = "maximumRefillAmount") val maximumRefillAmount: Int?,
    @Json(name = "symbolCode") val symbolCode: String
) : Parcelable
