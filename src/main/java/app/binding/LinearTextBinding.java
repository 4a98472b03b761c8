/*
 * Binds an inflated LinearLayout root holding a divider view and three TextViews. It has no
 * inflate method, so the caller supplies the root. bind finds the four children in order, throws
 * with the resource name of the first one missing, and otherwise returns a holder exposing the
 * root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // Lookup order is divider, then first, second and third text. For example, with the divider
    // and textThird both absent, the message names linearTextDivider.
    int id;
    missingId: {
      id = ResourceIds.linearTextDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.linearTextFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ResourceIds.linearTextSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ResourceIds.linearTextThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The root must be a LinearLayout; it is cast only after all lookups succeed, otherwise
      // ClassCastException is thrown here.
      return new LinearTextBinding((LinearLayout) rootView, dividerView, textFirst, textSecond, textThird);
    }
    // getResourceName turns the failed integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
