/*
 * Wraps a shop_history_item view tree and exposes its root plus five child views as final fields.
 * Both inflate overloads end in bind, which looks up each child by id once so callers never repeat
 * the lookups. bind either returns a binding with every view present or throws, so no instance
 * holds a missing view. The root must be a ConstraintLayout, because bind casts it before building
 * the instance.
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
 * View binding for layout shop_history_item: the views its callers read, looked up by id.
 */
public final class ShopHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imgTitle;

  @NonNull
  public final ImageView imgTitleLabel;

  @NonNull
  public final TextView title;

  private ShopHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code, @NonNull ImageView image, @NonNull TextView imgTitle, @NonNull ImageView imgTitleLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.code = code;
    this.image = image;
    this.imgTitle = imgTitle;
    this.imgTitleLabel = imgTitleLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps no layout params from a
    // container; callers add it to a parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params;
    // attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(com.go.tou.R.layout.shop_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the error path while id still holds the id
    // being tried; for example, if code and image are found but imgTitle is not, id is
    // ResourceIds.imgTitle and the message names that view.
    missingId: {
      id = ResourceIds.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.imgTitle;
      TextView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = ResourceIds.imgTitleLabel;
      ImageView imgTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLabel == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShopHistoryItemBinding((ConstraintLayout) rootView, code, image, imgTitle, imgTitleLabel, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
