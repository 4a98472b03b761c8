/*
 * Stand-in for the fused location provider of play-services-location (served, but it works through
 * Google Play services, which are not here). android-resources.sh leaves the served classes of these
 * names out; the served models (LocationRequest, LocationResult, LocationCallback,
 * LocationSettingsRequest) stay. Locations come from the platform LocationManager: its GPS and
 * network providers, whatever the device (or a test) reports there.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public interface SettingsClient {
    Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request);

    /**
     * The settings client LocationServices hands out: the settings suffice while location is on;
     * otherwise the failure's resolution opens the system's location settings.
     */
    final class PlatformSettings implements SettingsClient {
        private final Context context;

        PlatformSettings(Context context) {
            this.context = context;
        }

        @Override
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (LocationManagerCompat.isLocationEnabled(locationManager)) return Tasks.forResult(null);
            PendingIntent settings = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(
                    new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)));
        }
    }
}
