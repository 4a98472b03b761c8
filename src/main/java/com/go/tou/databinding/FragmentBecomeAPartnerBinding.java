/*
 * Wraps an inflated fragment_become_a_partner tree: an action button, a check box, an image, a
 * plain view under the main id, and an included bar bound as its own BlankLayoutBinding. inflate
 * builds the tree and passes it to bind. bind finds each child in order, binding the included bar
 * from its view, and throws for the first id it cannot find.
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
import app.binding.BlankLayoutBinding;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding for layout fragment_become_a_partner: the views its callers read, looked up by id.
 */
public final class FragmentBecomeAPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton actionButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding rather than a view. It is built inside bind from the child found under
   * includedBar, so its own lookups run as part of this bind.
   */
  @NonNull
  public final BlankLayoutBinding includedBar;

  /**
   * Kept as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View main;

  private FragmentBecomeAPartnerBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton actionButton, @NonNull MaterialCheckBox checkBox, @NonNull ImageView imageView, @NonNull BlankLayoutBinding includedBar, @NonNull View main) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.includedBar = includedBar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBecomeAPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBecomeAPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; the optional parent only shapes the root's layout params. Attachment is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_become_a_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBecomeAPartnerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the first child missing in this order. If
    // checkBox is absent, for example, only actionButton has been found and the error names
    // checkBox.
    missingId: {
      id = ResourceIds.actionButton;
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.includedBar;
      // Found as a plain view first, so the missing-id path here covers only the included root
      // itself.
      View includedBarView = ViewBindings.findChildViewById(rootView, id);
      if (includedBarView == null) {
        break missingId;
      }
      // Runs only once the included root exists. Any failure inside BlankLayoutBinding.bind comes
      // from that call, not from the missing-id message below.
      BlankLayoutBinding includedBar = BlankLayoutBinding.bind(includedBarView);

      id = ResourceIds.main;
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Reached only after all five children are resolved. The root cast fails with a
      // ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentBecomeAPartnerBinding((ConstraintLayout) rootView, actionButton, checkBox, imageView, includedBar, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
