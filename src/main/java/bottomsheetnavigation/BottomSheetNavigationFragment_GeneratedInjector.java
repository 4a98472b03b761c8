package bottomsheetnavigation;

import com.go.tou.presentation.map.btlocation.views.BottomSheetNavigationFragment;

/** HiltBtLocationViewsFragment casts its fragment component to this to inject BottomSheetNavigationFragment. */
public interface BottomSheetNavigationFragment_GeneratedInjector {
  void onSelectionChanged(BottomSheetNavigationFragment bottomSheetNavigationFragment);
}
