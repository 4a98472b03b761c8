/*
 * Binds fragment_map_filter, exposing sixteen views, among them custom filter views, switches and
 * ConstraintLayout rows, as final fields beside the root. Both inflate overloads inflate the
 * layout and pass its root to bind, which can also wrap a tree inflated elsewhere. bind looks each
 * id up in a fixed order, stops at the first one not found and throws a NullPointerException with
 * that id's resource name. Otherwise it passes all sixteen views to the private constructor, and
 * the result holds only references into that one tree.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.presentation.map.filter.ViewChargingSpeedSlider;
import com.go.tou.presentation.map.filter.ViewFilterLocationType;
import com.go.tou.presentation.profile.mycars.customview.ViewConnectorChipGroup;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for layout fragment_map_filter: the views its callers read, looked up by id.
 */
public final class FragmentMapFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton btnApply;

  /**
   * Shares its type with stations; the two are told apart only by their distinct ids in bind.
   */
  @NonNull
  public final ViewConnectorChipGroup carConnectorFilter;

  @NonNull
  public final ViewChargingSpeedSlider carPowerFilter;

  @NonNull
  public final ConstraintLayout clFastCharging;

  @NonNull
  public final ConstraintLayout clHideOnRepair;

  @NonNull
  public final ConstraintLayout clPayAtThePump;

  @NonNull
  public final ConstraintLayout clSelectConnector;

  @NonNull
  public final ConstraintLayout clSelectOperator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ViewFilterLocationType locationTypeFilter;

  @NonNull
  public final RecyclerView rvCars;

  @NonNull
  public final ViewConnectorChipGroup stations;

  @NonNull
  public final SwitchMaterial tbFastCharging;

  @NonNull
  public final SwitchMaterial tbHideOnRepair;

  @NonNull
  public final SwitchMaterial tbPayAtThePump;

  /**
   * Parameter order matches the lookup order in bind and the field order; bind is the only caller.
   */
  private FragmentMapFilterBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnApply, @NonNull ViewConnectorChipGroup carConnectorFilter, @NonNull ViewChargingSpeedSlider carPowerFilter, @NonNull ConstraintLayout clFastCharging, @NonNull ConstraintLayout clHideOnRepair, @NonNull ConstraintLayout clPayAtThePump, @NonNull ConstraintLayout clSelectConnector, @NonNull ConstraintLayout clSelectOperator, @NonNull ImageView ivClose, @NonNull ImageView ivReset, @NonNull ViewFilterLocationType locationTypeFilter, @NonNull RecyclerView rvCars, @NonNull ViewConnectorChipGroup stations, @NonNull SwitchMaterial tbFastCharging, @NonNull SwitchMaterial tbHideOnRepair, @NonNull SwitchMaterial tbPayAtThePump) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.carConnectorFilter = carConnectorFilter;
    this.carPowerFilter = carPowerFilter;
    this.clFastCharging = clFastCharging;
    this.clHideOnRepair = clHideOnRepair;
    this.clPayAtThePump = clPayAtThePump;
    this.clSelectConnector = clSelectConnector;
    this.clSelectOperator = clSelectOperator;
    this.ivClose = ivClose;
    this.ivReset = ivReset;
    this.locationTypeFilter = locationTypeFilter;
    this.rvCars = rvCars;
    this.stations = stations;
    this.tbFastCharging = tbFastCharging;
    this.tbHideOnRepair = tbHideOnRepair;
    this.tbPayAtThePump = tbPayAtThePump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, already typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have nothing to be resolved against, and
    // the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches on its own here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapFilterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so its value after the block shows how far bind got.
    int id;
    // Leaving this block with break skips the return inside it, so only a complete set of sixteen
    // views reaches the constructor.
    missingId: {
      id = ResourceIds.btnApply;
      GTUButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = ResourceIds.carConnectorFilter;
      // The type is inferred from the variable, so a view with this id but of a different class
      // throws a ClassCastException instead of being treated as missing.
      ViewConnectorChipGroup carConnectorFilter = ViewBindings.findChildViewById(rootView, id);
      if (carConnectorFilter == null) {
        break missingId;
      }

      id = ResourceIds.carPowerFilter;
      ViewChargingSpeedSlider carPowerFilter = ViewBindings.findChildViewById(rootView, id);
      if (carPowerFilter == null) {
        break missingId;
      }

      id = ResourceIds.clFastCharging;
      ConstraintLayout clFastCharging = ViewBindings.findChildViewById(rootView, id);
      if (clFastCharging == null) {
        break missingId;
      }

      id = ResourceIds.clHideOnRepair;
      ConstraintLayout clHideOnRepair = ViewBindings.findChildViewById(rootView, id);
      if (clHideOnRepair == null) {
        break missingId;
      }

      id = ResourceIds.clPayAtThePump;
      ConstraintLayout clPayAtThePump = ViewBindings.findChildViewById(rootView, id);
      if (clPayAtThePump == null) {
        break missingId;
      }

      id = ResourceIds.clSelectConnector;
      ConstraintLayout clSelectConnector = ViewBindings.findChildViewById(rootView, id);
      if (clSelectConnector == null) {
        break missingId;
      }

      id = ResourceIds.clSelectOperator;
      ConstraintLayout clSelectOperator = ViewBindings.findChildViewById(rootView, id);
      if (clSelectOperator == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = ResourceIds.locationTypeFilter;
      ViewFilterLocationType locationTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (locationTypeFilter == null) {
        break missingId;
      }

      id = ResourceIds.rvCars;
      RecyclerView rvCars = ViewBindings.findChildViewById(rootView, id);
      if (rvCars == null) {
        break missingId;
      }

      id = ResourceIds.stations;
      // Same type as carConnectorFilter but a separate id; swapping the two ids would still
      // compile and bind without any error, so the id decides which field gets which view.
      ViewConnectorChipGroup stations = ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      id = ResourceIds.tbFastCharging;
      SwitchMaterial tbFastCharging = ViewBindings.findChildViewById(rootView, id);
      if (tbFastCharging == null) {
        break missingId;
      }

      id = ResourceIds.tbHideOnRepair;
      SwitchMaterial tbHideOnRepair = ViewBindings.findChildViewById(rootView, id);
      if (tbHideOnRepair == null) {
        break missingId;
      }

      id = ResourceIds.tbPayAtThePump;
      SwitchMaterial tbPayAtThePump = ViewBindings.findChildViewById(rootView, id);
      if (tbPayAtThePump == null) {
        break missingId;
      }

      // The cast demands that the passed root be a ConstraintLayout, or a ClassCastException is
      // thrown after all lookups succeeded.
      return new FragmentMapFilterBinding((ConstraintLayout) rootView, btnApply, carConnectorFilter, carPowerFilter, clFastCharging, clHideOnRepair, clPayAtThePump, clSelectConnector, clSelectOperator, ivClose, ivReset, locationTypeFilter, rvCars, stations, tbFastCharging, tbHideOnRepair, tbPayAtThePump);
    }
    // Example: if every lookup through clPayAtThePump succeeds and clSelectConnector is null, id
    // still equals ResourceIds.clSelectConnector, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
