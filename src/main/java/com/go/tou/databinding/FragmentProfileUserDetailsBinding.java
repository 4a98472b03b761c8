/*
 * Wraps the fragment_profile_user_details tree, resolving six TextInputEditText fields, an
 * ImageView, a NestedScrollView and an inner ConstraintLayout into public final fields. inflate
 * creates the tree and hands its root to bind. bind looks the nine ids up in field order and then
 * either constructs the binding or throws with the first id that is absent.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout fragment_profile_user_details: the views its callers read, looked up by id.
 */
public final class FragmentProfileUserDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  /**
   * Inner ConstraintLayout, not the root; the root is held separately in rootView and returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final NestedScrollView svMainContainer;

  @NonNull
  public final TextInputEditText zipInput;

  /**
   * Only bind calls this, and only with nine non-null views, so none of the public fields is ever
   * null.
   */
  private FragmentProfileUserDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText addressInput, @NonNull TextInputEditText cityInput, @NonNull ConstraintLayout clMain, @NonNull TextInputEditText emailInput, @NonNull ImageView image, @NonNull TextInputEditText nameInput, @NonNull TextInputEditText phoneInput, @NonNull NestedScrollView svMainContainer, @NonNull TextInputEditText zipInput) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.clMain = clMain;
    this.emailInput = emailInput;
    this.image = image;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.svMainContainer = svMainContainer;
    this.zipInput = zipInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. Asking the inflater to attach
    // would return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_profile_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUserDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If emailInput is missing, addressInput, cityInput and clMain were already found, id holds
    // emailInput's id at the break, and image through zipInput are never searched.
    missingId: {
      id = ResourceIds.addressInput;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = ResourceIds.cityInput;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = ResourceIds.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      // Each result is cast to the variable's type on assignment. A view with this id but of
      // another class therefore throws ClassCastException instead of reaching the null check.
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds.svMainContainer;
      NestedScrollView svMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (svMainContainer == null) {
        break missingId;
      }

      id = ResourceIds.zipInput;
      TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root itself must be a ConstraintLayout for this cast to
      // pass.
      return new FragmentProfileUserDetailsBinding((ConstraintLayout) rootView, addressInput, cityInput, clMain, emailInput, image, nameInput, phoneInput, svMainContainer, zipInput);
    }
    // Reached only by a break; the message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
