/*
 * Wraps an inflated bottom_sheet_mc2_gs tree: a cancel button, a select button and a chargers
 * RecyclerView. inflate builds the tree and calls bind, which must find all three by id before
 * constructing the binding. The fields are final, so the binding keeps pointing at these views for
 * as long as it is held.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout bottom_sheet_mc2_gs: the views its callers read, looked up by id.
 */
public final class BottomSheetMc2GsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton cancelButton;

  @NonNull
  public final RecyclerView chargersRecycler;

  @NonNull
  public final GTUButton selectButton;

  private BottomSheetMc2GsBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton cancelButton, @NonNull RecyclerView chargersRecycler, @NonNull GTUButton selectButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.chargersRecycler = chargersRecycler;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMc2GsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMc2GsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added below only when asked. The single-argument
    // overload therefore never touches a parent.
    View root = inflater.inflate(com.go.tou.R.layout.bottom_sheet_mc2_gs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMc2GsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first id not found ends the block with id still set to it,
    // and that id is the only one reported even if later ones are also missing.
    missingId: {
      id = ResourceIds.cancelButton;
      // The result's type is inferred from the assignment. A view found under this id that is not
      // a GTUButton fails with a ClassCastException rather than being reported as missing.
      GTUButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.chargersRecycler;
      RecyclerView chargersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chargersRecycler == null) {
        break missingId;
      }

      id = ResourceIds.selectButton;
      GTUButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      return new BottomSheetMc2GsBinding((ConstraintLayout) rootView, cancelButton, chargersRecycler, selectButton);
    }
    // getResourceName gives the full name, in the form package:id/entry, for the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
