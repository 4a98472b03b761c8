/*
 * Binds the main screen layout: app bar, toolbar area, coordinator and content containers, a
 * search field, a floating action button, four images, an animation view, a list container, a
 * progress bar, a recycler list and three texts. bind alone builds the binding; there is no
 * inflate method. It looks up every child in a fixed order and stops at the first id that is
 * absent. The resulting instance keeps final references that never change.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Filled with the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Filled from ResourceIds.contentLayout, not from an id named after this field.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FloatingActionButton actionButton;

  /**
   * Filled from ResourceIds.iconImage; the other three images use their own constants.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView counterText;

  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout toolbarLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull EditText searchInput, @NonNull FloatingActionButton actionButton,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout listLayout, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarLayout = toolbarLayout;
    this.rootContainer = rootContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.containerLayout = containerLayout;
    this.searchInput = searchInput;
    this.actionButton = actionButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.animationView = animationView;
    this.listLayout = listLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With fifteen lookups, only the first absent view is reported. For example, if animationView
    // and counterText are both missing, id still holds animationView at the break.
    missingId: {
      id = ResourceIds.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarLayout;
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // This cast runs only after appBar and toolbarLayout are found. A missing app bar therefore
      // ends with the missing-view error even when the root has the wrong type.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = ResourceIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // OnboardingBinding and SettingsBinding use the same constant for their own contentLayout.
      // Each bind searches only the root it receives, so the lookups do not interfere.
      id = ResourceIds.contentLayout;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.mainActionButton;
      // The cast requires the material FloatingActionButton class; any other button type throws
      // ClassCastException.
      FloatingActionButton actionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The iconImage constant is also used by the onboarding and settings bindings; here it fills
      // imageOne.
      id = ResourceIds.iconImage;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.mainImageTwo;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.mainImageThree;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.mainImageFour;
      ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.animationView;
      // The view with this id must be a LottieAnimationView from the Lottie library. bind only
      // finds it and does not load or start any animation.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.listLayout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.progressIndicator;
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      // bind only finds the list; setting its adapter and layout manager is left to whoever holds
      // the binding.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.mainTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.mainSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // counterText is checked last, so it is reported as missing only if every other view is
      // present.
      id = ResourceIds.counterText;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // The arguments follow the constructor order. Four ImageViews, three TextViews and several
      // ConstraintLayouts share types, so a swapped pair would compile and silently put views in
      // the wrong fields.
      return new MainScreenBinding((ConstraintLayout) rootView, appBar, toolbarLayout, rootContainer,
          coordinatorLayout, containerLayout, searchInput, actionButton, imageOne, imageTwo,
          imageThree, imageFour, animationView, listLayout, progressIndicator, recyclerView,
          titleText, subtitleText, counterText);
    }
    // The message names the resource of the id where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
