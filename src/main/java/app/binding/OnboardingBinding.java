/*
 * Binds an onboarding screen: a content container, a dots indicator, an action button, an image, a
 * title and a ViewPager2, all under a ConstraintLayout root. bind is the only way to build an
 * instance. It checks the six children in a fixed order and throws, naming the first one absent.
 * bind does not link the pager to the indicator or set up either of them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.go.tou.lib.dotsinicator.DotsIndicator;
import com.go.tou.uicomponents.GTUButton;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final GTUButton actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  private OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DotsIndicator dotsIndicator,
      @NonNull GTUButton actionButton, @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dotsIndicator = dotsIndicator;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unlike CardItemBinding, where contentLayout is the root itself, here it is a child found
      // by id, so a layout without that id fails.
      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The indicator and the pager are found independently; bind does not connect them.
      id = ResourceIds.dotsIndicator;
      DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ResourceIds.onboardingActionButton;
      // The action button must be a GTUButton; a plain Button with this id throws
      // ClassCastException.
      GTUButton actionButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      // The shared iconImage constant fills the field named imageView.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.onboardingTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      // The pager is checked last, so its absence is reported only when the other five views are
      // present.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong type fails
      // here with ClassCastException.
      return new OnboardingBinding((ConstraintLayout) rootView, contentLayout, dotsIndicator,
          actionButton, imageView, titleText, viewPager);
    }
    // For example, if dotsIndicator and viewPager are both absent, the message names
    // dotsIndicator, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
