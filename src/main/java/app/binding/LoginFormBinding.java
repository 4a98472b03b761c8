/*
 * Binds a form layout with two buttons, an icon, title and subtitle texts, a text input with its
 * wrapper, a footer and an included sub-layout. There is no inflate method, so callers pass in a
 * view that already exists. bind resolves every child in a fixed order. The included view is bound
 * through BlankLayoutBinding.bind and stored as that binding object. The first child that cannot
 * be found ends the process with an exception naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GTUButton primaryButton;

  @NonNull
  public final GTUButton secondaryButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the nested binding object instead of the raw included view, so its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final BlankLayoutBinding includedLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  private LoginFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GTUButton primaryButton,
      @NonNull GTUButton secondaryButton, @NonNull ImageView iconImage,
      @NonNull BlankLayoutBinding includedLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputLayout, @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.includedLayout = includedLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // contentLayout is the root itself, cast before any lookup, so a root of the wrong type
      // throws ClassCastException before any missing-view check. It is the same object that
      // getRoot() returns.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.primaryButton;
      GTUButton primaryButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      GTUButton secondaryButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.loginIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The included layout is first found as a plain View so that its presence can be checked
      // before it is bound.
      id = ResourceIds.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Whatever BlankLayoutBinding.bind throws passes through uncaught, so a fault inside the
      // included layout does not appear as this method's missing-view message.
      BlankLayoutBinding binding_includedLayout = BlankLayoutBinding.bind(includedLayout);

      id = ResourceIds.loginTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.loginSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are each looked up from the root separately. Both
      // must exist, and this code does not check that one sits inside the other.
      id = ResourceIds.inputEditText;
      TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Argument order matters: several parameters share a type (two GTUButtons, two TextViews,
      // two ConstraintLayouts), so a swapped pair would still compile and would put views in the
      // wrong fields.
      return new LoginFormBinding((ConstraintLayout) rootView, contentLayout, primaryButton, secondaryButton, iconImage, binding_includedLayout, titleText, subtitleText, inputEditText, inputLayout, footerLayout);
    }
    // Only the first absent view is named. For example, if secondaryButton and footerLayout are
    // both missing, the message names only secondaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
