/*
 * Gives typed access to twelve views of the fragment_my_impact layout: three GTUButtons, four
 * OblaNorItem views, a content container, an image, a progress bar and two text views. inflate
 * inflates that layout and calls bind, which finds each view by id under the root in a fixed
 * order. A missing id stops the walk and throws a NullPointerException naming it; otherwise a
 * single immutable binding is returned.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.presentation.profile.oblanor.customView.OblaNorItem;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_my_impact: the views its callers read, looked up by id.
 */
public final class FragmentOblaNorBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; it is the ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton btnBack;

  @NonNull
  public final GTUButton btnFavourites;

  @NonNull
  public final GTUButton btnShareImpact;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final OblaNorItem impactCo2Reduced;

  @NonNull
  public final OblaNorItem impactGasolineAvoided;

  @NonNull
  public final OblaNorItem impactSavedMoney;

  @NonNull
  public final OblaNorItem impactTreesSaved;

  @NonNull
  public final ImageView ivImpactLevel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAheadPercent;

  @NonNull
  public final TextView tvNoImpact;

  /**
   * Called only from bind after all twelve lookups, so each field is set once and never null.
   */
  private FragmentOblaNorBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnBack, @NonNull GTUButton btnFavourites, @NonNull GTUButton btnShareImpact, @NonNull ConstraintLayout contentLayout, @NonNull OblaNorItem impactCo2Reduced, @NonNull OblaNorItem impactGasolineAvoided, @NonNull OblaNorItem impactSavedMoney, @NonNull OblaNorItem impactTreesSaved, @NonNull ImageView ivImpactLevel, @NonNull ProgressBar progressBar, @NonNull TextView tvAheadPercent, @NonNull TextView tvNoImpact) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFavourites = btnFavourites;
    this.btnShareImpact = btnShareImpact;
    this.contentLayout = contentLayout;
    this.impactCo2Reduced = impactCo2Reduced;
    this.impactGasolineAvoided = impactGasolineAvoided;
    this.impactSavedMoney = impactSavedMoney;
    this.impactTreesSaved = impactTreesSaved;
    this.ivImpactLevel = ivImpactLevel;
    this.progressBar = progressBar;
    this.tvAheadPercent = tvAheadPercent;
    this.tvNoImpact = tvNoImpact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOblaNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, with its layout_ attributes not
    // applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOblaNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the add below is explicit and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_my_impact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOblaNorBinding bind(@NonNull View rootView) {
    // Last id tried; a break leaves it pointing at the first missing view.
    int id;
    // A null from any lookup breaks out here, bypassing the return and reaching the throw.
    missingId: {
      id = ResourceIds.btnBack;
      GTUButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btnFavourites;
      GTUButton btnFavourites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourites == null) {
        break missingId;
      }

      id = ResourceIds.btnShareImpact;
      GTUButton btnShareImpact = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImpact == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.impactCo2Reduced;
      // The four OblaNorItem lookups use separate ids, so each impact field refers to its own view
      // in the tree.
      OblaNorItem impactCo2Reduced = ViewBindings.findChildViewById(rootView, id);
      if (impactCo2Reduced == null) {
        break missingId;
      }

      id = ResourceIds.impactGasolineAvoided;
      OblaNorItem impactGasolineAvoided = ViewBindings.findChildViewById(rootView, id);
      if (impactGasolineAvoided == null) {
        break missingId;
      }

      id = ResourceIds.impactSavedMoney;
      OblaNorItem impactSavedMoney = ViewBindings.findChildViewById(rootView, id);
      if (impactSavedMoney == null) {
        break missingId;
      }

      id = ResourceIds.impactTreesSaved;
      OblaNorItem impactTreesSaved = ViewBindings.findChildViewById(rootView, id);
      if (impactTreesSaved == null) {
        break missingId;
      }

      id = ResourceIds.ivImpactLevel;
      ImageView ivImpactLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivImpactLevel == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tvAheadPercent;
      TextView tvAheadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAheadPercent == null) {
        break missingId;
      }

      id = ResourceIds.tvNoImpact;
      TextView tvNoImpact = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImpact == null) {
        break missingId;
      }

      // Only reached with all twelve views found; the root must be a ConstraintLayout or this cast
      // throws a ClassCastException.
      return new FragmentOblaNorBinding((ConstraintLayout) rootView, btnBack, btnFavourites, btnShareImpact, contentLayout, impactCo2Reduced, impactGasolineAvoided, impactSavedMoney, impactTreesSaved, ivImpactLevel, progressBar, tvAheadPercent, tvNoImpact);
    }
    // Example: with btnBack and btnFavourites present and btnShareImpact absent, the third lookup
    // breaks and the message carries the resource name of ResourceIds.btnShareImpact.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's @NonNull result is always a complete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
