package app.location.connectors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationConnectorsViewModelKey implements Factory {
    public static String viewModelKey() {
        // The key is Preconditions.checkNotNullFromProvides applied to the literal from LocationConnectorsViewModelName.
        return (String) Preconditions.checkNotNullFromProvides(LocationConnectorsViewModelName.viewModelClassName());
    }
}
