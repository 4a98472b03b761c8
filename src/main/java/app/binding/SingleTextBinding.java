/*
 * Inflates or wraps a ConstraintLayout-rooted layout with one title text view; inflate hands the
 * root to bind, which finds the text by id and fails with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class SingleTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  private SingleTextBinding(ConstraintLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, reaches bind; addView then attaches
    // it when asked.
    View root = inflater.inflate(LayoutIds.singleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup there is no labeled block; the id check and the throw sit inline.
   */
  public static SingleTextBinding bind(View rootView) {
    int id = ResourceIds.singleTitleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SingleTextBinding((ConstraintLayout) rootView, titleText);
  }
}
