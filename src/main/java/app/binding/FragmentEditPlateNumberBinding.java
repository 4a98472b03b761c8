/*
 * Holds the three views of the fragment_edit_plate_number layout, two buttons and a
 * TextInputEditText, with its ConstraintLayout root. bind looks them up in field order and throws
 * a NullPointerException naming the first missing id. inflate builds the tree and hands its root
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout fragment_edit_plate_number: the views its callers read, looked up by id.
 */
public final class FragmentEditPlateNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton closeButton;

  @NonNull
  public final GTUButton confirmButton;

  @NonNull
  public final TextInputEditText plateNumberInput;

  /**
   * Private, and reached only from bind once all three views are found.
   */
  private FragmentEditPlateNumberBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton closeButton, @NonNull GTUButton confirmButton, @NonNull TextInputEditText plateNumberInput) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.plateNumberInput = plateNumberInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPlateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPlateNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attaching, if
    // asked for, happens next.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_edit_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPlateNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.closeButton;
      GTUButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.confirmButton;
      GTUButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.plateNumberInput;
      // Must be a TextInputEditText; a plain EditText under this id throws ClassCastException
      // rather than the missing-id error.
      TextInputEditText plateNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberInput == null) {
        break missingId;
      }

      // Reached only if all three checks pass; the root cast throws ClassCastException for any
      // other root class.
      return new FragmentEditPlateNumberBinding((ConstraintLayout) rootView, closeButton, confirmButton, plateNumberInput);
    }
    // Built from the id left by the failed lookup, for example ending in id/plateNumberInput when
    // only the input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
