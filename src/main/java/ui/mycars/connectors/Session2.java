package ui.mycars.connectors;

import com.go.tou.presentation.profile.mycars.connectors.CarConnectorsFragment;

/** BaseConnectorsFragment casts its fragment component to this to inject CarConnectorsFragment. */
public interface Session2 {
  void injectCarConnectorsFragment(CarConnectorsFragment carConnectorsFragment);
}
