package app.monitoring.diff;

import com.go.tou.presentation.monitoring.MonitoringFragment;

/** MonitoringBaseFragment casts its fragment component to this to inject MonitoringFragment. */
public interface Channel {
  void injectMonitoringFragment(MonitoringFragment monitoringFragment);
}
