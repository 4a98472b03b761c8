/*
 * Holds typed references to the views of an inflated ConstraintLayout root: a GTUButton, an
 * ImageView and two TextViews. The caller passes an already inflated root to bind. bind finds each
 * child by id and throws on the first one that is absent; otherwise it builds an immutable holder,
 * and getRoot hands back that same root.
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

public final class ButtonImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton actionButton;

  @NonNull
  public final ImageView imageView;

  /**
   * This is the same object as rootView: bind stores the cast root here instead of looking up a
   * child, so it is not a separate view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ButtonImageBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton actionButton,
      @NonNull ImageView imageView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonImageBinding bind(@NonNull View rootView) {
    // bind assigns id before every lookup, so after a break it still names the view that was not
    // found, and the error message reads its resource name.
    int id;
    missingId: {
      id = ResourceIds.buttonImageAction;
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonImageImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself becomes rootLayout. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the button and image lookups pass, so a missing
      // button is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // This titleText id constant is also read by ImageThreeTextBinding for its first text view.
      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.buttonImageSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ButtonImageBinding((ConstraintLayout) rootView, actionButton, imageView,
          rootLayout, titleText, subtitleText);
    }
    // Only a break reaches this line. getResourceName turns the failed integer id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
