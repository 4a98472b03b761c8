/*
 * Inflates or wraps a layout whose root is a LinearLayout; bind only null-checks and casts the
 * root, so the binding exposes nothing else.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class ContainerBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  private ContainerBinding2(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContainerBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is what
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContainerBinding2 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContainerBinding2((LinearLayout) rootView);
  }
}
