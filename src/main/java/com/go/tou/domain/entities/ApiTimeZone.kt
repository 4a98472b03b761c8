package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jv.p_2

/**
 * All five fields are required when the adapter reads this type.
 */
@JsonClass(generateAdapter = true)
data class ApiTimeZone(
   @Json(name ="id")
   val id:Long,
   @Json(name ="name")
   val name:String,
   @Json(name ="displayName")
   val displayName:String,
   @Json(name ="offset")
   val offset:Long,
   @Json(name ="useDaylight")
   val useDaylight:Boolean,
   ){
   // Resolves the zone only when its name is among the available zone ids.
   fun getZoneId(): p_2?= p_2.c().firstOrNull { it == name }?.let {
      // Names that are not available yield null before reaching p_2.n.
      p_2.n(it)
   }
   }
