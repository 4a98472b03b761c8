/*
 * Binds a profile form layout: one text input with its TextInputLayout, a GTUButton, an avatar
 * image, a RecyclerView list, a panel, and headline and hint texts. bind is the only factory and
 * takes a root the caller has already inflated. It resolves the eight children by id in order and
 * throws on the first one that is absent. A returned binding therefore never has a null field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileFormBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final TextInputEditText input;

  public final GTUButton submitButton;

  public final ImageView avatar;

  public final TextInputLayout inputLayout;

  public final RecyclerView list;

  public final ConstraintLayout panel;

  public final TextView headline;

  public final TextView hint;

  private ProfileFormBinding(ConstraintLayout rootLayout, TextInputEditText input,
      GTUButton submitButton, ImageView avatar, TextInputLayout inputLayout, RecyclerView list,
      ConstraintLayout panel, TextView headline, TextView hint) {
    this.rootLayout = rootLayout;
    this.input = input;
    this.submitButton = submitButton;
    this.avatar = avatar;
    this.inputLayout = inputLayout;
    this.list = list;
    this.panel = panel;
    this.headline = headline;
    this.hint = hint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ProfileFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Several fields come from ids with other names: actionButton fills submitButton, image
      // fills avatar, content fills panel, title fills headline and subtitle fills hint.
      id = ResourceIds.actionButton;
      GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // SearchResultsBinding uses the same content, title, subtitle, image and list ids; each bind
      // searches only under its own root, so lookups in the two layouts are independent.
      id = ResourceIds.content;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new ProfileFormBinding((ConstraintLayout) rootView, input, submitButton, avatar,
          inputLayout, list, panel, headline, hint);
    }
    // id is the first id whose lookup failed; for example, it is ResourceIds.list when the
    // RecyclerView is absent but the four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
