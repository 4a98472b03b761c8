/*
 * Binds the charging progress bar layout, charging_progress_bar. It exposes two
 * LinearProgressIndicator fields, the charge progress and the down-time progress, found by id
 * under a ConstraintLayout root. Callers get an instance from inflate, which inflates the view and
 * attaches it if asked before calling bind, or by calling bind on an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for layout charging_progress_bar: the views its callers read, looked up by id.
 */
public final class ChargingProgressBarBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator chargeProgress;

  @NonNull
  public final LinearProgressIndicator downTimeProgress;

  private ChargingProgressBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearProgressIndicator chargeProgress, @NonNull LinearProgressIndicator downTimeProgress) {
    this.rootView = rootView;
    this.chargeProgress = chargeProgress;
    this.downTimeProgress = downTimeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the view is attached in
    // the next step when asked.
    View root = inflater.inflate(com.go.tou.R.layout.charging_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // chargeProgress is looked up first, so when both views are absent the error names it.
    missingId: {
      id = ResourceIds.chargeProgress;
      LinearProgressIndicator chargeProgress = ViewBindings.findChildViewById(rootView, id);
      if (chargeProgress == null) {
        break missingId;
      }

      id = ResourceIds.downTimeProgress;
      LinearProgressIndicator downTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (downTimeProgress == null) {
        break missingId;
      }

      // Both indicators were found before this point, so the constructor never receives a null.
      return new ChargingProgressBarBinding((ConstraintLayout) rootView, chargeProgress, downTimeProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
