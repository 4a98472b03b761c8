/*
 * Binds layout p, exposing errorText, the etPhoneNumberDeleteUser EditText, an ImageView and a
 * submit button under a ConstraintLayout root. Both inflate overloads converge on bind, which
 * fetches the four views in declaration order, builds the binding when all of them exist, and
 * otherwise throws NullPointerException naming the first missing id.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding for layout p: the views its callers read, looked up by id.
 */
public final class FragmentDeleteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * A plain EditText, not the Material TextInputEditText used in FragmentCarReportBinding, so only
   * EditText methods are reachable through this field.
   */
  @NonNull
  public final EditText etPhoneNumberDeleteUser;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GTUButton submitButton;

  private FragmentDeleteUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText, @NonNull EditText etPhoneNumberDeleteUser, @NonNull ImageView imageView, @NonNull GTUButton submitButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.etPhoneNumberDeleteUser = etPhoneNumberDeleteUser;
    this.imageView = imageView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The resource is named p; it is inflated unattached, with parent used only for layout params.
    View root = inflater.inflate(com.go.tou.R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteUserBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view just searched for.
    missingId: {
      id = ResourceIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.etPhoneNumberDeleteUser;
      EditText etPhoneNumberDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumberDeleteUser == null) {
        break missingId;
      }

      // Uses the same ResourceIds.imageView constant as FragmentChargingInstructionBinding, so
      // both layouts must define a view under that id for their binds to succeed.
      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentDeleteUserBinding((ConstraintLayout) rootView, errorText, etPhoneNumberDeleteUser, imageView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If errorText is present but etPhoneNumberDeleteUser is not, the message names
    // ResourceIds.etPhoneNumberDeleteUser, and imageView and submitButton are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
