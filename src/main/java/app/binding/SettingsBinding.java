/*
 * Binds a settings screen: three LinearLayout containers, a content area, an icon, two material
 * switches, two text inputs with their wrappers, and six text views. bind is the only way to build
 * an instance. It resolves seventeen children in a fixed order and stops at the first one absent,
 * throwing an exception that names it. The resulting fields are final and never change; switch
 * states and input text are neither read nor set here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The two switches share a type and differ only by id, so the id constants alone decide which
   * field gets which view.
   */
  @NonNull
  public final SwitchMaterial notifySwitch;

  @NonNull
  public final SwitchMaterial vibrateSwitch;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout topLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull SwitchMaterial notifySwitch, @NonNull SwitchMaterial vibrateSwitch,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView hintText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.notifySwitch = notifySwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.nameInputLayout = nameInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides the report. For example, if nameInput and footerText are both absent,
    // the break comes at nameInput and footerText is never checked.
    missingId: {
      id = ResourceIds.settingsTopLayout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The same constant names the content area in MainScreenBinding and OnboardingBinding. Only
      // this root is searched, so there is no clash.
      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The shared iconImage constant fills iconImage here, unlike MainScreenBinding, where it
      // fills imageOne.
      id = ResourceIds.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.settingsLeftLayout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ResourceIds.settingsRightLayout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ResourceIds.notifySwitch;
      // The cast requires the material SwitchMaterial class; a plain Switch with this id throws
      // ClassCastException.
      SwitchMaterial notifySwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = ResourceIds.vibrateSwitch;
      SwitchMaterial vibrateSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      // Both edit texts are found before both wrappers, and each is searched from the root
      // separately. Nothing here checks that an edit text sits inside its matching
      // TextInputLayout.
      id = ResourceIds.nameInput;
      TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.nameInputLayout;
      TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.emailInputLayout;
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // The six text views that follow share one type, so the cast cannot catch ids that point at
      // the wrong text; the ids alone decide which field each view fills.
      id = ResourceIds.settingsTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.settingsSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.settingsValueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.settingsLabelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.settingsHintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.settingsFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. Repeated types (six TextViews, three
      // LinearLayouts, pairs of switches and inputs) would let a swap compile and bind views to
      // the wrong fields.
      return new SettingsBinding((ConstraintLayout) rootView, topLayout, contentLayout, iconImage,
          leftLayout, rightLayout, notifySwitch, vibrateSwitch, nameInput, emailInput,
          nameInputLayout, emailInputLayout, titleText, subtitleText, valueText, labelText,
          hintText, footerText);
    }
    // Reached only after a break, with id still set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
