/*
 * Stand-in for the Google Maps renderer's CameraUpdate (see GoogleMap in this folder): the change
 * it describes is applied to the camera by GoogleMap.moveCamera or animateCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from, Projection projection);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition from, Projection projection) {
        return change.apply(from, projection);
    }
}
