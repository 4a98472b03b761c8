/*
 * Wraps an already inflated ConstraintLayout root without looking up any children; getRoot returns
 * exactly the view passed to bind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BlankLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private BlankLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BlankLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    return new BlankLayoutBinding((ConstraintLayout) rootView);
  }
}
