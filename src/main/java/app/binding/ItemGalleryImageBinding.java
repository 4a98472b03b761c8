/*
 * Binds the gallery-image item: an ImageView and a ShimmerFrameLayout found by id under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind returns an instance
 * only if both views exist and otherwise throws with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for layout item_gallery_image: the views its callers read, looked up by id.
 */
public final class ItemGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * The view with this id must be a ShimmerFrameLayout, because the generic lookup result is cast
   * to that type on assignment in bind.
   */
  @NonNull
  public final ShimmerFrameLayout placeholder;

  private ItemGalleryImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull ShimmerFrameLayout placeholder) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by inflate, and that
    // call needs a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.item_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Checked second, so a missing placeholder is reported only when ivImage was found.
      id = ResourceIds.placeholder;
      ShimmerFrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemGalleryImageBinding((ConstraintLayout) rootView, ivImage, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
