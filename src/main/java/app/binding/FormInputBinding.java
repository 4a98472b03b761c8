/*
 * Binds a form layout. Its ConstraintLayout root holds two TextInputLayout and TextInputEditText
 * pairs, two label TextViews, a submit GTUButton, an image, a footer ConstraintLayout and an
 * included sub-layout wrapped in BlankLayoutBinding. bind casts the root, then looks up ten ids in
 * order. It either returns a holder of final references or throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a looked-up child, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GTUButton submitButton;

  @NonNull
  public final ImageView imageView;

  /**
   * This holds a nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final BlankLayoutBinding includedBar;

  /**
   * Each input layout and its edit text are looked up independently. bind only checks that each id
   * exists below the root, not that an edit text sits inside the matching layout.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final ConstraintLayout footerLayout;

  private FormInputBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull GTUButton submitButton, @NonNull ImageView imageView,
      @NonNull BlankLayoutBinding includedBar, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.submitButton = submitButton;
    this.imageView = imageView;
    this.includedBar = includedBar;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputBinding bind(@NonNull View rootView) {
    // The first missing id in lookup order is the one reported. For example, if both input layouts
    // and the footer are absent, the message names formFirstInputLayout.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type throws ClassCastException before
      // any missing child could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.formSubmitButton;
      GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.formImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The include is found as a plain View under the includedBar id, which CheckableCardBinding
      // also uses. Only a found view is handed to BlankLayoutBinding.bind.
      id = ResourceIds.includedBar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      BlankLayoutBinding binding_includedBar = BlankLayoutBinding.bind(includedBar);

      id = ResourceIds.formFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.formSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.formLabelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = ResourceIds.formLabelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // The edit texts are looked up after their layouts and labels, so with formFirstInput
      // missing, the layouts and labels have already been found when the break happens.
      id = ResourceIds.formFirstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.formSecondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.formFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The rootView argument is a second cast of the same root already held in container.
      return new FormInputBinding((ConstraintLayout) rootView, container, submitButton, imageView,
          binding_includedBar, firstInputLayout, secondInputLayout, labelFirst, labelSecond, firstInput, secondInput, footerLayout);
    }
    // Only a break reaches here, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
