/*
 * Binds a ConstraintLayout-rooted item with two image views and a title text. inflate creates the
 * view tree and hands it to bind. bind looks the three children up in a fixed order and builds the
 * binding only if all exist; otherwise it throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageTextItemBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  public final TextView titleText;

  private ImageTextItemBinding2(ConstraintLayout rootView, ImageView iconPrimary,
      ImageView iconSecondary, TextView titleText) {
    this.rootView = rootView;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the item itself; attaching is then
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.imageTextItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextItemBinding2 bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before the lookup so that, on a break, id still names the view that
    // failed; with both icons missing, only the primary icon's id is reported.
    missingId: {
      id = ResourceIds.imageTextPrimaryIcon;
      ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = ResourceIds.imageTextSecondaryIcon;
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = ResourceIds.imageTextTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageTextItemBinding2((ConstraintLayout) rootView, iconPrimary, iconSecondary,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
