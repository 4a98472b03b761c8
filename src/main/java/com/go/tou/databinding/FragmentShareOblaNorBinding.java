/*
 * Binds the four required views of the fragment_share_my_impact layout so callers hold typed
 * references rather than looking them up. inflate creates the tree and passes its root to bind;
 * bind resolves each id below the root in a fixed order and throws on the first one not found.
 * Only a complete set reaches the private constructor, which stores them for the life of the
 * binding.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.resources.ResourceIds;
import com.go.tou.lib.dotsinicator.DotsIndicator;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_share_my_impact: the views its callers read, looked up by id.
 */
public final class FragmentShareOblaNorBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and non-null like every field here, since bind checks each lookup before constructing.
   */
  @NonNull
  public final GTUButton actionButton;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager2 vpShareImpact;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private FragmentShareOblaNorBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton actionButton, @NonNull DotsIndicator dotsIndicator, @NonNull ImageView imageView, @NonNull ViewPager2 vpShareImpact) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dotsIndicator = dotsIndicator;
    this.imageView = imageView;
    this.vpShareImpact = vpShareImpact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareOblaNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareOblaNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view; the parent, when present, only
    // shapes its layout params.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_share_my_impact, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareOblaNorBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return straight to the exception below.
    missingId: {
      id = ResourceIds.actionButton;
      // A view at this id that is not a GTUButton raises ClassCastException on assignment rather
      // than counting as missing.
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.vpShareImpact;
      ViewPager2 vpShareImpact = ViewBindings.findChildViewById(rootView, id);
      if (vpShareImpact == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of whatever tree is passed in.
      return new FragmentShareOblaNorBinding((ConstraintLayout) rootView, actionButton, dotsIndicator, imageView, vpShareImpact);
    }
    // id still holds the value of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
