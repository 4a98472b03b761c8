/*
 * Holds typed references to the seven child views of an action panel layout, gathered in one pass
 * by the static bind method and then exposed as final fields. Callers pass in a view tree that is
 * already inflated, because this class has no inflate method. bind resolves each required child by
 * id in a fixed order. It then either builds the binding or throws an exception naming the first
 * id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;

import app.resources.ResourceIds;

public final class ActionPanelBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final GTUButton confirmButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  private ActionPanelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull GTUButton confirmButton,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.content = content;
    this.confirmButton = confirmButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.content_layout;
      // findChildViewById returns null when no view below the root carries this id, which sends
      // control to the exception after the block.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.confirm_button;
      GTUButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // rightIcon is filled from the action_icon id, so changing that id in the layout changes
      // which view this field points to.
      id = ResourceIds.action_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // footerText is the view with the secondary_text id.
      id = ResourceIds.secondary_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast only here, so a root that is
      // not a ConstraintLayout throws ClassCastException even though every child was found.
      return new ActionPanelBinding2((ConstraintLayout) rootView, content, confirmButton, leftIcon,
          rightIcon, titleText, bodyText, footerText);
    }
    // Runs only after a break, when id still holds the value set just before the failing lookup.
    // getResourceName turns that number into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
