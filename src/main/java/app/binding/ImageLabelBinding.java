package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import b5.a_2;
import b5.b_2;

import app.resources.ResourceIds;

/**
 * Binding for an icon with a caption. Both fields are set only after their lookups returned
 * non-null.
 */
public final class ImageLabelBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  private ImageLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.icon = icon;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLabelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.label_icon;
      ImageView icon = b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.caption_text;
      TextView caption = b_2.a(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups passed.
      return new ImageLabelBinding((ConstraintLayout) rootView, icon, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
