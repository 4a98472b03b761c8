/*
 * Binds a ConstraintLayout root that holds a card, a checkbox, a Lottie animation view, a
 * GTUButton, an image, an info LinearLayout, title and subtitle TextViews and an included
 * sub-layout. bind looks up the ten children in a fixed order and wraps the included view in its
 * own BlankLayoutBinding. On the first missing id it leaves the labeled block and throws with that
 * id's resource name. The resulting holder keeps only final references and exposes the root
 * through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * This holds a nested binding rather than the raw included view, so the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final BlankLayoutBinding includedBar;

  /**
   * This is the same object as rootView, because bind assigns the cast root rather than a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private CheckableCardBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton actionButton,
      @NonNull CardView cardView, @NonNull ConstraintLayout cardContent,
      @NonNull ImageView imageView, @NonNull LinearLayout infoLayout,
      @NonNull BlankLayoutBinding includedBar, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialCheckBox checkBox, @NonNull LottieAnimationView animationView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.cardContent = cardContent;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.includedBar = includedBar;
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableCardBinding bind(@NonNull View rootView) {
    // Lookup order matters when several ids are missing, since only the first failure is reported.
    // For example, with both the card view and the checkbox absent, the message names
    // checkableCardView.
    int id;
    missingId: {
      id = ResourceIds.checkableCardAction;
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.checkableCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.checkableCardContent;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = ResourceIds.checkableCardImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.checkableCardInfo;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The include is found first as a plain View, so its absence is reported by id like any
      // other child. Only a found view is passed to BlankLayoutBinding.bind, and any failure that
      // call raises happens before the checkbox, animation and text lookups run.
      id = ResourceIds.includedBar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      BlankLayoutBinding binding_includedBar = BlankLayoutBinding.bind(includedBar);

      // The cast throws ClassCastException for a root that is not a ConstraintLayout, but only
      // after the first six lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ResourceIds.checkableCardCheckBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.checkableCardAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.checkableCardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.checkableCardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and rootLayout hold the same
      // object.
      return new CheckableCardBinding((ConstraintLayout) rootView, actionButton, cardView,
          cardContent, imageView, infoLayout, binding_includedBar, rootLayout, checkBox, animationView, titleText, subtitleText);
    }
    // The id named here is whichever lookup broke out last, never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
