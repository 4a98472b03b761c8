/*
 * Holds typed references to the views of a card layout: an icon, a body ConstraintLayout, a
 * divider, a footer LinearLayout, and title and detail text. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, then delegates to bind. bind resolves each child
 * by id in declaration order and throws for the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public final class CardBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView icon;

  public final ConstraintLayout body;

  public final View divider;

  public final LinearLayout footer;

  public final TextView titleText;

  public final TextView detailText;

  private CardBinding(ConstraintLayout rootLayout, ImageView icon, ConstraintLayout body,
      View divider, LinearLayout footer, TextView titleText, TextView detailText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.body = body;
    this.divider = divider;
    this.footer = footer;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static CardBinding bind(View rootView) {
    int id;
    // Lookups run in this order, so when several views are absent only the first is named in the
    // exception. findChildViewById searches the views under rootView, not rootView itself.
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even when every child was found.
      return new CardBinding((ConstraintLayout) rootView, icon, body, divider, footer, titleText,
          detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it; when attachToParent is true, parent must not be null.
    View rootView = inflater.inflate(DrawableIds.card, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

}
