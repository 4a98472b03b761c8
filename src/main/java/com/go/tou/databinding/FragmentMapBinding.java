/*
 * Binds fragment_map into ten typed view fields plus its ConstraintLayout root. inflate creates
 * the view tree and always ends in bind, which resolves ids one after another and returns a
 * binding only when all ten are present. The first absent id ends the walk with a
 * NullPointerException carrying its resource name. Two of the fields are themselves
 * ConstraintLayout containers inside the root, and all fields are final once built.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout fragment_map: the views its callers read, looked up by id.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, not a view found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton btnFilter;

  @NonNull
  public final GTUButton btnMyLocation;

  @NonNull
  public final ConstraintLayout clTopBarMap;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final View overlayBackground;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView rvMapCategories;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final LinearLayout llMainBottomSheet;

  /**
   * Private, so bind is the only way to obtain an instance and every field is assigned exactly
   * once.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnFilter, @NonNull GTUButton btnMyLocation, @NonNull ConstraintLayout clTopBarMap, @NonNull TextInputEditText editText, @NonNull ImageView ivClear, @NonNull View overlayBackground, @NonNull ProgressBar progressIndicator, @NonNull RecyclerView rvMapCategories, @NonNull ConstraintLayout searchBar, @NonNull LinearLayout llMainBottomSheet) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnMyLocation = btnMyLocation;
    this.clTopBarMap = clTopBarMap;
    this.editText = editText;
    this.ivClear = ivClear;
    this.overlayBackground = overlayBackground;
    this.progressIndicator = progressIndicator;
    this.rvMapCategories = rvMapCategories;
    this.searchBar = searchBar;
    this.llMainBottomSheet = llMainBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true the root is added afterwards by
    // addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; after a failed lookup it still holds that id for
    // the error message.
    int id;
    missingId: {
      id = ResourceIds.btnFilter;
      // Lookups run in this order and stop at the first miss, so only one missing view is reported
      // even if several are absent.
      GTUButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = ResourceIds.btnMyLocation;
      GTUButton btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = ResourceIds.clTopBarMap;
      ConstraintLayout clTopBarMap = ViewBindings.findChildViewById(rootView, id);
      if (clTopBarMap == null) {
        break missingId;
      }

      id = ResourceIds.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ResourceIds.overlayBackground;
      View overlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (overlayBackground == null) {
        break missingId;
      }

      id = ResourceIds.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ResourceIds.rvMapCategories;
      RecyclerView rvMapCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvMapCategories == null) {
        break missingId;
      }

      id = ResourceIds.searchBar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Unlike the others this id comes from com.go.tou.R.id, but it is recorded in id the same
      // way, so a miss is reported like any other.
      id = com.go.tou.R.id.llMainBottomSheet;
      LinearLayout llMainBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llMainBottomSheet == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws a ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentMapBinding((ConstraintLayout) rootView, btnFilter, btnMyLocation, clTopBarMap, editText, ivClear, overlayBackground, progressIndicator, rvMapCategories, searchBar, llMainBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnFilter, btnMyLocation and clTopBarMap are found but editText is not, the
    // message ends with the resource name for ResourceIds.editText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
