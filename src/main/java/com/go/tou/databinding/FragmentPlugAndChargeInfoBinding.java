/*
 * Produces the binding for fragment_plug_and_charge_info, exposing two GTUButtons, a
 * SwitchMaterial and an inner ConstraintLayout found by id. Either inflate overload builds the
 * view tree and passes it to bind. bind resolves each view in a fixed order and throws for the
 * first one that is missing.
 */
package com.go.tou.databinding;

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
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for layout fragment_plug_and_charge_info: the views its callers read, looked up by id.
 */
public final class FragmentPlugAndChargeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton backButton;

  @NonNull
  public final GTUButton openPlugAndChargeButton;

  @NonNull
  public final SwitchMaterial plugAndChargeSwitch;

  /**
   * A nested ConstraintLayout found by id. It is separate from the root, which is also a
   * ConstraintLayout but is held privately in rootView.
   */
  @NonNull
  public final ConstraintLayout toggleContainer;

  private FragmentPlugAndChargeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton backButton, @NonNull GTUButton openPlugAndChargeButton, @NonNull SwitchMaterial plugAndChargeSwitch, @NonNull ConstraintLayout toggleContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.openPlugAndChargeButton = openPlugAndChargeButton;
    this.plugAndChargeSwitch = plugAndChargeSwitch;
    this.toggleContainer = toggleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlugAndChargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlugAndChargeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. Attaching through the
    // inflater would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_plug_and_charge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlugAndChargeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null. If plugAndChargeSwitch is absent, backButton and
    // openPlugAndChargeButton have already been found, toggleContainer is never looked up, and the
    // exception names plugAndChargeSwitch.
    missingId: {
      id = ResourceIds.backButton;
      GTUButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.openPlugAndChargeButton;
      GTUButton openPlugAndChargeButton = ViewBindings.findChildViewById(rootView, id);
      if (openPlugAndChargeButton == null) {
        break missingId;
      }

      id = ResourceIds.plugAndChargeSwitch;
      SwitchMaterial plugAndChargeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (plugAndChargeSwitch == null) {
        break missingId;
      }

      id = ResourceIds.toggleContainer;
      ConstraintLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all four lookups succeeded.
      return new FragmentPlugAndChargeInfoBinding((ConstraintLayout) rootView, backButton, openPlugAndChargeButton, plugAndChargeSwitch, toggleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
