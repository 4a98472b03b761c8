/*
 * Binds a summary-row layout whose root is a LinearLayout, exposing a divider, five TextViews and
 * the root itself as contentLayout. bind casts the root first, then looks up six children by id in
 * the order divider, flexible, header, price, textView4, value. It throws, naming the first id it
 * does not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class SummaryRowBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root in for both; contentLayout is
   * not a separate child view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView flexibleView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView valueView;

  private SummaryRowBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull View divider, @NonNull TextView flexibleView, @NonNull TextView headerView,
      @NonNull TextView priceView, @NonNull TextView textView4, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.contentLayout = linearLayout;
    this.divider = divider;
    this.flexibleView = flexibleView;
    this.headerView = headerView;
    this.priceView = priceView;
    this.textView4 = textView4;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRowBinding2 bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every id is present. The root fills contentLayout directly
      // rather than through an id lookup.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = ResourceIds.summaryDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.summaryFlexibleView;
      TextView flexibleView = ViewBindings.findChildViewById(rootView, id);
      if (flexibleView == null) {
        break missingId;
      }

      id = ResourceIds.summaryHeaderView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ResourceIds.summaryPriceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ResourceIds.summaryTextView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.summaryValueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Argument order must match the constructor, where priceView, textView4 and valueView are
      // all TextViews and would still compile if swapped.
      return new SummaryRowBinding2((LinearLayout) rootView, linearLayout, divider, flexibleView,
          headerView, priceView, textView4, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
