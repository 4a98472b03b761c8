/*
 * Inflates or wraps a row layout rooted at a ConstraintLayout and resolves three TextViews from
 * its descendants. inflate creates the views and passes the root to bind. bind looks up
 * first_text, second_text and third_text in turn and throws NullPointerException naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView thirdText;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * thirdText comes first here although bind finds it last. All three are TextView, so the call in
   * bind must pass them in exactly this order.
   */
  private SummaryRowBinding(ConstraintLayout rootView, TextView thirdText,
      TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.thirdText = thirdText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SummaryRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SummaryRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Passes thirdText first to match the constructor, not the lookup order above.
      return new SummaryRowBinding((ConstraintLayout) rootView, thirdText, firstText, secondText);
    }
    // Reached only by break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
