/*
 * Binds the policy layout: two switches, two buttons, a text view and a nested ConstraintLayout,
 * all under a ConstraintLayout root. Both inflate overloads delegate to bind. bind resolves the
 * six ids in order and constructs the instance only when every one is present; otherwise it throws
 * naming the first missing id.
 */
package app.binding;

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
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for layout fragment_policy: the views its callers read, looked up by id.
 */
public final class PolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial ageAllowSwitch;

  @NonNull
  public final GTUButton backButton;

  /**
   * Typed as GTUButton; the view with the continueLayout id must be that type for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final GTUButton continueLayout;

  @NonNull
  public final TextView policyTextView;

  /**
   * switcher and ageAllowSwitch are separate SwitchMaterial views looked up by distinct ids.
   */
  @NonNull
  public final SwitchMaterial switcher;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout switcherLayout;

  private PolicyBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchMaterial ageAllowSwitch, @NonNull GTUButton backButton, @NonNull GTUButton continueLayout, @NonNull TextView policyTextView, @NonNull SwitchMaterial switcher, @NonNull ConstraintLayout switcherLayout) {
    this.rootView = rootView;
    this.ageAllowSwitch = ageAllowSwitch;
    this.backButton = backButton;
    this.continueLayout = continueLayout;
    this.policyTextView = policyTextView;
    this.switcher = switcher;
    this.switcherLayout = switcherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own root; attaching, if
    // requested, is done below and needs a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw below, with id set to the failing
    // lookup's id.
    missingId: {
      id = ResourceIds.ageAllowSwitch;
      SwitchMaterial ageAllowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ageAllowSwitch == null) {
        break missingId;
      }

      id = ResourceIds.backButton;
      GTUButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.continueLayout;
      GTUButton continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = ResourceIds.policyTextView;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      // Example: when switcher is absent, the four lookups before it succeed and the error names
      // switcher; switcherLayout is not checked.
      id = ResourceIds.switcher;
      SwitchMaterial switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = ResourceIds.switcherLayout;
      ConstraintLayout switcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (switcherLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PolicyBinding((ConstraintLayout) rootView, ageAllowSwitch, backButton, continueLayout, policyTextView, switcher, switcherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
