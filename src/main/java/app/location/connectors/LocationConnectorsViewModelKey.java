package app.location.connectors;

import ir.e_2;
import ir.h_2;

public abstract class LocationConnectorsViewModelKey implements e_2 {
    public static String viewModelKey() {
        // The key is h_2.d applied to the literal from LocationConnectorsViewModelName.
        return (String) h_2.d(LocationConnectorsViewModelName.viewModelClassName());
    }
}
