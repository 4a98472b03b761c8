/*
 * Keeps the List<MapMarker> element type at runtime for Gson deserialization.
 */
package com.go.tou.presentation.map.map

import com.go.tou.domain.entities.pin.MapMarker
import com.google.gson.reflect.TypeToken

internal class MarkerListTypeToken : TypeToken<List<MapMarker>>()
