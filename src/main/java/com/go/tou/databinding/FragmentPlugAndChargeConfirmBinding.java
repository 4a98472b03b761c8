/*
 * Builds the binding for fragment_plug_and_charge_confirm, holding eight views found by id plus a
 * nested BlankLayoutBinding for the included toolbar. inflate turns the layout into a view tree
 * and hands it to bind. bind checks each id in a fixed order, stops at the first absent one and
 * reports it through an exception. The root is cast to ConstraintLayout, kept privately and
 * reached through getRoot.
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
import app.binding.BlankLayoutBinding;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargerInfoCard;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding for layout fragment_plug_and_charge_confirm: the views its callers read, looked up by id.
 */
public final class FragmentPlugAndChargeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton applyButton;

  @NonNull
  public final ViewChargerInfoCard chargerCard;

  @NonNull
  public final MaterialCheckBox fastChargeBox;

  @NonNull
  public final ImageView ivCarIll;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final GTUButton resetButton;

  @NonNull
  public final MaterialCheckBox slowChargeBox;

  @NonNull
  public final TextView titleText;

  /**
   * Holds a binding of the included layout rather than the raw view found under the toolbar id, so
   * callers go through that binding to reach the toolbar's contents.
   */
  @NonNull
  public final BlankLayoutBinding toolbar;

  private FragmentPlugAndChargeConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton applyButton, @NonNull ViewChargerInfoCard chargerCard, @NonNull MaterialCheckBox fastChargeBox, @NonNull ImageView ivCarIll, @NonNull ImageView leftIcon, @NonNull GTUButton resetButton, @NonNull MaterialCheckBox slowChargeBox, @NonNull TextView titleText, @NonNull BlankLayoutBinding toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.chargerCard = chargerCard;
    this.fastChargeBox = fastChargeBox;
    this.ivCarIll = ivCarIll;
    this.leftIcon = leftIcon;
    this.resetButton = resetButton;
    this.slowChargeBox = slowChargeBox;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; every call returns the same root
   * stored at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlugAndChargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the root element are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlugAndChargeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, not by the inflater. A true flag with a null
    // parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_plug_and_charge_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlugAndChargeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only if all previous ones succeeded, in the order applyButton, chargerCard,
    // fastChargeBox and so on through toolbar. If chargerCard is missing, id holds chargerCard's
    // id at the break and the later seven are never searched.
    missingId: {
      id = ResourceIds.applyButton;
      GTUButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ResourceIds.chargerCard;
      // The generic lookup's result is cast to the declared type on assignment. A view with this
      // id but of another class therefore throws ClassCastException rather than reaching the null
      // check.
      ViewChargerInfoCard chargerCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerCard == null) {
        break missingId;
      }

      id = ResourceIds.fastChargeBox;
      MaterialCheckBox fastChargeBox = ViewBindings.findChildViewById(rootView, id);
      if (fastChargeBox == null) {
        break missingId;
      }

      id = ResourceIds.ivCarIll;
      ImageView ivCarIll = ViewBindings.findChildViewById(rootView, id);
      if (ivCarIll == null) {
        break missingId;
      }

      id = ResourceIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.resetButton;
      GTUButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = ResourceIds.slowChargeBox;
      MaterialCheckBox slowChargeBox = ViewBindings.findChildViewById(rootView, id);
      if (slowChargeBox == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only once toolbarView is known to be present. Whatever the wrapped binding requires
      // of the included layout's children is decided inside BlankLayoutBinding.bind.
      BlankLayoutBinding toolbar = BlankLayoutBinding.bind(toolbarView);

      return new FragmentPlugAndChargeConfirmBinding((ConstraintLayout) rootView, applyButton, chargerCard, fastChargeBox, ivCarIll, leftIcon, resetButton, slowChargeBox, titleText, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
