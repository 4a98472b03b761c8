/*
 * Binds the thirteen required views of the fragment_shop_success_order layout to typed final
 * fields under a ConstraintLayout root. The factories chain in one direction: inflate builds the
 * tree, bind resolves every id below the root in field order, and the private constructor stores
 * the results. bind stops at the first id with no matching view and throws with its resource name,
 * so a constructed binding always has every field set. getRoot returns the top view for the caller
 * to show or attach.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_shop_success_order: the views its callers read, looked up by id.
 */
public final class FragmentShopSuccessOrderBinding implements ViewBinding {
  /**
   * The layout's top view; private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * firstContainer, secondContainer and thirdContainer are separate ConstraintLayouts inside the
   * root, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstLabel;

  /**
   * A further ConstraintLayout distinct from firstContainer, with its own id and lookup.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final ImageView ivProductLogo;

  /**
   * primaryButton and secondaryButton are two GTUButton views with separate ids, checked one after
   * the other in bind.
   */
  @NonNull
  public final GTUButton primaryButton;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final GTUButton secondaryButton;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Private, with fourteen parameters in the same order bind passes them: the root, then the
   * thirteen views in field order.
   */
  private FragmentShopSuccessOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstContainer, @NonNull ImageView firstImage, @NonNull TextView firstLabel, @NonNull ConstraintLayout firstLayout, @NonNull TextView fourthLabel, @NonNull ImageView ivProductLogo, @NonNull GTUButton primaryButton, @NonNull ConstraintLayout secondContainer, @NonNull TextView secondLabel, @NonNull GTUButton secondaryButton, @NonNull ConstraintLayout thirdContainer, @NonNull ImageView thirdImage, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.firstImage = firstImage;
    this.firstLabel = firstLabel;
    this.firstLayout = firstLayout;
    this.fourthLabel = fourthLabel;
    this.ivProductLogo = ivProductLogo;
    this.primaryButton = primaryButton;
    this.secondContainer = secondContainer;
    this.secondLabel = secondLabel;
    this.secondaryButton = secondaryButton;
    this.thirdContainer = thirdContainer;
    this.thirdImage = thirdImage;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopSuccessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopSuccessOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the value handed to bind is the layout root itself, not
    // the parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_shop_success_order, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true; otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopSuccessOrderBinding bind(@NonNull View rootView) {
    // Declared before the block so the code after it can still read the id of the lookup that
    // failed.
    int id;
    // Thirteen checks share this one label; the first null result breaks out and later lookups are
    // skipped.
    missingId: {
      id = ResourceIds.firstContainer;
      // Searches the views below rootView for this id; assigning the generic result casts it, so a
      // view of another class throws ClassCastException here.
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ResourceIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.fourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ResourceIds.ivProductLogo;
      ImageView ivProductLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      GTUButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondContainer;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      GTUButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.thirdContainer;
      ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = ResourceIds.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ResourceIds.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Reached only with thirteen non-null views; the root must itself be a ConstraintLayout or
      // this cast throws.
      return new FragmentShopSuccessOrderBinding((ConstraintLayout) rootView, firstContainer, firstImage, firstLabel, firstLayout, fourthLabel, ivProductLogo, primaryButton, secondContainer, secondLabel, secondaryButton, thirdContainer, thirdImage, thirdLabel);
    }
    // At this point id is the value set just before the failed lookup, e.g. firstLabel's id if
    // that was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing both fourthLabel and thirdLabel reports only fourthLabel, since it is
    // checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
