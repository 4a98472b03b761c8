/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a CheckedTextView and a divider
 * View. inflate builds the tree from LayoutIds.checkedItem and hands its root to bind. bind looks
 * up each child by resource id and either returns a binding or throws, naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class CheckedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextView;

  @NonNull
  public final View divider;

  private CheckedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkedTextView, @NonNull View divider) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root rather than
    // parent. Adding it afterwards with addView means bind searches the row's own tree whichever
    // way attachToParent is set.
    View root = inflater.inflate(LayoutIds.checkedItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ResourceIds.checkedItemTextView;
      CheckedTextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      id = ResourceIds.checkedItemDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after both children were found, so a root of another type throws
      // ClassCastException instead of the missing-id message.
      return new CheckedItemBinding((ConstraintLayout) rootView, checkedTextView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
