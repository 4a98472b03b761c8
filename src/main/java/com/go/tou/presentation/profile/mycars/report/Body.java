package com.go.tou.presentation.profile.mycars.report;

import com.go.tou.presentation.profile.mycars.report.CarReportFragment;

/** BaseReportFragment casts its fragment component to this to inject CarReportFragment. */
public interface Body {
  void injectCarReportFragment(CarReportFragment carReportFragment);
}
