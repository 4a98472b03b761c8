/*
 * Represents camera moves for a GoogleMap; each subclass builds a target-plus-zoom camera update,
 * and its applyTo animates to it when isAnimated is true or jumps straight to it otherwise.
 */
package com.go.tou.presentation.map.map

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import ext.toLatLng

sealed class MapCommand(private val animated: Boolean = true) {
    /**
     * Subclasses override this as a var, so callers can switch between animated and instant moves
     * after construction.
     */
    abstract val isAnimated: Boolean

    class CenterOnLatLng(private val latLnt: LatLng, override var isAnimated: Boolean = true) :
        MapCommand() {
        fun applyTo(map: GoogleMap) {
            // Uses a fixed zoom of 13, whatever the current zoom is.
            val update = CameraUpdateFactory.newLatLngZoom(latLnt, 13f)
            if (isAnimated) {
                map.animateCamera(update)
            } else {
                map.moveCamera(update)
            }
        }
    }

    class CenterOnLatLngWithZoom(
        private val latLnt: LatLng,
        override var isAnimated: Boolean,
        private val zoom: Float
    ) : MapCommand() {
        fun applyTo(map: GoogleMap) {
            // The caller supplies the zoom level here instead of the fixed 13.
            val update = CameraUpdateFactory.newLatLngZoom(latLnt, zoom)
            if (isAnimated) {
                map.animateCamera(update)
            } else {
                map.moveCamera(update)
            }
        }
    }

    class CenterOnLocation(override var isAnimated: Boolean = true) : MapCommand() {
        fun applyTo(map: GoogleMap, location: Location?) {
            // A null location, or one that toLatLng turns into null, leaves the camera unchanged.
            location?.toLatLng()?.let {
                val update = CameraUpdateFactory.newLatLngZoom(it, 13f)
                if (isAnimated) {
                    map.animateCamera(update)
                } else {
                    map.moveCamera(update)
                }
            }
        }
    }

    class ZoomInAndCenter(private val latLnt: LatLng, override var isAnimated: Boolean = true) :
        MapCommand() {
        fun applyTo(map: GoogleMap) {
            // The zoom is relative to the current one: from zoom 10 the target becomes 12, while
            // recentring on latLnt.
            val update =
                CameraUpdateFactory.newLatLngZoom(latLnt, map.cameraPosition.zoom + 2f)
            if (isAnimated) {
                map.animateCamera(update)
            } else {
                map.moveCamera(update)
            }
        }
    }
}
