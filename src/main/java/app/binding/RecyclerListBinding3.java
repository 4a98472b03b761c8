/*
 * Wraps a ConstraintLayout whose children are a container layout, an icon, a RecyclerView and a
 * title, so callers get typed references without their own lookups. bind checks the four ids in
 * field order and throws a NullPointerException naming the first missing one; otherwise the
 * private constructor stores them. It has no inflate method, so the caller must supply an already
 * inflated view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class RecyclerListBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under ResourceIds.list_container, a child of root and never root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Found under ResourceIds.icon_image, an id StationDetailBinding also looks up.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private RecyclerListBinding3(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.root = root;
    this.layout = layout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerListBinding3 bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.list_container;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.icon_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.list_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.list_title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a root of the wrong type fails
      // with ClassCastException only when every child exists.
      return new RecyclerListBinding3((ConstraintLayout) rootView, layout, imageView, recyclerView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
