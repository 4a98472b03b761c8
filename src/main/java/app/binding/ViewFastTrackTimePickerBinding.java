/*
 * Binds view_fast_track_time_picker, which has a Material Slider, a ConstraintLayout Group, a
 * nested ConstraintLayout and nine TextView children under a ConstraintLayout root. Both inflate
 * overloads create the tree and pass it to bind. bind looks up all eleven children in declaration
 * order and builds the binding only if every one is found. The first child it cannot find stops
 * the search and is named in a NullPointerException, so later ids in the list are never checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.google.android.material.slider.Slider;

/**
 * View binding for layout view_fast_track_time_picker: the views its callers read, looked up by id.
 */
public final class ViewFastTrackTimePickerBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after a cast to ConstraintLayout; getRoot returns it as that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, found by id like any other child; a caller lays out
   * or hides it as one block.
   */
  @NonNull
  public final ConstraintLayout clSliderContainer;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView defaultTimesLabel;

  @NonNull
  public final TextView maxTimeText;

  @NonNull
  public final TextView minTimeText;

  @NonNull
  public final TextView noOptionsText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView selectedTimeText;

  /**
   * A Material Slider; bind only finds it, so its value range, step and listeners are left for
   * callers to set.
   */
  @NonNull
  public final Slider timeSlider;

  /**
   * A ConstraintLayout Group is a helper that carries no drawing of its own; changing its
   * visibility applies to the views it references.
   */
  @NonNull
  public final Group timesGroup;

  @NonNull
  public final TextView unavailableHintText;

  @NonNull
  public final TextView unavailableText;

  private ViewFastTrackTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSliderContainer, @NonNull TextView currentTimeText, @NonNull TextView defaultTimesLabel, @NonNull TextView maxTimeText, @NonNull TextView minTimeText, @NonNull TextView noOptionsText, @NonNull TextView rangeText, @NonNull TextView selectedTimeText, @NonNull Slider timeSlider, @NonNull Group timesGroup, @NonNull TextView unavailableHintText, @NonNull TextView unavailableText) {
    this.rootView = rootView;
    this.clSliderContainer = clSliderContainer;
    this.currentTimeText = currentTimeText;
    this.defaultTimesLabel = defaultTimesLabel;
    this.maxTimeText = maxTimeText;
    this.minTimeText = minTimeText;
    this.noOptionsText = noOptionsText;
    this.rangeText = rangeText;
    this.selectedTimeText = selectedTimeText;
    this.timeSlider = timeSlider;
    this.timesGroup = timesGroup;
    this.unavailableHintText = unavailableHintText;
    this.unavailableText = unavailableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastTrackTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the picker with no parent and leaves it detached; any layout params on the root
    // element are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFastTrackTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; the parent, when given, only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(com.go.tou.R.layout.view_fast_track_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFastTrackTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block instead of nested ifs: every failed lookup breaks out with id set to the
    // lookup that failed. If the first ten children are found but unavailableText is not, id
    // equals ResourceIds.unavailableText and the exception text names it.
    missingId: {
      id = ResourceIds.clSliderContainer;
      ConstraintLayout clSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSliderContainer == null) {
        break missingId;
      }

      id = ResourceIds.currentTimeText;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = ResourceIds.defaultTimesLabel;
      TextView defaultTimesLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultTimesLabel == null) {
        break missingId;
      }

      id = ResourceIds.maxTimeText;
      TextView maxTimeText = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeText == null) {
        break missingId;
      }

      id = ResourceIds.minTimeText;
      TextView minTimeText = ViewBindings.findChildViewById(rootView, id);
      if (minTimeText == null) {
        break missingId;
      }

      id = ResourceIds.noOptionsText;
      TextView noOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (noOptionsText == null) {
        break missingId;
      }

      id = ResourceIds.rangeText;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = ResourceIds.selectedTimeText;
      TextView selectedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeText == null) {
        break missingId;
      }

      id = ResourceIds.timeSlider;
      Slider timeSlider = ViewBindings.findChildViewById(rootView, id);
      if (timeSlider == null) {
        break missingId;
      }

      id = ResourceIds.timesGroup;
      Group timesGroup = ViewBindings.findChildViewById(rootView, id);
      if (timesGroup == null) {
        break missingId;
      }

      id = ResourceIds.unavailableHintText;
      TextView unavailableHintText = ViewBindings.findChildViewById(rootView, id);
      if (unavailableHintText == null) {
        break missingId;
      }

      id = ResourceIds.unavailableText;
      TextView unavailableText = ViewBindings.findChildViewById(rootView, id);
      if (unavailableText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ViewFastTrackTimePickerBinding((ConstraintLayout) rootView, clSliderContainer, currentTimeText, defaultTimesLabel, maxTimeText, minTimeText, noOptionsText, rangeText, selectedTimeText, timeSlider, timesGroup, unavailableHintText, unavailableText);
    }
    // Runs only after a break; the resource name gives a readable id in the exception instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
