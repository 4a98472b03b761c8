/*
 * Binds a two-button dialog layout with an icon, a title and a message. The two inflate overloads
 * end in bind. bind resolves primary_button, secondary_button and the three dialog views in that
 * order and throws naming the first missing id.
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

public final class DualButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from primary_button, the id ButtonCardBinding reads into actionButton.
   */
  @NonNull
  public final GTUButton positiveButton;

  @NonNull
  public final GTUButton negativeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  private DualButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GTUButton positiveButton, @NonNull GTUButton negativeButton,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView message) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.icon = icon;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root keeps no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only shapes the layout params; attaching happens
    // by hand below.
    View root = inflater.inflate(LayoutIds.dual_button_dialog, parent, false);
    // Attaching dereferences parent, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DualButtonDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.primary_button;
      GTUButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.secondary_button;
      GTUButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ResourceIds.dialog_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.dialog_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast happens only after all five lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DualButtonDialogBinding((ConstraintLayout) rootView, positiveButton,
          negativeButton, icon, title, message);
    }
    // For example, if dialog_title is missing, the message names dialog_title, and dialog_message
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
