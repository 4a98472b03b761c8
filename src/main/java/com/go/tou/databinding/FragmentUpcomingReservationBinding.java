package com.go.tou.databinding;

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

/**
 * View binding for layout fragment_upcoming_reservation: the views its callers read, looked up by id.
 */
public final class FragmentUpcomingReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alert;

  @NonNull
  public final ConstraintLayout beforeReservationLayout;

  @NonNull
  public final View chargerPower;

  @NonNull
  public final TextView freeReservationTimer;

  @NonNull
  public final View reservationDefaultBtStart;

  @NonNull
  public final View reservationDuration;

  @NonNull
  public final ConstraintLayout reservationInfoHolder;

  @NonNull
  public final ImageView stationPreviewImage;

  @NonNull
  public final View totalCost;

  @NonNull
  public final ImageView videoPreviewImage;

  private FragmentUpcomingReservationBinding(@NonNull ConstraintLayout rootView, @NonNull View alert, @NonNull ConstraintLayout beforeReservationLayout, @NonNull View chargerPower, @NonNull TextView freeReservationTimer, @NonNull View reservationDefaultBtStart, @NonNull View reservationDuration, @NonNull ConstraintLayout reservationInfoHolder, @NonNull ImageView stationPreviewImage, @NonNull View totalCost, @NonNull ImageView videoPreviewImage) {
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

  @NonNull
  public static FragmentUpcomingReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.go.tou.R.layout.fragment_upcoming_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingReservationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.alert;
      View alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = ResourceIds.beforeReservationLayout;
      ConstraintLayout beforeReservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforeReservationLayout == null) {
        break missingId;
      }

      id = ResourceIds.chargerPower;
      View chargerPower = ViewBindings.findChildViewById(rootView, id);
      if (chargerPower == null) {
        break missingId;
      }

      id = ResourceIds.freeReservationTimer;
      TextView freeReservationTimer = ViewBindings.findChildViewById(rootView, id);
      if (freeReservationTimer == null) {
        break missingId;
      }

      id = ResourceIds.reservationDefaultBtStart;
      View reservationDefaultBtStart = ViewBindings.findChildViewById(rootView, id);
      if (reservationDefaultBtStart == null) {
        break missingId;
      }

      id = ResourceIds.reservationDuration;
      View reservationDuration = ViewBindings.findChildViewById(rootView, id);
      if (reservationDuration == null) {
        break missingId;
      }

      id = ResourceIds.reservationInfoHolder;
      ConstraintLayout reservationInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (reservationInfoHolder == null) {
        break missingId;
      }

      id = ResourceIds.stationPreviewImage;
      ImageView stationPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stationPreviewImage == null) {
        break missingId;
      }

      id = ResourceIds.totalCost;
      View totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = ResourceIds.videoPreviewImage;
      ImageView videoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewImage == null) {
        break missingId;
      }

      return new FragmentUpcomingReservationBinding((ConstraintLayout) rootView, alert, beforeReservationLayout, chargerPower, freeReservationTimer, reservationDefaultBtStart, reservationDuration, reservationInfoHolder, stationPreviewImage, totalCost, videoPreviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
