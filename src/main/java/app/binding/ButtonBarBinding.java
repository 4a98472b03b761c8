/*
 * Wraps an inflated button-bar layout with typed references to its two GTUButton buttons, its icon
 * and its two labels. Both inflate overloads inflate the layout and pass the root to bind. bind
 * can also be called directly on a root inflated elsewhere. bind looks up each child in a fixed
 * order and throws on the first one it cannot find, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;

public final class ButtonBarBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  private final ConstraintLayout rootLayout;

  public final GTUButton primaryButton;

  public final GTUButton secondaryButton;

  public final ImageView icon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  private ButtonBarBinding(ConstraintLayout rootLayout, GTUButton primaryButton,
      GTUButton secondaryButton, ImageView icon, TextView firstLabel, TextView secondLabel) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ButtonBarBinding bind(View rootView) {
    int id;
    // When a lookup returns null, break leaves this block with id still holding that view's id,
    // and the code after the block turns it into the error message. For example, a missing icon
    // leaves id as ResourceIds.barIcon, so primaryButton and secondaryButton were found but
    // neither label was looked up.
    missingId: {
      id = ResourceIds.primaryButton;
      GTUButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      GTUButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.barIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new ButtonBarBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, icon,
          firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ButtonBarBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the view is added by
    // hand below; parent must be non-null when attachToParent is true.
    View rootView = inflater.inflate(DrawableIds.buttonBar, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

}
