/*
 * Inflates or wraps the fragment_plug_and_charge_activated view tree and resolves two required
 * children, a GTUButton and an ImageView, into final fields. Both inflate overloads end in bind.
 * bind looks each id up in turn and then either builds the binding around the ConstraintLayout
 * root or throws, naming the first id it could not find.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_plug_and_charge_activated: the views its callers read, looked up by id.
 */
public final class FragmentPlugAndChargeActivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton confirmButton;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private FragmentPlugAndChargeActivatedBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton confirmButton, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlugAndChargeActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlugAndChargeActivatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply parent's layout parameters
    // without adding the view. Adding happens on the next lines, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_plug_and_charge_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlugAndChargeActivatedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. With confirmButton present and rightIcon absent, the message names rightIcon.
    missingId: {
      id = ResourceIds.confirmButton;
      GTUButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new FragmentPlugAndChargeActivatedBinding((ConstraintLayout) rootView, confirmButton, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
