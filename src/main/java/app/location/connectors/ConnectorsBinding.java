/*
 * Assigns a LocationConnectorsFragment's userLocationManager and userRepository fields from a
 * LocationFetcher and a UserProfileRepository. Each setter writes one field and overwrites
 * whatever it held.
 */
package app.location.connectors;

import com.go.tou.presentation.location.connectors.LocationConnectorsFragment;

import app.location.LocationFetcher;
import app.user.UserProfileRepository;

public abstract class ConnectorsBinding {
    public static void setLeadingSource(LocationConnectorsFragment locationConnectorsFragment, LocationFetcher locationFetcher) {
        locationConnectorsFragment.userLocationManager = locationFetcher;
    }

    public static void setTrailingSource(LocationConnectorsFragment locationConnectorsFragment, UserProfileRepository userProfileRepository) {
        locationConnectorsFragment.userRepository = userProfileRepository;
    }
}
