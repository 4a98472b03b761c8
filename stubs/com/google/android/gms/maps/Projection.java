/*
 * Stand-in for the Google Maps renderer's Projection (see GoogleMap in this folder). The visible
 * region is worked out from the camera and the size of the map's view with the Web Mercator
 * projection the maps use (a world 256 dp wide at zoom 0, twice as wide at each zoom level).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final float widthDp;
    private final float heightDp;

    Projection(CameraPosition camera, int widthPx, int heightPx, float density) {
        this.camera = camera;
        this.widthDp = widthPx / density;
        this.heightDp = heightPx / density;
    }

    public VisibleRegion getVisibleRegion() {
        double world = worldSize(camera.zoom);
        double cx = x(camera.target.longitude, world);
        double cy = y(camera.target.latitude, world);
        LatLng farLeft = latLng(cx - widthDp / 2, cy - heightDp / 2, world);
        LatLng farRight = latLng(cx + widthDp / 2, cy - heightDp / 2, world);
        LatLng nearLeft = latLng(cx - widthDp / 2, cy + heightDp / 2, world);
        LatLng nearRight = latLng(cx + widthDp / 2, cy + heightDp / 2, world);
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    static double x(double longitude, double world) {
        return (longitude + 180.0) / 360.0 * world;
    }

    static double y(double latitude, double world) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    static LatLng latLng(double x, double y, double world) {
        double longitude = x / world * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * Math.max(0.0, Math.min(world, y)) / world;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        // LatLng wraps the longitude into [-180, 180).
        return new LatLng(latitude, longitude);
    }
}
