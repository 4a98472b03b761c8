/*
 * Stand-in for the fused location provider of play-services-location (served, but it works through
 * Google Play services, which are not here). android-resources.sh leaves the served classes of these
 * names out; the served models (LocationRequest, LocationResult, LocationCallback,
 * LocationSettingsRequest) stay. Locations come from the platform LocationManager: its GPS and
 * network providers, whatever the device (or a test) reports there.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public interface FusedLocationProviderClient {
    Task<Location> getLastLocation();

    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);

    Task<Void> removeLocationUpdates(LocationCallback callback);

    /** The client LocationServices hands out, over the platform's GPS and network providers. */
    @SuppressLint("MissingPermission")
    final class PlatformClient implements FusedLocationProviderClient {
        private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

        private final LocationManager locationManager;
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        PlatformClient(Context context) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        /** The newest fix any provider has, or null. */
        @Override
        public Task<Location> getLastLocation() {
            try {
                Location newest = null;
                for (String provider : PROVIDERS) {
                    if (!locationManager.getAllProviders().contains(provider)) continue;
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
                }
                return Tasks.forResult(newest);
            } catch (SecurityException e) {
                return Tasks.forException(e);
            }
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            try {
                removeLocationUpdates(callback);
                LocationListener listener = location ->
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                for (String provider : PROVIDERS) {
                    if (!locationManager.getAllProviders().contains(provider)) continue;
                    locationManager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, looper);
                }
                listeners.put(callback, listener);
                return Tasks.forResult(null);
            } catch (SecurityException e) {
                return Tasks.forException(e);
            }
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener listener = listeners.remove(callback);
            if (listener != null) locationManager.removeUpdates(listener);
            return Tasks.forResult(null);
        }
    }
}
