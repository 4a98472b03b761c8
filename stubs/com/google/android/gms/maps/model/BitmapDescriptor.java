/*
 * Stand-in for the Google Maps renderer's BitmapDescriptor (see GoogleMap in the parent folder): it
 * keeps the bitmap or the drawable resource an icon is made from.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap given to BitmapDescriptorFactory.fromBitmap, else null. */
    public Bitmap getBitmap() { return bitmap; }

    /** The resource given to BitmapDescriptorFactory.fromResource, else 0. */
    public int getResourceId() { return resourceId; }
}
