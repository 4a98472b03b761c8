/*
 * Binds a summary row layout of a header LinearLayoutCompat plus label and value texts. inflate
 * inflates it without attaching, optionally adds it to the parent, then calls bind. bind looks up
 * the three children in order and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public final class SummaryRowBinding3 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final LinearLayoutCompat header;

  public final TextView label;

  public final TextView value;

  private SummaryRowBinding3(ConstraintLayout rootLayout, LinearLayoutCompat header,
      TextView label, TextView value) {
    this.rootLayout = rootLayout;
    this.header = header;
    this.label = label;
    this.value = value;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SummaryRowBinding3 bind(View rootView) {
    int id;
    // If header is present but label is absent, break exits here with id left as
    // ResourceIds.label, so the message names label and value is never looked up.
    missingId: {
      id = ResourceIds.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new SummaryRowBinding3((ConstraintLayout) rootView, header, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SummaryRowBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done below by addView and
    // needs a non-null parent.
    View rootView = inflater.inflate(DrawableIds.summaryRow, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

}
