package app.map.navigation;

import ir.e_2;
import ir.h_2;

public abstract class MapNavigationViewModelKey implements e_2 {
    public static String viewModelKey() {
        // The key is h_2.d applied to the literal from MapNavigationViewModelName.
        return (String) h_2.d(MapNavigationViewModelName.viewModelClassName());
    }
}
