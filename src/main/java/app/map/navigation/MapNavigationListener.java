/*
 * Single-method interface that receives a BottomSheetNavigationFragment through
 * onSelectionChanged.
 */
package app.map.navigation;

import com.go.tou.presentation.map.btlocation.views.BottomSheetNavigationFragment;

public interface MapNavigationListener {
    void onSelectionChanged(BottomSheetNavigationFragment bottomSheetNavigationFragment);
}
