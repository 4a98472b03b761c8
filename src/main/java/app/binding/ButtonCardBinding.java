/*
 * Binds the five views of the button card layout, either by inflating that layout itself or by
 * wrapping a view tree the caller already has. Both inflate overloads end in bind. bind looks up
 * each child by id and throws with the first missing id, so a binding that is returned holds a
 * non-null reference for every field.
 */
package app.binding;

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

import com.go.tou.uicomponents.GTUButton;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  private ButtonCardBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton actionButton,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.name = name;
    this.price = price;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is used only so the inflater builds
    // layout params of the parent's type, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.button_card, parent, false);
    // When attachToParent is true, parent is dereferenced, so a caller passing true must also pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // actionButton comes from primary_button, the same id DualButtonDialogBinding reads into
      // positiveButton.
      id = ResourceIds.primary_button;
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.name_text;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ResourceIds.status_text;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast runs only after all five lookups, so a root of another type throws
      // ClassCastException here.
      return new ButtonCardBinding((ConstraintLayout) rootView, actionButton, image, name, price,
          status);
    }
    // For example, if price_text is absent, id holds price_text at this point, the message names
    // it, and status_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
