/*
 * Binds fragment_login_name: inflate inflates the layout and passes its root to bind, which looks
 * up seven views under it in a fixed order and builds one immutable binding holding them. One
 * entry, includedBar, is an included layout, so bind wraps that subtree in its own
 * BlankLayoutBinding instead of storing the raw view. A missing id at any step stops the lookups
 * and raises an exception naming that id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for layout fragment_login_name: the views its callers read, looked up by id.
 */
public final class FragmentLoginNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding rather than a View; the included layout's own views are reached through
   * it.
   */
  @NonNull
  public final BlankLayoutBinding includedBar;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final GTUButton submitButton;

  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputEditText tietLastName;

  private FragmentLoginNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout firstInputLayout, @NonNull ImageView imageView, @NonNull BlankLayoutBinding includedBar, @NonNull TextInputLayout secondInputLayout, @NonNull GTUButton submitButton, @NonNull TextInputEditText tietFirstName, @NonNull TextInputEditText tietLastName) {
    this.rootView = rootView;
    this.firstInputLayout = firstInputLayout;
    this.imageView = imageView;
    this.includedBar = includedBar;
    this.secondInputLayout = secondInputLayout;
    this.submitButton = submitButton;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; the add is
    // done only when asked, which needs a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_login_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNameBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves id at that view's id and jumps past the return to the error at
    // the end.
    missingId: {
      id = ResourceIds.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.includedBar;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View includedBarView = ViewBindings.findChildViewById(rootView, id);
      if (includedBarView == null) {
        break missingId;
      }
      // Runs only after the include is found, so a missing include is reported by this method's
      // own error with includedBar's id.
      BlankLayoutBinding includedBar = BlankLayoutBinding.bind(includedBarView);

      id = ResourceIds.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.tietFirstName;
      TextInputEditText tietFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tietFirstName == null) {
        break missingId;
      }

      id = ResourceIds.tietLastName;
      TextInputEditText tietLastName = ViewBindings.findChildViewById(rootView, id);
      if (tietLastName == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the root must be a ConstraintLayout or the cast
      // throws a ClassCastException.
      return new FragmentLoginNameBinding((ConstraintLayout) rootView, firstInputLayout, imageView, includedBar, secondInputLayout, submitButton, tietFirstName, tietLastName);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
