/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), whose autocomplete and place
 * details are answered by a Google server that cannot be reached here (and the version served is
 * not the API the app is written for, so pom.xml leaves it out). The client finds no predictions
 * and no places.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field {
        ID,
        LAT_LNG,
        NAME,
        ADDRESS
    }

    private final String id;
    private final LatLng latLng;

    Place(String id, LatLng latLng) {
        this.id = id;
        this.latLng = latLng;
    }

    public String getId() { return id; }

    public LatLng getLatLng() { return latLng; }
}
