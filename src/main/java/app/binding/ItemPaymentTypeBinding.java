/*
 * Gives typed access to a payment-type row's two text views and its image, found by id beneath a
 * ConstraintLayout root. Inflation always goes through bind. bind either returns an instance with
 * all three fields set or throws naming the first absent id. An instance holds only these view
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout item_payment_type: the views its callers read, looked up by id.
 */
public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private ItemPaymentTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailText, @NonNull ImageView imageView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.imageView = imageView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach, so the returned root is
    // always the layout's own root.
    View root = inflater.inflate(com.go.tou.R.layout.item_payment_type, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit; id keeps the value of the failing
    // lookup.
    missingId: {
      id = ResourceIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Example: if imageView is missing, detailText is already found, this lookup returns null,
      // and the message names imageView's resource; nameText is never looked up.
      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemPaymentTypeBinding((ConstraintLayout) rootView, detailText, imageView, nameText);
    }
    // Reached only through a break above, so a NullPointerException here means the tree lacks a
    // required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
