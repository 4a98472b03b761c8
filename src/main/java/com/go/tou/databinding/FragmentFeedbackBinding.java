/*
 * Gathers the eight required children of layout v into one immutable object, among them two
 * GTUButtons, a RatingBarSvg, a TextInputEditText and a TextInputLayout. Both inflate overloads
 * inflate v and hand the root to bind, and bind can also be called on an existing tree. bind
 * resolves the ids in a fixed order, wraps loadingLayout in a BlankLayoutBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.BlankLayoutBinding;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.go.tou.uicomponents.RatingBarSvg;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for layout v: the views its callers read, looked up by id.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton cancelButton;

  @NonNull
  public final TextInputLayout feedbackLayout;

  /**
   * Nested binding for the view with id loadingLayout, not the view itself.
   */
  @NonNull
  public final BlankLayoutBinding loadingLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final GTUButton submitButton;

  /**
   * Found by its own id like feedbackLayout; bind does not reach it through that layout.
   */
  @NonNull
  public final TextInputEditText tietFeedback;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton cancelButton, @NonNull TextInputLayout feedbackLayout, @NonNull BlankLayoutBinding loadingLayout, @NonNull TextView locationText, @NonNull RatingBarSvg ratingBar, @NonNull TextView ratingText, @NonNull GTUButton submitButton, @NonNull TextInputEditText tietFeedback) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.feedbackLayout = feedbackLayout;
    this.loadingLayout = loadingLayout;
    this.locationText = locationText;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.submitButton = submitButton;
    this.tietFeedback = tietFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout params are applied to the root and it is left detached,
    // so callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root, which bind needs; when
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(com.go.tou.R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means the break carries out the missing id; e.g. with
    // cancelButton and feedbackLayout present but loadingLayout absent, id is
    // ResourceIds.loadingLayout and the five later lookups are skipped.
    missingId: {
      id = ResourceIds.cancelButton;
      GTUButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.feedbackLayout;
      TextInputLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = ResourceIds.loadingLayout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      BlankLayoutBinding loadingLayout = BlankLayoutBinding.bind(loadingLayoutView);

      id = ResourceIds.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = ResourceIds.ratingBar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.tietFeedback;
      TextInputEditText tietFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tietFeedback == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ConstraintLayout) rootView, cancelButton, feedbackLayout, loadingLayout, locationText, ratingBar, ratingText, submitButton, tietFeedback);
    }
    // Runs only after a break and converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
