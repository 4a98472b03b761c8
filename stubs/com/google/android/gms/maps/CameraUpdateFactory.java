/*
 * Stand-in for the Google Maps renderer's CameraUpdateFactory (see GoogleMap in this folder). Zoom
 * stays within the maps' range of 2 to 21.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Each method returns an update that works out its camera only when the map applies it, from the
 * camera at that moment; so two zoomIn calls from zoom 20 end at 21, not 22.
 */
public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((from, projection) -> at(position.target, position.zoom, position.tilt, position.bearing));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((from, projection) -> at(target, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((from, projection) -> at(target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, projection) -> at(from.target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((from, projection) -> at(from.target, from.zoom + 1f, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((from, projection) -> at(from.target, from.zoom - 1f, from.tilt, from.bearing));
    }

    private static CameraPosition at(LatLng target, float zoom, float tilt, float bearing) {
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), tilt, bearing);
    }
}
