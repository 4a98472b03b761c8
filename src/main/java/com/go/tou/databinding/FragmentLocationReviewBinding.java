/*
 * Maps the inflated fragment_location_review tree onto twelve typed, final fields plus the root
 * ConstraintLayout, so callers reach these views without their own lookups. Either inflate
 * overload inflates the layout and hands its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves every id in a fixed order and fails at the first absent view.
 * Instances never change once built, and only bind creates them because the constructor is
 * private.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.RatingBarSvg;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for layout fragment_location_review: the views its callers read, looked up by id.
 */
public final class FragmentLocationReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract expects; it is the
   * same view object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentError;

  @NonNull
  public final View hrOne;

  @NonNull
  public final LinearProgressIndicator progress10;

  @NonNull
  public final LinearProgressIndicator progress4;

  @NonNull
  public final LinearProgressIndicator progress5;

  @NonNull
  public final LinearProgressIndicator progress6;

  @NonNull
  public final LinearProgressIndicator progress9;

  @NonNull
  public final ProgressBar progressLocationReview;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final TextView textRatingCount;

  @NonNull
  public final TextView tvAvRating;

  /**
   * Only bind calls this, after all twelve lookups succeeded, so no argument is ever null here.
   */
  private FragmentLocationReviewBinding(@NonNull ConstraintLayout rootView, @NonNull View contentError, @NonNull View hrOne, @NonNull LinearProgressIndicator progress10, @NonNull LinearProgressIndicator progress4, @NonNull LinearProgressIndicator progress5, @NonNull LinearProgressIndicator progress6, @NonNull LinearProgressIndicator progress9, @NonNull ProgressBar progressLocationReview, @NonNull RatingBarSvg ratingBar, @NonNull RecyclerView rvReviews, @NonNull TextView textRatingCount, @NonNull TextView tvAvRating) {
    this.rootView = rootView;
    this.contentError = contentError;
    this.hrOne = hrOne;
    this.progress10 = progress10;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.progress6 = progress6;
    this.progress9 = progress9;
    this.progressLocationReview = progressLocationReview;
    this.ratingBar = ratingBar;
    this.rvReviews = rvReviews;
    this.textRatingCount = textRatingCount;
    this.tvAvRating = tvAvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, and
    // the returned tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params during
    // inflation while the add happens explicitly below; parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_location_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationReviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor and reaching
    // the error below; for example, if contentError, hrOne, progress10 and progress4 are found but
    // progress5 is not, id is left at ResourceIds.progress5 and that is the name reported.
    missingId: {
      id = ResourceIds.contentError;
      View contentError = ViewBindings.findChildViewById(rootView, id);
      if (contentError == null) {
        break missingId;
      }

      id = ResourceIds.hrOne;
      View hrOne = ViewBindings.findChildViewById(rootView, id);
      if (hrOne == null) {
        break missingId;
      }

      id = ResourceIds.progress10;
      // The generic return type is inferred from the variable, so a view that carries this id but
      // is of another class fails here with a ClassCastException rather than counting as missing.
      LinearProgressIndicator progress10 = ViewBindings.findChildViewById(rootView, id);
      if (progress10 == null) {
        break missingId;
      }

      id = ResourceIds.progress4;
      LinearProgressIndicator progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = ResourceIds.progress5;
      LinearProgressIndicator progress5 = ViewBindings.findChildViewById(rootView, id);
      if (progress5 == null) {
        break missingId;
      }

      id = ResourceIds.progress6;
      LinearProgressIndicator progress6 = ViewBindings.findChildViewById(rootView, id);
      if (progress6 == null) {
        break missingId;
      }

      id = ResourceIds.progress9;
      LinearProgressIndicator progress9 = ViewBindings.findChildViewById(rootView, id);
      if (progress9 == null) {
        break missingId;
      }

      id = ResourceIds.progressLocationReview;
      ProgressBar progressLocationReview = ViewBindings.findChildViewById(rootView, id);
      if (progressLocationReview == null) {
        break missingId;
      }

      id = ResourceIds.ratingBar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = ResourceIds.textRatingCount;
      TextView textRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (textRatingCount == null) {
        break missingId;
      }

      id = ResourceIds.tvAvRating;
      TextView tvAvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAvRating == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws a ClassCastException even though every child was found.
      return new FragmentLocationReviewBinding((ConstraintLayout) rootView, contentError, hrOne, progress10, progress4, progress5, progress6, progress9, progressLocationReview, ratingBar, rvReviews, textRatingCount, tvAvRating);
    }
    // getResourceName turns the integer id into its "package:type/entry" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
