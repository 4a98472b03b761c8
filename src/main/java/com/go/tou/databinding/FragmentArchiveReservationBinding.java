/*
 * Wraps an inflated fragment_archive_reservation tree. It exposes an action button, the app bar
 * and toolbar layout, a counter text, a search field, three images, a Lottie animation view, the
 * list layout with its RecyclerView, and a progress bar. The inflate overloads build the tree and
 * delegate to bind. bind resolves the twelve children in the order the fields are declared and
 * either returns a complete binding or throws for the first id it cannot find.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_archive_reservation: the views its callers read, looked up by id.
 */
public final class FragmentArchiveReservationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting its argument, so the layout's top view must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton actionButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final EditText etArchiveReservationsSearch;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  /**
   * An animation view from the Lottie library, bound like any other child; bind checks only that
   * it exists and has this type.
   */
  @NonNull
  public final LottieAnimationView lavArchiveReservation;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Private, so the only way to get an instance is through bind, or inflate, which ends in bind.
   */
  private FragmentArchiveReservationBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton actionButton, @NonNull AppBarLayout appBar, @NonNull TextView counterText, @NonNull EditText etArchiveReservationsSearch, @NonNull ImageView imageFour, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull LottieAnimationView lavArchiveReservation, @NonNull ConstraintLayout listLayout, @NonNull ProgressBar progressIndicator, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.counterText = counterText;
    this.etArchiveReservationsSearch = etArchiveReservationsSearch;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.lavArchiveReservation = lavArchiveReservation;
    this.listLayout = listLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment is done by hand below,
    // so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_archive_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached; the attached case returns a binding over a
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveReservationBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before searching, so at the break id names the child just missed.
    // If etArchiveReservationsSearch is absent, for example, actionButton, appBar and counterText
    // have already been found. id then holds etArchiveReservationsSearch's id and the remaining
    // eight lookups never run.
    missingId: {
      id = ResourceIds.actionButton;
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.appBar;
      // findChildViewById is generic. If the view under this id is not an AppBarLayout, the
      // assignment throws a ClassCastException rather than taking the missing-id path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ResourceIds.etArchiveReservationsSearch;
      // Typed as EditText. A view under this id of a different class fails here with a
      // ClassCastException.
      EditText etArchiveReservationsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etArchiveReservationsSearch == null) {
        break missingId;
      }

      id = ResourceIds.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.lavArchiveReservation;
      LottieAnimationView lavArchiveReservation = ViewBindings.findChildViewById(rootView, id);
      if (lavArchiveReservation == null) {
        break missingId;
      }

      id = ResourceIds.listLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The list view is searched from the root like the rest, not from listLayout, so it only has
      // to sit somewhere under the root.
      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // All twelve children have been found by this point. A root that is not a ConstraintLayout
      // still fails at this cast.
      return new FragmentArchiveReservationBinding((ConstraintLayout) rootView, actionButton, appBar, counterText, etArchiveReservationsSearch, imageFour, imageOne, imageTwo, lavArchiveReservation, listLayout, progressIndicator, recyclerView, toolbarLayout);
    }
    // Only reached through a break. The full resource name of the first missing id is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
