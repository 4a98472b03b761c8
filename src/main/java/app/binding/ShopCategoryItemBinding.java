/*
 * Resolves a shop-category row's image, GTUButton and title under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind. bind checks the three ids in order and returns an
 * instance only when all exist; otherwise it throws naming the first missing one.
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
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout shop_category_item: the views its callers read, looked up by id.
 */
public final class ShopCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GTUButton linkButton;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, with all three views found.
   */
  private ShopCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull GTUButton linkButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.linkButton = linkButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent, when given, shapes the root's layout params; attachment is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.shop_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block to the throw, with id set to that lookup's id.
    missingId: {
      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Example: a tree with image but no linkButton fails at this step, and title is never
      // searched.
      id = ResourceIds.linkButton;
      GTUButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, else ClassCastException.
      return new ShopCategoryItemBinding((ConstraintLayout) rootView, image, linkButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
