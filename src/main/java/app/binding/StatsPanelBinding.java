/*
 * Holds typed references to a statistics panel: a container, a summary, two Lottie animations,
 * three row LinearLayouts, caption texts, three TickerView counters, a unit text and a footnote.
 * inflate inflates the layout unattached, optionally adds it to the parent and hands the root to
 * bind. bind resolves fourteen children by id in declaration order. It either returns a binding
 * with every field set or throws for the first id that finds no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.robinhood.ticker.TickerView;

public final class StatsPanelBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Unlike in FormBinding3, container here is a separate child found by ResourceIds.container, not
   * the root itself.
   */
  public final ConstraintLayout container;

  public final LinearLayout summary;

  public final LottieAnimationView animationStart;

  public final LottieAnimationView animationEnd;

  public final LinearLayout topRow;

  public final LinearLayout middleRow;

  public final LinearLayout bottomRow;

  public final TextView caption;

  public final TextView subCaption;

  public final TickerView tickerPrimary;

  public final TextView unit;

  public final TickerView tickerSecondary;

  public final TickerView tickerTertiary;

  public final TextView footnote;

  private StatsPanelBinding(ConstraintLayout rootLayout, ConstraintLayout container,
      LinearLayout summary, LottieAnimationView animationStart, LottieAnimationView animationEnd,
      LinearLayout topRow, LinearLayout middleRow, LinearLayout bottomRow, TextView caption,
      TextView subCaption, TickerView tickerPrimary, TextView unit, TickerView tickerSecondary,
      TickerView tickerTertiary, TextView footnote) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.summary = summary;
    this.animationStart = animationStart;
    this.animationEnd = animationEnd;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.caption = caption;
    this.subCaption = subCaption;
    this.tickerPrimary = tickerPrimary;
    this.unit = unit;
    this.tickerSecondary = tickerSecondary;
    this.tickerTertiary = tickerTertiary;
    this.footnote = footnote;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static StatsPanelBinding bind(View rootView) {
    int id;
    // Lookup order decides which id is reported. If summary and footnote are both missing, the
    // exception names summary, because its break comes first and the footnote lookup never runs.
    missingId: {
      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.summary;
      LinearLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = ResourceIds.animationStart;
      LottieAnimationView animationStart = ViewBindings.findChildViewById(rootView, id);
      if (animationStart == null) {
        break missingId;
      }

      id = ResourceIds.animationEnd;
      LottieAnimationView animationEnd = ViewBindings.findChildViewById(rootView, id);
      if (animationEnd == null) {
        break missingId;
      }

      id = ResourceIds.topRow;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = ResourceIds.middleRow;
      LinearLayout middleRow = ViewBindings.findChildViewById(rootView, id);
      if (middleRow == null) {
        break missingId;
      }

      id = ResourceIds.bottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.subCaption;
      TextView subCaption = ViewBindings.findChildViewById(rootView, id);
      if (subCaption == null) {
        break missingId;
      }

      // The generic findChildViewById result is cast to the declared type, so a view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      id = ResourceIds.tickerPrimary;
      TickerView tickerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tickerPrimary == null) {
        break missingId;
      }

      id = ResourceIds.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = ResourceIds.tickerSecondary;
      TickerView tickerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tickerSecondary == null) {
        break missingId;
      }

      id = ResourceIds.tickerTertiary;
      TickerView tickerTertiary = ViewBindings.findChildViewById(rootView, id);
      if (tickerTertiary == null) {
        break missingId;
      }

      id = ResourceIds.footnote;
      TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded here; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new StatsPanelBinding((ConstraintLayout) rootView, container, summary, animationStart,
          animationEnd, topRow, middleRow, bottomRow, caption, subCaption, tickerPrimary, unit,
          tickerSecondary, tickerTertiary, footnote);
    }
    // id holds the failed lookup's id, and getResourceName yields its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StatsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets parent supply layout params while leaving the view detached; it is
    // added by hand below.
    View rootView = inflater.inflate(DrawableIds.statsPanel, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

}
