/*
 * Holds a map filter category's id, title and optional image URL. isSame, unlike the data-class
 * equals, checks the inherited isSelected flag and ignores imageUrl.
 */
package com.go.tou.data.local.dao.entities

import common.BaseConnector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapFilterCategory(
    @Json(name = "id") var id:Int,
    @Json(name = "title") var title:String,
    @Json(name="imageUrl") var imageUrl:String?
):BaseConnector(){
    fun isSame(other:MapFilterCategory):Boolean{
     return id == other.id && title == other.title && (isSelected == other.isSelected)
    }
}
