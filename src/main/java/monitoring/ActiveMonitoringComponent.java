package monitoring;

import com.go.tou.presentation.profile.activemonitoring.ActiveMonitoringFragment;

/** ActiveMonitoringBaseFragment casts its fragment component to this to inject ActiveMonitoringFragment. */
public interface ActiveMonitoringComponent {
  void injectActiveMonitoringFragment(ActiveMonitoringFragment activeMonitoringFragment);
}
