/*
 * Gives typed access to five child views of wallet_card_layout: an ImageView, two TextView fields,
 * a nested ConstraintLayout and a constraint Group. inflate builds the tree and hands its root to
 * bind, which finds each view by id and only then calls the private constructor.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout wallet_card_layout: the views its callers read, looked up by id.
 */
public final class FragmentWalletCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnitIcon;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * A ConstraintLayout Group is a helper that references other views by id, so changing its
   * visibility affects all of them; the binding itself only stores it.
   */
  @NonNull
  public final Group groupContent;

  private FragmentWalletCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUnitIcon, @NonNull ConstraintLayout layoutContainer, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull Group groupContent) {
    this.rootView = rootView;
    this.ivUnitIcon = ivUnitIcon;
    this.layoutContainer = layoutContainer;
    this.titleText = titleText;
    this.valueText = valueText;
    this.groupContent = groupContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates the layout named wallet_card_layout; attaching is deferred to addView below so
    // inflate returns this layout's root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.go.tou.R.layout.wallet_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name whichever view was missing.
    int id;
    missingId: {
      id = ResourceIds.ivUnitIcon;
      ImageView ivUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitIcon == null) {
        break missingId;
      }

      id = ResourceIds.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Example: if the first four views exist but groupContent does not, id stays
      // ResourceIds.groupContent and the exception names it.
      id = ResourceIds.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException for a
      // root of another type.
      return new FragmentWalletCardBinding((ConstraintLayout) rootView, ivUnitIcon, layoutContainer, titleText, valueText, groupContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
