/*
 * Binds the charging-speed filter: a range slider, five icons for speed steps and a text view.
 * inflate creates the tree and hands it to bind, which looks up each view below the root in a
 * fixed order and builds the binding only when all seven were found. The fields are final and set
 * once, so a binding stays tied to the tree it was built from, and a newly inflated tree needs a
 * new binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.google.android.material.slider.RangeSlider;

/**
 * View binding for layout view_charging_speed_slider: the views its callers read, looked up by id.
 */
public final class ViewChargingSpeedSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RangeSlider, so it can carry more than one thumb value; reading those values is left to
   * callers.
   */
  @NonNull
  public final RangeSlider chargingSpeedSlider;

  @NonNull
  public final ImageView ivChargingSpeedHigh;

  @NonNull
  public final ImageView ivChargingSpeedLow;

  @NonNull
  public final ImageView ivChargingSpeedMiddle;

  @NonNull
  public final ImageView ivChargingSpeedSuperCharger;

  @NonNull
  public final ImageView ivChargingSpeedSuperChargerMax;

  @NonNull
  public final TextView tvChargingSpeed;

  private ViewChargingSpeedSliderBinding(@NonNull ConstraintLayout rootView, @NonNull RangeSlider chargingSpeedSlider, @NonNull ImageView ivChargingSpeedHigh, @NonNull ImageView ivChargingSpeedLow, @NonNull ImageView ivChargingSpeedMiddle, @NonNull ImageView ivChargingSpeedSuperCharger, @NonNull ImageView ivChargingSpeedSuperChargerMax, @NonNull TextView tvChargingSpeed) {
    this.rootView = rootView;
    this.chargingSpeedSlider = chargingSpeedSlider;
    this.ivChargingSpeedHigh = ivChargingSpeedHigh;
    this.ivChargingSpeedLow = ivChargingSpeedLow;
    this.ivChargingSpeedMiddle = ivChargingSpeedMiddle;
    this.ivChargingSpeedSuperCharger = ivChargingSpeedSuperCharger;
    this.ivChargingSpeedSuperChargerMax = ivChargingSpeedSuperChargerMax;
    this.tvChargingSpeed = tvChargingSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingSpeedSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingSpeedSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so the view returned here is always
    // the layout's own root and never the parent.
    View root = inflater.inflate(com.go.tou.R.layout.view_charging_speed_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingSpeedSliderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is read after the block only when that lookup
    // returned null.
    int id;
    missingId: {
      // The slider is checked first. If the layout lacks it, none of the icons are looked up and
      // the message names chargingSpeedSlider's resource.
      id = ResourceIds.chargingSpeedSlider;
      RangeSlider chargingSpeedSlider = ViewBindings.findChildViewById(rootView, id);
      if (chargingSpeedSlider == null) {
        break missingId;
      }

      id = ResourceIds.ivChargingSpeedHigh;
      ImageView ivChargingSpeedHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingSpeedHigh == null) {
        break missingId;
      }

      id = ResourceIds.ivChargingSpeedLow;
      ImageView ivChargingSpeedLow = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingSpeedLow == null) {
        break missingId;
      }

      id = ResourceIds.ivChargingSpeedMiddle;
      ImageView ivChargingSpeedMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingSpeedMiddle == null) {
        break missingId;
      }

      id = ResourceIds.ivChargingSpeedSuperCharger;
      ImageView ivChargingSpeedSuperCharger = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingSpeedSuperCharger == null) {
        break missingId;
      }

      id = ResourceIds.ivChargingSpeedSuperChargerMax;
      ImageView ivChargingSpeedSuperChargerMax = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingSpeedSuperChargerMax == null) {
        break missingId;
      }

      id = ResourceIds.tvChargingSpeed;
      TextView tvChargingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingSpeed == null) {
        break missingId;
      }

      // The root is not type-checked beforehand: a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have passed.
      return new ViewChargingSpeedSliderBinding((ConstraintLayout) rootView, chargingSpeedSlider, ivChargingSpeedHigh, ivChargingSpeedLow, ivChargingSpeedMiddle, ivChargingSpeedSuperCharger, ivChargingSpeedSuperChargerMax, tvChargingSpeed);
    }
    // Turns the missing id into its resource name for the message. An id unknown to the resources
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
