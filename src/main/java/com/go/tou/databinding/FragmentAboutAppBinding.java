/*
 * Wraps an inflated fragment_about_app tree: a back button, a statistics container, count and
 * label text views for chargers, countries and users, and a version text. inflate creates the tree
 * and passes it to bind. bind looks up all nine children in declaration order, stops at the first
 * one not found and throws, so a returned binding always has every field set.
 */
package com.go.tou.databinding;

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
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_about_app: the views its callers read, looked up by id.
 */
public final class FragmentAboutAppBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton btnBack;

  @NonNull
  public final ConstraintLayout statisticsContainer;

  @NonNull
  public final TextView tvChargersCount;

  @NonNull
  public final TextView tvChargersLabel;

  @NonNull
  public final TextView tvCountriesCount;

  @NonNull
  public final TextView tvCountriesLabel;

  @NonNull
  public final TextView tvUsersCount;

  @NonNull
  public final TextView tvUsersLabel;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private FragmentAboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnBack, @NonNull ConstraintLayout statisticsContainer, @NonNull TextView tvChargersCount, @NonNull TextView tvChargersLabel, @NonNull TextView tvCountriesCount, @NonNull TextView tvCountriesLabel, @NonNull TextView tvUsersCount, @NonNull TextView tvUsersLabel, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.statisticsContainer = statisticsContainer;
    this.tvChargersCount = tvChargersCount;
    this.tvChargersLabel = tvChargersLabel;
    this.tvCountriesCount = tvCountriesCount;
    this.tvCountriesLabel = tvCountriesLabel;
    this.tvUsersCount = tvUsersCount;
    this.tvUsersLabel = tvUsersLabel;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; the root is added to the parent manually when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    int id;
    // Block labelled for early exit. For example, if only tvUsersCount is absent, the lookups from
    // btnBack through tvCountriesLabel succeed and id is then set to tvUsersCount. The lookup
    // returns null, the break jumps past the return, and the exception reads Missing required view
    // with ID: followed by that id's full name ending in id/tvUsersCount.
    missingId: {
      id = ResourceIds.btnBack;
      // A view with this id that is not a GTUButton throws a ClassCastException at this assignment
      // instead of reaching the missing-id path.
      GTUButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // This container is itself looked up as a child of the root; its own contents are not bound
      // separately here.
      id = ResourceIds.statisticsContainer;
      ConstraintLayout statisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContainer == null) {
        break missingId;
      }

      id = ResourceIds.tvChargersCount;
      TextView tvChargersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChargersCount == null) {
        break missingId;
      }

      id = ResourceIds.tvChargersLabel;
      TextView tvChargersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChargersLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvCountriesCount;
      TextView tvCountriesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCountriesCount == null) {
        break missingId;
      }

      id = ResourceIds.tvCountriesLabel;
      TextView tvCountriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountriesLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvUsersCount;
      TextView tvUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersCount == null) {
        break missingId;
      }

      id = ResourceIds.tvUsersLabel;
      TextView tvUsersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root cast fails if the layout's top
      // view is not a ConstraintLayout.
      return new FragmentAboutAppBinding((ConstraintLayout) rootView, btnBack, statisticsContainer, tvChargersCount, tvChargersLabel, tvCountriesCount, tvCountriesLabel, tvUsersCount, tvUsersLabel, tvVersion);
    }
    // Runs only after a break, with id holding the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
