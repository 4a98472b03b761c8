/*
 * Carries a car brand's id and name as read by Moshi, and hands them to CarDetailsFragment as the
 * item id and display text.
 */
package com.go.tou.data.local.dao.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import config.CarDetailsFragment

@JsonClass(generateAdapter = true)
data class CarBrand(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String
): CarDetailsFragment() {
    override fun getConfigItemId(): Long {
        return id
    }

    override fun getConfigText(): String {
        return name
    }

}
