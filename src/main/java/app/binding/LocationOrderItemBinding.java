/*
 * Binds the location-order row, whose only required child is a single text view under a
 * ConstraintLayout root; inflate creates the tree, and bind checks for that view and either
 * returns an instance or throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout location_order_item: the views its callers read, looked up by id.
 */
public final class LocationOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * Called only by bind, once nameText has been found.
   */
  private LocationOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent, if given, supplies layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(com.go.tou.R.layout.location_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationOrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new LocationOrderItemBinding((ConstraintLayout) rootView, nameText);
    }
    // Reached only when the nameText lookup returned null, so id here is always that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
