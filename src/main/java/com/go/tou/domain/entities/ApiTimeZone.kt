package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZoneId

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
   val zoneId: ZoneId? get() = ZoneId.getAvailableZoneIds().firstOrNull { it == name }?.let {
      // Names that are not available yield null before reaching ZoneId.of.
      ZoneId.of(it)
   }
   }
