/*
 * Binds the location-type filter: five rows, each paired with a switch. inflate builds the tree,
 * and bind looks up all ten views in row-then-switch order, building the binding only once every
 * one is found. Rows and switches are separate fields, so a caller can hide a whole row while
 * keeping its switch, or read a switch's state without going through its row.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for layout view_filter_location_type: the views its callers read, looked up by id.
 */
public final class ViewFilterLocationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A row and its switch are each looked up by id from the root, so the binding does not check
   * that the switch actually sits inside that row.
   */
  @NonNull
  public final ConstraintLayout destinationRow;

  @NonNull
  public final SwitchMaterial destinationSwitch;

  @NonNull
  public final ConstraintLayout dummyRow;

  @NonNull
  public final SwitchMaterial dummySwitch;

  @NonNull
  public final ConstraintLayout hubjectRow;

  @NonNull
  public final SwitchMaterial hubjectSwitch;

  @NonNull
  public final ConstraintLayout smartRow;

  @NonNull
  public final SwitchMaterial smartSwitch;

  @NonNull
  public final ConstraintLayout superchargerRow;

  @NonNull
  public final SwitchMaterial superchargerSwitch;

  private ViewFilterLocationTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout destinationRow, @NonNull SwitchMaterial destinationSwitch, @NonNull ConstraintLayout dummyRow, @NonNull SwitchMaterial dummySwitch, @NonNull ConstraintLayout hubjectRow, @NonNull SwitchMaterial hubjectSwitch, @NonNull ConstraintLayout smartRow, @NonNull SwitchMaterial smartSwitch, @NonNull ConstraintLayout superchargerRow, @NonNull SwitchMaterial superchargerSwitch) {
    this.rootView = rootView;
    this.destinationRow = destinationRow;
    this.destinationSwitch = destinationSwitch;
    this.dummyRow = dummyRow;
    this.dummySwitch = dummySwitch;
    this.hubjectRow = hubjectRow;
    this.hubjectSwitch = hubjectSwitch;
    this.smartRow = smartRow;
    this.smartSwitch = smartSwitch;
    this.superchargerRow = superchargerRow;
    this.superchargerSwitch = superchargerSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterLocationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, the same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterLocationTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because addView below does the
    // attaching. The returned root is therefore this layout's root, and the parent only lends its
    // layout params. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(com.go.tou.R.layout.view_filter_location_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterLocationTypeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can name the id that failed.
    int id;
    // Breaking out of this block skips the constructor and lands on the error. Each null check
    // below leads there, so the first missing view is the one reported, in the order destination,
    // dummy, hubject, smart, supercharger, with the row checked before its switch.
    missingId: {
      id = ResourceIds.destinationRow;
      ConstraintLayout destinationRow = ViewBindings.findChildViewById(rootView, id);
      if (destinationRow == null) {
        break missingId;
      }

      id = ResourceIds.destinationSwitch;
      SwitchMaterial destinationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (destinationSwitch == null) {
        break missingId;
      }

      id = ResourceIds.dummyRow;
      ConstraintLayout dummyRow = ViewBindings.findChildViewById(rootView, id);
      if (dummyRow == null) {
        break missingId;
      }

      id = ResourceIds.dummySwitch;
      SwitchMaterial dummySwitch = ViewBindings.findChildViewById(rootView, id);
      if (dummySwitch == null) {
        break missingId;
      }

      id = ResourceIds.hubjectRow;
      ConstraintLayout hubjectRow = ViewBindings.findChildViewById(rootView, id);
      if (hubjectRow == null) {
        break missingId;
      }

      id = ResourceIds.hubjectSwitch;
      SwitchMaterial hubjectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hubjectSwitch == null) {
        break missingId;
      }

      id = ResourceIds.smartRow;
      ConstraintLayout smartRow = ViewBindings.findChildViewById(rootView, id);
      if (smartRow == null) {
        break missingId;
      }

      id = ResourceIds.smartSwitch;
      SwitchMaterial smartSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartSwitch == null) {
        break missingId;
      }

      id = ResourceIds.superchargerRow;
      ConstraintLayout superchargerRow = ViewBindings.findChildViewById(rootView, id);
      if (superchargerRow == null) {
        break missingId;
      }

      id = ResourceIds.superchargerSwitch;
      SwitchMaterial superchargerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (superchargerSwitch == null) {
        break missingId;
      }

      // All ten views were found. The root must also be a ConstraintLayout, or the cast throws.
      return new ViewFilterLocationTypeBinding((ConstraintLayout) rootView, destinationRow, destinationSwitch, dummyRow, dummySwitch, hubjectRow, hubjectSwitch, smartRow, smartSwitch, superchargerRow, superchargerSwitch);
    }
    // The message uses the resource name of the failed id; for example, a missing smartSwitch puts
    // its full package:id/name into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
