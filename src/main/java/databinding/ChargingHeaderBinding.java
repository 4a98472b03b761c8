/*
 * Binds the charging header layout, charging_header. Eight views become typed fields: the charging
 * label, a custom progress bar, four time and status texts, the status container and a GTUButton.
 * inflate creates the view and hands it to bind, which looks up each view under the root in turn
 * and builds the binding only when all eight exist. Otherwise bind throws, naming the first view
 * it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.go.tou.uicomponents.GTUButton;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargingProgressBar;

/**
 * View binding for layout charging_header: the views its callers read, looked up by id.
 */
public final class ChargingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only getRoot exposes the root; the child views are public fields.
   */
  @NonNull
  public final TextView chargingLabel;

  @NonNull
  public final ViewChargingProgressBar progressBar;

  @NonNull
  public final TextView remindTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeRangeText;

  @NonNull
  public final TextView timerText;

  /**
   * statusContainer is itself a ConstraintLayout nested under the root, and it is looked up like
   * the other views.
   */
  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final GTUButton btnDefault;

  private ChargingHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chargingLabel, @NonNull ViewChargingProgressBar progressBar, @NonNull TextView remindTimeText, @NonNull TextView statusText, @NonNull TextView timeRangeText, @NonNull TextView timerText, @NonNull ConstraintLayout statusContainer, @NonNull GTUButton btnDefault) {
    this.rootView = rootView;
    this.chargingLabel = chargingLabel;
    this.progressBar = progressBar;
    this.remindTimeText = remindTimeText;
    this.statusText = statusText;
    this.timeRangeText = timeRangeText;
    this.timerText = timerText;
    this.statusContainer = statusContainer;
    this.btnDefault = btnDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent, while the view is added only in the next step.
    View root = inflater.inflate(com.go.tou.R.layout.charging_header, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, so null with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the one exit for every missing view: each check sets id and breaks on
    // null, and only the block's last line returns.
    missingId: {
      id = ResourceIds.chargingLabel;
      TextView chargingLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargingLabel == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      // findChildViewById is generic, so its result goes straight into the custom progress bar
      // type.
      ViewChargingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.remindTimeText;
      TextView remindTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeText == null) {
        break missingId;
      }

      id = ResourceIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.timeRangeText;
      TextView timeRangeText = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeText == null) {
        break missingId;
      }

      id = ResourceIds.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = ResourceIds.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // The button's id is read from the app's R class, and the other seven come from ResourceIds.
      id = com.go.tou.R.id.btnDefault;
      GTUButton btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new ChargingHeaderBinding((ConstraintLayout) rootView, chargingLabel, progressBar, remindTimeText, statusText, timeRangeText, timerText, statusContainer, btnDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the first missing view's resource name: a layout without
    // timerText fails at that lookup even though the four views before it were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
