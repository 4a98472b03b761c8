/*
 * Wraps a RelativeLayout holding two TextViews so callers can set both without their own lookups.
 * inflate creates the layout from DrawableIds.two_label, optionally adds it to the parent and
 * passes it to bind, which finds both texts or throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public final class TwoLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private TwoLabelBinding(@NonNull RelativeLayout root, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.root = root;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * two_label_text_1 is checked before two_label_text_2, so a root missing both reports the first;
   * a root that is not a RelativeLayout fails the final cast with ClassCastException.
   */
  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.two_label_text_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.two_label_text_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new TwoLabelBinding((RelativeLayout) rootView, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new layout itself, which bind needs as its root,
    // while parent still decides its layout parameters.
    View root = inflater.inflate(DrawableIds.two_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TwoLabelBinding.bind(root);
  }
}
