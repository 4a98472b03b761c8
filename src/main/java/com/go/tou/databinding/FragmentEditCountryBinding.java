/*
 * Gathers the required children of layout fragment_edit_country into one immutable object. Both
 * inflate overloads create the tree and hand its root to bind, which callers may also use on a
 * tree they already hold. bind succeeds only when all four ids are found, and the first absent one
 * ends it with a NullPointerException naming that id.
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
import app.binding.BlankLayoutBinding;
import app.resources.ResourceIds;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout fragment_edit_country: the views its callers read, looked up by id.
 */
public final class FragmentEditCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextInputEditText tietCountrySearch;

  /**
   * A nested binding built from the view with id toolbar rather than that view itself.
   */
  @NonNull
  public final BlankLayoutBinding toolbar;

  private FragmentEditCountryBinding(@NonNull ConstraintLayout rootView, @NonNull View icon, @NonNull RecyclerView list, @NonNull TextInputEditText tietCountrySearch, @NonNull BlankLayoutBinding toolbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
    this.tietCountrySearch = tietCountrySearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached even when attachToParent is true, because LayoutInflater would then return
    // parent, not the new root that bind needs; the parent still lends its layout params, and
    // addView below attaches by hand, so a non-null parent is required in that case.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_edit_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so after a break it names the view that was absent: with icon and
    // list found but tietCountrySearch missing, id ends as ResourceIds.tietCountrySearch.
    missingId: {
      id = ResourceIds.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.tietCountrySearch;
      TextInputEditText tietCountrySearch = ViewBindings.findChildViewById(rootView, id);
      if (tietCountrySearch == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      BlankLayoutBinding toolbar = BlankLayoutBinding.bind(toolbarView);

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentEditCountryBinding((ConstraintLayout) rootView, icon, list, tietCountrySearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
