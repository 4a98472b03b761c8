/*
 * Wraps a LinearLayout root that must contain an EllipsizedNumberPicker; bind finds the picker by
 * id, and the constructor keeps both references, with getRoot returning the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.presentation.location.report.EllipsizedNumberPicker;

public final class NumberPickerBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsizedNumberPicker picker;

  private NumberPickerBinding2(@NonNull LinearLayout rootView,
                               @NonNull EllipsizedNumberPicker picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerBinding2 bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing picker always produces the error below naming
    // ResourceIds.picker; a root that is not a LinearLayout fails with ClassCastException only
    // after the picker was found.
    missingId: {
      id = ResourceIds.picker;
      EllipsizedNumberPicker picker = (EllipsizedNumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      return new NumberPickerBinding2((LinearLayout) rootView, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
