package chargingsummary;

import com.go.tou.presentation.chargingSummary.ChargingSummaryFragment;

/** HiltChargingSummaryFragment casts its fragment component to this to inject ChargingSummaryFragment. */
public interface Loader {
  void load(ChargingSummaryFragment chargingSummaryFragment);
}
