package mccharger;

import com.go.tou.presentation.map.btlocation.mc2.McChargerBottomSheetFragment;

/** HiltBtLocationMc2Fragment casts its fragment component to this to inject McChargerBottomSheetFragment. */
public interface McChargerBottomSheetFragment_GeneratedInjector {
  void injectCharger(McChargerBottomSheetFragment mcChargerBottomSheetFragment);
}
