/*
 * Wraps a layout rooted at a ConstraintLayout and exposes its LineChart as a field. inflate builds
 * the view tree and passes it to bind, or a caller can pass an inflated root to bind directly.
 * bind looks up the chart by id and throws NullPointerException if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LineChart lineChart;

  private ChartBinding(ConstraintLayout rootView, LineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, and bind
    // receives that root. A non-null parent still supplies layout parameters, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChartBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.line_chart;
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      return new ChartBinding((ConstraintLayout) rootView, lineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
