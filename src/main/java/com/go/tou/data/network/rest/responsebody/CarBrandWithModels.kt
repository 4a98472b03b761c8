/*
 * Models a car brand with its models as read from JSON through a Moshi-generated adapter. It adds
 * a mutable selection flag and a view of the models as UI items, each tagged with the brand name.
 */
package com.go.tou.data.network.rest.responsebody

import com.go.tou.presentation.profile.mycars.brandModel.UICarModel
import com.go.tou.data.local.dao.entities.CarModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarBrandWithModels(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "models") val models: List<CarModel>
){
    /**
     * Declared outside the primary constructor, so it is not part of the data class equals,
     * hashCode or copy.
     */
    var isSelected = false

    /**
     * Builds a new list on every access and copies this brand's name into each item.
     */
    val listOfUICarModel: List<UICarModel> get() {
        return models.map{
            UICarModel(it.id, it.name, this.name)
        }
    }
}
