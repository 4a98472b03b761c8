/*
 * Returns a fixed class-name string, which LocationConnectorsViewModelKey uses as its key.
 */
package app.location.connectors;

public abstract class LocationConnectorsViewModelName {
    public static String viewModelClassName() {
        return "com.go.tou.presentation.location.connectors.LocationConnectorsViewModel";
    }
}
