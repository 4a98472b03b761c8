/*
 * Gives typed access to the twelve required views of the fragment_settings layout, resolved once
 * when the binding is created. Callers either inflate the layout through one of the two inflate
 * overloads, which then delegate to bind, or pass an already inflated tree straight to bind. bind
 * checks each id in a fixed order and throws on the first view that is absent, so the private
 * constructor only ever receives non-null references. The binding keeps no state beyond these
 * references and the root returned by getRoot.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for layout fragment_settings: the views its callers read, looked up by id.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The inflated layout's top view; getRoot exposes it with the ConstraintLayout type that bind
   * cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view class at this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View buttonBack;

  /**
   * Group is a ConstraintLayout helper: its visibility setting is applied to the views it
   * references, so one call on this field shows or hides all of them together.
   */
  @NonNull
  public final Group emailGroup;

  @NonNull
  public final Group hiddenGroup;

  /**
   * The two SwitchMaterial fields are separate views found by separate ids; each keeps its own
   * checked state.
   */
  @NonNull
  public final SwitchMaterial switchOption;

  @NonNull
  public final SwitchMaterial switchSendBilling;

  @NonNull
  public final TextView textClearData;

  @NonNull
  public final TextView textCopyToken;

  @NonNull
  public final TextView textDeleteAccount;

  @NonNull
  public final TextView textDistanceUnits;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textEnvironment;

  @NonNull
  public final TextView textMapStyle;

  /**
   * Only bind calls this, and only with twelve found views plus the root, in the same order as the
   * fields.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonBack, @NonNull Group emailGroup, @NonNull Group hiddenGroup, @NonNull SwitchMaterial switchOption, @NonNull SwitchMaterial switchSendBilling, @NonNull TextView textClearData, @NonNull TextView textCopyToken, @NonNull TextView textDeleteAccount, @NonNull TextView textDistanceUnits, @NonNull TextView textEmail, @NonNull TextView textEnvironment, @NonNull TextView textMapStyle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.emailGroup = emailGroup;
    this.hiddenGroup = hiddenGroup;
    this.switchOption = switchOption;
    this.switchSendBilling = switchSendBilling;
    this.textClearData = textClearData;
    this.textCopyToken = textCopyToken;
    this.textDeleteAccount = textDeleteAccount;
    this.textDistanceUnits = textDistanceUnits;
    this.textEmail = textEmail;
    this.textEnvironment = textEnvironment;
    this.textMapStyle = textMapStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's layout params come from the
    // inflater's defaults rather than from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the returned view is the layout root
    // itself and not the parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attaches only after inflation; a null parent here fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so on failure it holds exactly the id that returned null.
    int id;
    // The label gives all twelve checks one shared failure path instead of a throw after each
    // lookup.
    missingId: {
      id = ResourceIds.buttonBack;
      // Searches the views under rootView for this id; a null result means the layout has no such
      // view and triggers the break.
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = ResourceIds.emailGroup;
      Group emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      id = ResourceIds.hiddenGroup;
      Group hiddenGroup = ViewBindings.findChildViewById(rootView, id);
      if (hiddenGroup == null) {
        break missingId;
      }

      id = ResourceIds.switchOption;
      SwitchMaterial switchOption = ViewBindings.findChildViewById(rootView, id);
      if (switchOption == null) {
        break missingId;
      }

      id = ResourceIds.switchSendBilling;
      SwitchMaterial switchSendBilling = ViewBindings.findChildViewById(rootView, id);
      if (switchSendBilling == null) {
        break missingId;
      }

      id = ResourceIds.textClearData;
      TextView textClearData = ViewBindings.findChildViewById(rootView, id);
      if (textClearData == null) {
        break missingId;
      }

      id = ResourceIds.textCopyToken;
      TextView textCopyToken = ViewBindings.findChildViewById(rootView, id);
      if (textCopyToken == null) {
        break missingId;
      }

      id = ResourceIds.textDeleteAccount;
      TextView textDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteAccount == null) {
        break missingId;
      }

      id = ResourceIds.textDistanceUnits;
      TextView textDistanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (textDistanceUnits == null) {
        break missingId;
      }

      id = ResourceIds.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = ResourceIds.textEnvironment;
      TextView textEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (textEnvironment == null) {
        break missingId;
      }

      id = ResourceIds.textMapStyle;
      TextView textMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (textMapStyle == null) {
        break missingId;
      }

      // Casting the root assumes fragment_settings has a ConstraintLayout at the top; another root
      // type raises ClassCastException here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, buttonBack, emailGroup, hiddenGroup, switchOption, switchSendBilling, textClearData, textCopyToken, textDeleteAccount, textDistanceUnits, textEmail, textEnvironment, textMapStyle);
    }
    // Name lookup happens only on failure, so a successful bind does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    // With several views missing, only the first in field order appears, e.g. buttonBack before
    // textMapStyle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
