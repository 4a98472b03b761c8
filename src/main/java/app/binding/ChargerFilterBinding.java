/*
 * Collects typed references to the eleven views of a charger filter screen, plus a nested binding
 * for its toolbar. bind walks the ids in a fixed order, stops at the first one that is absent and
 * throws an exception naming it. Otherwise it hands every reference to the private constructor.
 * The toolbar is first found as a plain View and only then passed to BlankLayoutBinding.bind. The
 * layout must be inflated by the caller, since only bind is offered.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.presentation.map.btlocation.customeview.ViewChargerInfoCard;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.resources.ResourceIds;

public final class ChargerFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox fastChargeBox;

  @NonNull
  public final MaterialCheckBox slowChargeBox;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final GTUButton applyButton;

  @NonNull
  public final GTUButton resetButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ViewChargerInfoCard chargerCard;

  /**
   * A nested binding built from the view with the filter_toolbar id, not the view itself.
   */
  @NonNull
  public final BlankLayoutBinding toolbar;

  private ChargerFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox fastChargeBox, @NonNull MaterialCheckBox slowChargeBox,
      @NonNull ConstraintLayout details, @NonNull GTUButton applyButton,
      @NonNull GTUButton resetButton, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
      @NonNull ViewChargerInfoCard chargerCard, @NonNull BlankLayoutBinding toolbar) {
    this.rootView = rootView;
    this.fastChargeBox = fastChargeBox;
    this.slowChargeBox = slowChargeBox;
    this.details = details;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.chargerCard = chargerCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargerFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.fast_charge_box;
      MaterialCheckBox fastChargeBox = ViewBindings.findChildViewById(rootView, id);
      if (fastChargeBox == null) {
        break missingId;
      }

      id = ResourceIds.slow_charge_box;
      MaterialCheckBox slowChargeBox = ViewBindings.findChildViewById(rootView, id);
      if (slowChargeBox == null) {
        break missingId;
      }

      // details is read from content_layout, the id that ActionPanelBinding2 and
      // SearchListBinding2 read into their content field.
      id = ResourceIds.content_layout;
      ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = ResourceIds.apply_button;
      GTUButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ResourceIds.reset_button;
      GTUButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // leftIcon is read from action_icon and rightIcon from right_icon. ActionPanelBinding2 maps
      // action_icon to its rightIcon, so the same id lands in different fields across these
      // bindings.
      id = ResourceIds.action_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.filter_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.filter_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // countText is the view with the secondary_text id.
      id = ResourceIds.secondary_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.charger_info_card;
      // findChildViewById is generic, so the cast to ViewChargerInfoCard happens at this
      // assignment. A view with this id but another class throws ClassCastException here rather
      // than taking the missing-id path.
      ViewChargerInfoCard chargerCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerCard == null) {
        break missingId;
      }

      id = ResourceIds.filter_toolbar;
      // The toolbar is looked up as a plain View so that, if it is absent, filter_toolbar's id is
      // reported before any nested binding is attempted.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists. Anything thrown inside this nested call comes
      // from that call, not from the missing-id path below.
      BlankLayoutBinding toolbarBinding = BlankLayoutBinding.bind(toolbar);

      // The root is cast last, so a root that is not a ConstraintLayout fails only after all
      // twelve lookups have succeeded.
      return new ChargerFilterBinding((ConstraintLayout) rootView, fastChargeBox, slowChargeBox,
          details, applyButton, resetButton, leftIcon, rightIcon, titleText, subtitleText,
          countText, chargerCard, toolbarBinding);
    }
    // id holds the id of the first failed lookup, which getResourceName turns into the name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
