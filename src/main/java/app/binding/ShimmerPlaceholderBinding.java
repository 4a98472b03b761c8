/*
 * Binds a ConstraintLayout root holding an ImageView and a ShimmerFrameLayout. bind finds both
 * children by id, throws naming the first one absent, and otherwise returns a holder whose getRoot
 * gives the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This is found by id below the root like any other child; it is never the root itself.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // The image is looked up first, so with both children missing the message names shimmerImage.
    int id;
    missingId: {
      id = ResourceIds.shimmerImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ShimmerPlaceholderBinding((ConstraintLayout) rootView, imageView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
