/*
 * Wraps a layout that has no bound children and keeps only its ConstraintLayout root; inflate
 * builds the view and delegates to bind, which checks the root and wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableIds;
import androidx.viewbinding.ViewBinding;

public final class EmptyConstraintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyConstraintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.emptyConstraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyConstraintBinding bind(@NonNull View rootView) {
    // The only check, since there are no children to look up: a null root fails at once with the
    // parameter name as message, and a root that is not a ConstraintLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyConstraintBinding((ConstraintLayout) rootView);
  }
}
