/*
 * Inflates or binds a ConstraintLayout root holding one ImageView and three TextViews. inflate
 * builds the tree from DrawableIds.imageThreeText and passes it to bind. bind finds the four
 * children in order, throws a NullPointerException naming the first absent id, and otherwise
 * returns a holder whose getRoot is the inflated root.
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

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public final class ImageThreeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private ImageThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ImageThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root while
    // still applying layout params from parent. Attaching is done separately so that bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(DrawableIds.imageThreeText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageThreeTextBinding bind(@NonNull View rootView) {
    // Children are tried as image, first, second, then third text; only the first missing one is
    // reported. For example, a layout lacking both imageThreeTextSecond and imageThreeTextThird
    // throws naming imageThreeTextSecond.
    int id;
    missingId: {
      id = ResourceIds.imageThreeTextImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The first text view is found under the titleText id, which ButtonImageBinding also uses
      // for its title.
      id = ResourceIds.titleText;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ResourceIds.imageThreeTextSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ResourceIds.imageThreeTextThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed, so a wrong root
      // type surfaces as ClassCastException here.
      return new ImageThreeTextBinding((ConstraintLayout) rootView, imageView, textFirst,
          textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
