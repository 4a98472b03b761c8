/*
 * Binds the circle button item layout: a round button, an icon and two text lines under a
 * ConstraintLayout root. inflate builds LayoutIds.circleButtonItem, attaches it only when asked,
 * and hands the root to bind. bind checks four children in order and gives up at the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.go.tou.uicomponents.GTUCircleButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUCircleButton circleButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private CircleButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GTUCircleButton circleButton, @NonNull ImageView iconImage,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.circleButton = circleButton;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed in only for layout parameters; the view joins it through addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.circleButtonItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleButtonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.circleButton;
      // The cast requires the view with this id to be a GTUCircleButton or a subclass of it; any
      // other widget type throws ClassCastException before the null check runs.
      GTUCircleButton circleButton = (GTUCircleButton) ViewBindings.findChildViewById(rootView, id);
      if (circleButton == null) {
        break missingId;
      }

      id = ResourceIds.circleButtonIcon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // primaryText and secondaryText are both TextViews that differ only by id. If the two ids
      // were swapped, the views would land in the wrong fields and nothing here would detect it.
      id = ResourceIds.circleButtonPrimaryText;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.circleButtonSecondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, which the fields mirror.
      return new CircleButtonItemBinding((ConstraintLayout) rootView, circleButton, iconImage,
          primaryText, secondaryText);
    }
    // Reached only through a break; the message names the first absent view among the four.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
