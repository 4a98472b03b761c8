/*
 * Returns a fixed class-name string, which MapNavigationViewModelKey uses as its key.
 */
package app.map.navigation;

public abstract class MapNavigationViewModelName {
    public static String viewModelClassName() {
        return "com.go.tou.presentation.map.btlocation.views.MapNavigationViewModel";
    }
}
