package app.map.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MapNavigationViewModelKey implements Factory {
    public static String viewModelKey() {
        // The key is Preconditions.checkNotNullFromProvides applied to the literal from MapNavigationViewModelName.
        return (String) Preconditions.checkNotNullFromProvides(MapNavigationViewModelName.viewModelClassName());
    }
}
