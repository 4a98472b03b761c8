/*
 * Binds a form layout made of an image, an actions row, six text inputs each with its
 * TextInputLayout wrapper, a footer and a message text. The only entry point is bind, which takes
 * a root the caller has already inflated. bind treats that root as the container, then resolves
 * sixteen child views by id one after another. It either returns a binding with every field set or
 * throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding3 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Not looked up by id: this is the root view, so container and getRoot() return the same object.
   */
  public final ConstraintLayout container;

  public final ImageView image;

  public final LinearLayoutCompat actions;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText addressInput;

  public final TextInputEditText cityInput;

  public final TextInputEditText zipInput;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout addressLayout;

  public final TextInputLayout cityLayout;

  public final TextInputLayout zipLayout;

  /**
   * Filled from ResourceIds.content, not from an id named after the field.
   */
  public final ConstraintLayout footer;

  /**
   * Filled from ResourceIds.subtitle.
   */
  public final TextView message;

  private FormBinding3(ConstraintLayout rootLayout, ConstraintLayout container, ImageView image,
      LinearLayoutCompat actions, TextInputEditText nameInput, TextInputEditText emailInput,
      TextInputEditText phoneInput, TextInputEditText addressInput, TextInputEditText cityInput,
      TextInputEditText zipInput, TextInputLayout nameLayout, TextInputLayout emailLayout,
      TextInputLayout phoneLayout, TextInputLayout addressLayout, TextInputLayout cityLayout,
      TextInputLayout zipLayout, ConstraintLayout footer, TextView message) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.image = image;
    this.actions = actions;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.zipLayout = zipLayout;
    this.footer = footer;
    this.message = message;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FormBinding3 bind(View rootView) {
    int id;
    // The cast to ConstraintLayout happens before any lookup, so a root of another type fails with
    // ClassCastException rather than with the missing-view exception.
    missingId: {
      // The root view itself also serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.actions;
      LinearLayoutCompat actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // Each search covers everything under the root, so finding an input does not depend on its
      // wrapping layout having been found first.
      id = ResourceIds.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds.addressInput;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = ResourceIds.cityInput;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = ResourceIds.zipInput;
      TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      // The six layouts follow the six inputs in the same name, email, phone, address, city, zip
      // order; if both an input and its layout are absent, the exception names the input.
      id = ResourceIds.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = ResourceIds.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ResourceIds.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = ResourceIds.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = ResourceIds.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = ResourceIds.zipLayout;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      // The id names differ from the field names here: content fills footer and subtitle fills
      // message, so layout changes to those two views go through the content and subtitle ids.
      id = ResourceIds.content;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new FormBinding3((ConstraintLayout) rootView, container, image, actions, nameInput,
          emailInput, phoneInput, addressInput, cityInput, zipInput, nameLayout, emailLayout,
          phoneLayout, addressLayout, cityLayout, zipLayout, footer, message);
    }
    // Reached only through a break: id holds the first id whose lookup returned null, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
