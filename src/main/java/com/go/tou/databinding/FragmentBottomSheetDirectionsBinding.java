/*
 * Binds layout fragment_bottom_sheet_directions, exposing a GTUButton, three TextViews, a
 * RecyclerView and an ImageView alongside its ConstraintLayout root. Callers reach it through
 * inflate, which inflates the layout and delegates to bind, or call bind directly on a view tree
 * they already hold. bind fetches the six views in a fixed order and stops at the first absent
 * one, so a binding that is returned has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_bottom_sheet_directions: the views its callers read, looked up by id.
 */
public final class FragmentBottomSheetDirectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton actionButton;

  @NonNull
  public final TextView footerText;

  /**
   * Only the RecyclerView widget itself is bound; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private FragmentBottomSheetDirectionsBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton actionButton, @NonNull TextView footerText, @NonNull RecyclerView recyclerView, @NonNull ImageView rightImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDirectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed for layout params only; attaching is done separately below so both paths
    // share the same bind call.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_bottom_sheet_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDirectionsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup below breaks out of this block with id still holding the id just
    // searched for.
    missingId: {
      id = ResourceIds.actionButton;
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the error name the right view; if
      // actionButton is found but footerText is not, the break leaves id at ResourceIds.footerText
      // and the message names that resource.
      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a different root type
      // fails here with ClassCastException.
      return new FragmentBottomSheetDirectionsBinding((ConstraintLayout) rootView, actionButton, footerText, recyclerView, rightImage, subtitleText, titleText);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
