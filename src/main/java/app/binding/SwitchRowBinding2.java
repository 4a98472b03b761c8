/*
 * Binds a row layout whose root is a ConstraintLayout and holds an ImageView, a SwitchCompat and a
 * TextView. inflate builds the row from DrawableIds.switchRow, attaches it to the parent if asked,
 * and hands it to bind. bind finds the three children in a fixed order and throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public final class SwitchRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView textView;

  private SwitchRowBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull SwitchCompat switchView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchView = switchView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used both for inflation and, when attachToParent is true, for addView, so it must be
   * non-null.
   */
  @NonNull
  public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot set to false so that the returned view is the row root rather
    // than the parent; attaching is then done separately below.
    View root = inflater.inflate(DrawableIds.switchRow, parent, false);
    if (attachToParent) {
      // Adds the row as the parent's last child; when attachToParent is false the row stays
      // detached and the caller must add it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.switchIcon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        id = ResourceIds.switchToggle;
        SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
        if (switchView != null) {
          id = ResourceIds.switchLabel;
          TextView textView = ViewBindings.findChildViewById(rootView, id);
          if (textView != null) {
            return new SwitchRowBinding2((ConstraintLayout) rootView, imageView, switchView, textView);
          }
          break missingId;
        }
        break missingId;
      }
    }
    // id still holds the last id searched, which is the one that failed; for example, a missing
    // label gives the name of ResourceIds.switchLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
