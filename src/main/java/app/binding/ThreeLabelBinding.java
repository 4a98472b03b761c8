/*
 * Wraps a ConstraintLayout holding a container layout, an image and three texts, giving callers
 * typed references to them. inflate creates the layout from DrawableIds.three_label, optionally
 * attaches it and then calls bind, which checks five ids in order and throws a
 * NullPointerException naming the first missing one. The private constructor only stores the views
 * that bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public final class ThreeLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under ResourceIds.three_label_container, a child below root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imageView;

  /**
   * The text fields are numbered 3 to 5 but come from three_label_text_1 to three_label_text_3:
   * textView3 from text_1, textView4 from text_2, textView5 from text_3.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private ThreeLabelBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull ImageView imageView,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.root = root;
    this.layout = layout;
    this.imageView = imageView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeLabelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.three_label_container;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.three_label_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.three_label_text_1;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.three_label_text_2;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.three_label_text_3;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException once
      // all five children are found.
      return new ThreeLabelBinding((ConstraintLayout) rootView, layout, imageView, textView3,
          textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThreeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new row rather than parent, while parent
    // still supplies layout parameters.
    View root = inflater.inflate(DrawableIds.three_label, parent, false);
    if (attachToParent) {
      // Adding by hand only when asked keeps the row from being attached twice.
      parent.addView(root);
    }
    return ThreeLabelBinding.bind(root);
  }
}
