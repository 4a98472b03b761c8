/*
 * Binds a LinearLayout root holding one EllipsizedNumberPicker. bind is the only way to build an
 * instance: it finds the picker by id or throws an exception naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.go.tou.presentation.location.report.EllipsizedNumberPicker;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsizedNumberPicker numberPicker;

  private NumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsizedNumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    // With only one child there is a single lookup, so the error is thrown directly instead of
    // breaking out of a labelled block.
    int id = ResourceIds.numberPicker;
    EllipsizedNumberPicker numberPicker = (EllipsizedNumberPicker) ViewBindings.findChildViewById(rootView, id);
    if (numberPicker == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when the picker exists.
    return new NumberPickerBinding((LinearLayout) rootView, numberPicker);
  }
}
