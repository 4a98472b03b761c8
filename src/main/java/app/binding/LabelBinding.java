/*
 * Wraps a layout whose root view is itself a TextView, so the binding's root and its single label
 * field are the same object. inflate builds the view and passes it to bind, which only casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.DrawableIds;

public final class LabelBinding implements ViewBinding {
  private final TextView rootView;
  public final TextView label;

  private LabelBinding(TextView rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters, while
    // the attach is left to the next step.
    View root = inflater.inflate(DrawableIds.s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView label = (TextView) rootView;
    return new LabelBinding((TextView) rootView, label);
  }
}
