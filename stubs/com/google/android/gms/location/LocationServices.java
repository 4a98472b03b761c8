/*
 * Stand-in for the fused location provider of play-services-location (served, but it works through
 * Google Play services, which are not here). android-resources.sh leaves the served classes of these
 * names out; the served models (LocationRequest, LocationResult, LocationCallback,
 * LocationSettingsRequest) stay. Locations come from the platform LocationManager: its GPS and
 * network providers, whatever the device (or a test) reports there.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient.PlatformClient(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient.PlatformSettings(context);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return getSettingsClient((Context) activity);
    }
}
