/*
 * Holds the shop-category-detail layout's two images and four text views, each resolved once by id
 * under a ConstraintLayout root. inflate produces the tree and hands it to bind. bind checks the
 * six ids in field order and either builds the instance or throws a NullPointerException carrying
 * the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout shop_category_detail: the views its callers read, looked up by id.
 */
public final class ShopCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageTitle;

  /**
   * A second ImageView, looked up by its own id and separate from image.
   */
  @NonNull
  public final ImageView imageTitleBackground;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Only bind constructs instances, so all fields are non-null.
   */
  private ShopCategoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView imageTitle, @NonNull ImageView imageTitleBackground, @NonNull TextView price, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageTitle = imageTitle;
    this.imageTitleBackground = imageTitleBackground;
    this.price = price;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; the addView below does that and requires parent to be
    // non-null.
    View root = inflater.inflate(com.go.tou.R.layout.shop_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCategoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for all six lookups; id keeps the id that failed.
    missingId: {
      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.imageTitle;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      // Example: if imageTitleBackground is missing, image and imageTitle are already found, this
      // lookup breaks out, and price, time and title are not looked up.
      id = ResourceIds.imageTitleBackground;
      ImageView imageTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleBackground == null) {
        break missingId;
      }

      id = ResourceIds.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ResourceIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ShopCategoryDetailBinding((ConstraintLayout) rootView, image, imageTitle, imageTitleBackground, price, time, title);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
