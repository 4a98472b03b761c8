/*
 * Wraps an inflated fragment_become_a_partner_success view tree and exposes its root and its
 * single bound child, actionButton. Both inflate overloads end in bind, which looks the button up
 * under the root and either builds the binding or throws with the missing view's resource name. A
 * caller therefore gets a fully populated object or an exception, never a binding holding null.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_become_a_partner_success: the views its callers read, looked up by id.
 */
public final class FragmentBecomeAPartnerSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton actionButton;

  private FragmentBecomeAPartnerSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBecomeAPartnerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBecomeAPartnerSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root layout params
    // suited to parent; the view is then added by hand only when attachToParent is set.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_become_a_partner_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBecomeAPartnerSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns a failed lookup into a break, leaving id at the view that was not
    // found.
    missingId: {
      id = ResourceIds.actionButton;
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentBecomeAPartnerSuccessBinding((ConstraintLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
