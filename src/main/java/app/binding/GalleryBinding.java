/*
 * Looks up four children of a ConstraintLayout root and holds them as final fields: an image, a
 * RecyclerView, a nested header layout and a caption TextView. bind is the only factory. It checks
 * each id in turn and throws on the first one not found, so a built binding never holds a null
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView captionText;

  public final RecyclerView recyclerList;

  public final ConstraintLayout headerLayout;

  public final ImageView image;

  private GalleryBinding(ConstraintLayout rootView, TextView captionText,
      RecyclerView recyclerList, ConstraintLayout headerLayout,
      ImageView image) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.recyclerList = recyclerList;
    this.headerLayout = headerLayout;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was
    // missing. Views after that one are never searched.
    missingId: {
      id = ResourceIds.gallery_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.gallery_list;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ResourceIds.gallery_header;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.caption_text;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new GalleryBinding((ConstraintLayout) rootView, captionText, recyclerList,
          headerLayout, image);
    }
    // Reached only through break missingId. getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
