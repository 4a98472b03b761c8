/*
 * Binds an image-and-text card with two images, a title, a subtitle and a close button, and also
 * exposes the root as container. inflate builds the image_text_card layout and passes it to bind.
 * bind looks up each child by id in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.go.tou.uicomponents.GTUButton;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The root itself, cast inside bind; getRoot() returns the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final GTUButton btClose;

  private ImageTextCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView thumbnail, @NonNull ConstraintLayout container, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull GTUButton btClose) {
    this.rootView = rootView;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.btClose = btClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand in the next step.
    View root = inflater.inflate(LayoutIds.image_text_card, parent, false);
    // Attaching dereferences parent, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.card_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast between the image and text lookups, so a wrong root type throws
      // ClassCastException after the two images are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // subtitle is the view with the secondary_text id.
      id = ResourceIds.secondary_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This id comes from the R class directly, while every other id here comes from ResourceIds.
      // Both kinds feed the same missing-id path.
      id = com.go.tou.R.id.btClose;
      GTUButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container.
      return new ImageTextCardBinding((ConstraintLayout) rootView, icon, thumbnail, container,
          title, subtitle, btClose);
    }
    // For example, if card_title is absent, the message names card_title, and the subtitle and
    // close button are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
