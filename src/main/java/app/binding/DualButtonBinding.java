/*
 * Binds a ConstraintLayout root with two GTUButtons, an ImageView and title and subtitle
 * TextViews. bind casts the root first, then finds each child by id in order and throws on the
 * first one absent, naming its resource. On success it returns an immutable holder whose container
 * field and getRoot both give back the root.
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

public final class DualButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child view: bind stores the root itself here, so container and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GTUButton firstButton;

  @NonNull
  public final GTUButton secondButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private DualButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull GTUButton firstButton, @NonNull GTUButton secondButton,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualButtonBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup just attempted, so after a break it is the missing one. For
    // example, a layout without dualImage yields a message naming dualImage, because both buttons
    // were found before it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when all children exist, and no lookup is tried.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.dualFirstButton;
      GTUButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.dualSecondButton;
      GTUButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.dualImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.dualTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.dualSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast a second time here; the result is the same object already held in
      // container.
      return new DualButtonBinding((ConstraintLayout) rootView, container, firstButton, secondButton, imageView, titleText, subtitleText);
    }
    // getResourceName converts the integer id of the failed lookup into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
