/*
 * Gathers the five required children of layout fragment_edit_user_car, two GTUButtons among them,
 * into one immutable object. inflate builds the tree and passes its root to bind, and bind looks
 * the ids up in a fixed order and returns an instance only when none is missing. The view with id
 * loadingLayout is kept as a nested BlankLayoutBinding, not as a View.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.BlankLayoutBinding;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_edit_user_car: the views its callers read, looked up by id.
 */
public final class FragmentEditUserCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton backButton;

  @NonNull
  public final RecyclerView carsRecyclerView;

  @NonNull
  public final EditText etCarSearch;

  /**
   * Nested binding over the view with id loadingLayout; bind creates it right after that view is
   * found.
   */
  @NonNull
  public final BlankLayoutBinding loadingLayout;

  @NonNull
  public final GTUButton reportButton;

  private FragmentEditUserCarBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton backButton, @NonNull RecyclerView carsRecyclerView, @NonNull EditText etCarSearch, @NonNull BlankLayoutBinding loadingLayout, @NonNull GTUButton reportButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.carsRecyclerView = carsRecyclerView;
    this.etCarSearch = etCarSearch;
    this.loadingLayout = loadingLayout;
    this.reportButton = reportButton;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent never reaches LayoutInflater, so its return value is always the inflated
    // root; attaching is done afterwards and needs parent to be non-null when the flag is true.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_edit_user_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserCarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id it was looking for; e.g. if etCarSearch is missing, loadingLayout and reportButton
    // are never looked up.
    missingId: {
      id = ResourceIds.backButton;
      GTUButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.carsRecyclerView;
      RecyclerView carsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carsRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.etCarSearch;
      EditText etCarSearch = ViewBindings.findChildViewById(rootView, id);
      if (etCarSearch == null) {
        break missingId;
      }

      id = ResourceIds.loadingLayout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      // Built before reportButton is checked, so a missing reportButton still throws after this
      // nested bind has run.
      BlankLayoutBinding loadingLayout = BlankLayoutBinding.bind(loadingLayoutView);

      id = ResourceIds.reportButton;
      GTUButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      return new FragmentEditUserCarBinding((ConstraintLayout) rootView, backButton, carsRecyclerView, etCarSearch, loadingLayout, reportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
