package reportinjector;

import com.go.tou.presentation.location.report.ReportProblemFragment;

/** HiltReportFragment casts its fragment component to this to inject ReportProblemFragment. */
public interface ReportProblemFragment_GeneratedInjector {
  void injectReportProblemFragment(ReportProblemFragment reportProblemFragment);
}
