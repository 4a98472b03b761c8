/*
 * Carries a car model's id and name, plus an optional brand id and image URL, and exposes id and
 * name to CarDetailsFragment as the item id and text.
 */
package com.go.tou.data.local.dao.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import config.CarDetailsFragment

@JsonClass(generateAdapter = true)
data class CarModel(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name="brandId") val brandId:Int?,
    @Json(name="imageUrl") val imageUrl:String?
) : CarDetailsFragment() {
    override fun getConfigItemId(): Long {
        return id
    }

    override fun getConfigText(): String {
        return name
    }

}
