/*
 * Turns the fragment_upcoming_reservation layout into one object holding typed references to ten
 * child views and the root. Either inflate overload builds the view tree and passes its root to
 * bind, and bind is the only caller of the private constructor, so an instance exists only once
 * every lookup has succeeded. All fields are final, so a binding stays tied to the tree it was
 * built from.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargerFooter;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargerInfoCard;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargerLocation;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargingCompleted;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargingError;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargingHeaderCard;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargingProgress;
import com.go.tou.presentation.map.btlocation.customeview.ViewPlugAndChargeAvailable;
import com.go.tou.presentation.map.btlocation.customeview.ViewWarningPayment;

/**
 * View binding for layout fragment_upcoming_reservation: the views its callers read, looked up by id.
 */
public final class FragmentUpcomingReservationBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the root to that type; callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View alert;

  @NonNull
  public final ViewChargerFooter beforeReservationLayout;

  @NonNull
  public final ViewChargingCompleted chargerPower;

  @NonNull
  public final ViewWarningPayment freeReservationTimer;

  @NonNull
  public final ViewChargingHeaderCard reservationDefaultBtStart;

  @NonNull
  public final ViewChargerInfoCard reservationDuration;

  @NonNull
  public final ViewChargerLocation reservationInfoHolder;

  @NonNull
  public final ViewPlugAndChargeAvailable stationPreviewImage;

  @NonNull
  public final ViewChargingProgress totalCost;

  @NonNull
  public final ViewChargingError videoPreviewImage;

  /**
   * Private so instances come only from bind; arguments arrive in the order bind looks them up.
   */
  private FragmentUpcomingReservationBinding(@NonNull ConstraintLayout rootView, @NonNull View alert, @NonNull ViewChargerFooter beforeReservationLayout, @NonNull ViewChargingCompleted chargerPower, @NonNull ViewWarningPayment freeReservationTimer, @NonNull ViewChargingHeaderCard reservationDefaultBtStart, @NonNull ViewChargerInfoCard reservationDuration, @NonNull ViewChargerLocation reservationInfoHolder, @NonNull ViewPlugAndChargeAvailable stationPreviewImage, @NonNull ViewChargingProgress totalCost, @NonNull ViewChargingError videoPreviewImage) {
    this.rootView = rootView;
    this.alert = alert;
    this.beforeReservationLayout = beforeReservationLayout;
    this.chargerPower = chargerPower;
    this.freeReservationTimer = freeReservationTimer;
    this.reservationDefaultBtStart = reservationDefaultBtStart;
    this.reservationDuration = reservationDuration;
    this.reservationInfoHolder = reservationInfoHolder;
    this.stationPreviewImage = stationPreviewImage;
    this.totalCost = totalCost;
    this.videoPreviewImage = videoPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentUpcomingReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes inflate return the
    // layout's own root rather than the parent, while a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_upcoming_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required id fails with its root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingReservationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Any break leaves this block and skips the constructor; lookups run in a fixed order and the
    // first missing one ends the search.
    missingId: {
      id = ResourceIds.alert;
      View alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // Example: with alert found but beforeReservationLayout absent, this check breaks while id
      // equals ResourceIds.beforeReservationLayout, and the eight later lookups never run.
      id = ResourceIds.beforeReservationLayout;
      ViewChargerFooter beforeReservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforeReservationLayout == null) {
        break missingId;
      }

      id = ResourceIds.chargerPower;
      ViewChargingCompleted chargerPower = ViewBindings.findChildViewById(rootView, id);
      if (chargerPower == null) {
        break missingId;
      }

      id = ResourceIds.freeReservationTimer;
      ViewWarningPayment freeReservationTimer = ViewBindings.findChildViewById(rootView, id);
      if (freeReservationTimer == null) {
        break missingId;
      }

      id = ResourceIds.reservationDefaultBtStart;
      ViewChargingHeaderCard reservationDefaultBtStart = ViewBindings.findChildViewById(rootView, id);
      if (reservationDefaultBtStart == null) {
        break missingId;
      }

      id = ResourceIds.reservationDuration;
      ViewChargerInfoCard reservationDuration = ViewBindings.findChildViewById(rootView, id);
      if (reservationDuration == null) {
        break missingId;
      }

      id = ResourceIds.reservationInfoHolder;
      ViewChargerLocation reservationInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (reservationInfoHolder == null) {
        break missingId;
      }

      id = ResourceIds.stationPreviewImage;
      ViewPlugAndChargeAvailable stationPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stationPreviewImage == null) {
        break missingId;
      }

      id = ResourceIds.totalCost;
      ViewChargingProgress totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = ResourceIds.videoPreviewImage;
      ViewChargingError videoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewImage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentUpcomingReservationBinding((ConstraintLayout) rootView, alert, beforeReservationLayout, chargerPower, freeReservationTimer, reservationDefaultBtStart, reservationDuration, reservationInfoHolder, stationPreviewImage, totalCost, videoPreviewImage);
    }
    // getResourceName turns the id left from the failed step into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
