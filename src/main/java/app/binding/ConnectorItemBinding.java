/*
 * Holds the 37 child views of the connector_item layout, together with its ConstraintLayout root,
 * for the code that fills a connector row. inflate turns the layout into views and passes the root
 * to bind. bind looks up each child by id in field order and stops at the first one it cannot
 * find, throwing a NullPointerException with that id's resource name. Otherwise it builds one
 * binding whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.slider.Slider;

/**
 * View binding for layout connector_item: the views its callers read, looked up by id.
 */
public final class ConnectorItemBinding implements ViewBinding {
  /**
   * The root is private; callers reach it only through getRoot, as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five ConstraintLayout sections of the row; bind finds each as a descendant of the root, never
   * as the root itself.
   */
  @NonNull
  public final ConstraintLayout clChargerTitle;

  @NonNull
  public final ConstraintLayout clConnectorDetails;

  @NonNull
  public final ConstraintLayout clFastTrack;

  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final ConstraintLayout clLongChargerNumber;

  /**
   * Typed as ImageView, so the view carrying this id must be one, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageView ivConnector;

  /**
   * This binding only finds the tariff list and sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvTariffs;

  /**
   * A Material Slider; neither its range nor its value is set here.
   */
  @NonNull
  public final Slider sChargingTime;

  /**
   * Both start buttons are required, so a layout without either of them cannot be bound.
   */
  @NonNull
  public final GTUButton startCharging;

  @NonNull
  public final GTUButton startFastTrack;

  /**
   * From here to tvWorkingHours every field is a TextView, and bind checks them in this same
   * order.
   */
  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvChargerNumber;

  @NonNull
  public final TextView tvChargerTitle;

  @NonNull
  public final TextView tvConnectorStatus;

  @NonNull
  public final TextView tvConnectorType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLongChargerNumber;

  @NonNull
  public final TextView tvMaxDuration;

  @NonNull
  public final TextView tvMinDuration;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerUnit;

  @NonNull
  public final TextView tvReservationEnergy;

  @NonNull
  public final TextView tvReservationPrice;

  @NonNull
  public final TextView tvSelectedDuration;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTariffPrice;

  @NonNull
  public final TextView tvTariffSubtitle;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView tvVipStatusLongChargerNum;

  @NonNull
  public final TextView tvWorkingHours;

  /**
   * The last six fields are typed only as View, so any view class carrying these ids is accepted.
   */
  @NonNull
  public final View vAllTariffs;

  @NonNull
  public final View vConnectorHeader;

  @NonNull
  public final View vConnectorTitle;

  @NonNull
  public final View vHeaderEnd;

  @NonNull
  public final View vHubjectInfo;

  @NonNull
  public final View vMiddleMark;

  private ConnectorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clChargerTitle, @NonNull ConstraintLayout clConnectorDetails, @NonNull ConstraintLayout clFastTrack, @NonNull ConstraintLayout clItemContainer, @NonNull ConstraintLayout clLongChargerNumber, @NonNull ImageView ivConnector, @NonNull RecyclerView rvTariffs, @NonNull Slider sChargingTime, @NonNull GTUButton startCharging, @NonNull GTUButton startFastTrack, @NonNull TextView tvBrand, @NonNull TextView tvChargerNumber, @NonNull TextView tvChargerTitle, @NonNull TextView tvConnectorStatus, @NonNull TextView tvConnectorType, @NonNull TextView tvEndTime, @NonNull TextView tvLongChargerNumber, @NonNull TextView tvMaxDuration, @NonNull TextView tvMinDuration, @NonNull TextView tvPaymentType, @NonNull TextView tvPower, @NonNull TextView tvPowerUnit, @NonNull TextView tvReservationEnergy, @NonNull TextView tvReservationPrice, @NonNull TextView tvSelectedDuration, @NonNull TextView tvStartTime, @NonNull TextView tvTariffPrice, @NonNull TextView tvTariffSubtitle, @NonNull TextView tvVipStatus, @NonNull TextView tvVipStatusLongChargerNum, @NonNull TextView tvWorkingHours, @NonNull View vAllTariffs, @NonNull View vConnectorHeader, @NonNull View vConnectorTitle, @NonNull View vHeaderEnd, @NonNull View vHubjectInfo, @NonNull View vMiddleMark) {
    this.rootView = rootView;
    this.clChargerTitle = clChargerTitle;
    this.clConnectorDetails = clConnectorDetails;
    this.clFastTrack = clFastTrack;
    this.clItemContainer = clItemContainer;
    this.clLongChargerNumber = clLongChargerNumber;
    this.ivConnector = ivConnector;
    this.rvTariffs = rvTariffs;
    this.sChargingTime = sChargingTime;
    this.startCharging = startCharging;
    this.startFastTrack = startFastTrack;
    this.tvBrand = tvBrand;
    this.tvChargerNumber = tvChargerNumber;
    this.tvChargerTitle = tvChargerTitle;
    this.tvConnectorStatus = tvConnectorStatus;
    this.tvConnectorType = tvConnectorType;
    this.tvEndTime = tvEndTime;
    this.tvLongChargerNumber = tvLongChargerNumber;
    this.tvMaxDuration = tvMaxDuration;
    this.tvMinDuration = tvMinDuration;
    this.tvPaymentType = tvPaymentType;
    this.tvPower = tvPower;
    this.tvPowerUnit = tvPowerUnit;
    this.tvReservationEnergy = tvReservationEnergy;
    this.tvReservationPrice = tvReservationPrice;
    this.tvSelectedDuration = tvSelectedDuration;
    this.tvStartTime = tvStartTime;
    this.tvTariffPrice = tvTariffPrice;
    this.tvTariffSubtitle = tvTariffSubtitle;
    this.tvVipStatus = tvVipStatus;
    this.tvVipStatusLongChargerNum = tvVipStatusLongChargerNum;
    this.tvWorkingHours = tvWorkingHours;
    this.vAllTariffs = vAllTariffs;
    this.vConnectorHeader = vConnectorHeader;
    this.vConnectorTitle = vConnectorTitle;
    this.vHeaderEnd = vHeaderEnd;
    this.vHubjectInfo = vHubjectInfo;
    this.vMiddleMark = vMiddleMark;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use it as a layout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added to a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root itself; with true it would return
    // the parent.
    View root = inflater.inflate(com.go.tou.R.layout.connector_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root is added by hand as the parent's last child.
      parent.addView(root);
    }
    // The root goes through the same checks whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ConnectorItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that failed.
    int id;
    // Breaking from this label jumps past the return to the error at the end.
    missingId: {
      // findChildViewById searches the root's descendants and yields null when the id is absent;
      // if rootView is not a ViewGroup it finds nothing, and this first check already fails.
      id = ResourceIds.clChargerTitle;
      ConstraintLayout clChargerTitle = ViewBindings.findChildViewById(rootView, id);
      if (clChargerTitle == null) {
        break missingId;
      }

      id = ResourceIds.clConnectorDetails;
      ConstraintLayout clConnectorDetails = ViewBindings.findChildViewById(rootView, id);
      if (clConnectorDetails == null) {
        break missingId;
      }

      id = ResourceIds.clFastTrack;
      ConstraintLayout clFastTrack = ViewBindings.findChildViewById(rootView, id);
      if (clFastTrack == null) {
        break missingId;
      }

      id = ResourceIds.clItemContainer;
      ConstraintLayout clItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (clItemContainer == null) {
        break missingId;
      }

      id = ResourceIds.clLongChargerNumber;
      ConstraintLayout clLongChargerNumber = ViewBindings.findChildViewById(rootView, id);
      if (clLongChargerNumber == null) {
        break missingId;
      }

      id = ResourceIds.ivConnector;
      ImageView ivConnector = ViewBindings.findChildViewById(rootView, id);
      if (ivConnector == null) {
        break missingId;
      }

      id = ResourceIds.rvTariffs;
      RecyclerView rvTariffs = ViewBindings.findChildViewById(rootView, id);
      if (rvTariffs == null) {
        break missingId;
      }

      id = ResourceIds.sChargingTime;
      // If the view with this id is not a Slider, the cast of the generic result throws
      // ClassCastException here instead of reaching the missing-id error.
      Slider sChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (sChargingTime == null) {
        break missingId;
      }

      id = ResourceIds.startCharging;
      GTUButton startCharging = ViewBindings.findChildViewById(rootView, id);
      if (startCharging == null) {
        break missingId;
      }

      id = ResourceIds.startFastTrack;
      GTUButton startFastTrack = ViewBindings.findChildViewById(rootView, id);
      if (startFastTrack == null) {
        break missingId;
      }

      id = ResourceIds.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = ResourceIds.tvChargerNumber;
      TextView tvChargerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChargerNumber == null) {
        break missingId;
      }

      id = ResourceIds.tvChargerTitle;
      TextView tvChargerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargerTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvConnectorStatus;
      TextView tvConnectorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorStatus == null) {
        break missingId;
      }

      id = ResourceIds.tvConnectorType;
      TextView tvConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorType == null) {
        break missingId;
      }

      // Order decides the message: when both tvEndTime and tvPower are missing, the error names
      // tvEndTime, because it is checked earlier.
      id = ResourceIds.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = ResourceIds.tvLongChargerNumber;
      TextView tvLongChargerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLongChargerNumber == null) {
        break missingId;
      }

      id = ResourceIds.tvMaxDuration;
      TextView tvMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDuration == null) {
        break missingId;
      }

      id = ResourceIds.tvMinDuration;
      TextView tvMinDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDuration == null) {
        break missingId;
      }

      id = ResourceIds.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = ResourceIds.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = ResourceIds.tvPowerUnit;
      TextView tvPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerUnit == null) {
        break missingId;
      }

      id = ResourceIds.tvReservationEnergy;
      TextView tvReservationEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationEnergy == null) {
        break missingId;
      }

      id = ResourceIds.tvReservationPrice;
      TextView tvReservationPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvSelectedDuration;
      TextView tvSelectedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDuration == null) {
        break missingId;
      }

      id = ResourceIds.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = ResourceIds.tvTariffPrice;
      TextView tvTariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvTariffSubtitle;
      TextView tvTariffSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tvVipStatus;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = ResourceIds.tvVipStatusLongChargerNum;
      TextView tvVipStatusLongChargerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatusLongChargerNum == null) {
        break missingId;
      }

      id = ResourceIds.tvWorkingHours;
      TextView tvWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingHours == null) {
        break missingId;
      }

      // From here on, the views need only be some View, so only absence can fail.
      id = ResourceIds.vAllTariffs;
      View vAllTariffs = ViewBindings.findChildViewById(rootView, id);
      if (vAllTariffs == null) {
        break missingId;
      }

      id = ResourceIds.vConnectorHeader;
      View vConnectorHeader = ViewBindings.findChildViewById(rootView, id);
      if (vConnectorHeader == null) {
        break missingId;
      }

      id = ResourceIds.vConnectorTitle;
      View vConnectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (vConnectorTitle == null) {
        break missingId;
      }

      id = ResourceIds.vHeaderEnd;
      View vHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderEnd == null) {
        break missingId;
      }

      id = ResourceIds.vHubjectInfo;
      View vHubjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (vHubjectInfo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 37 children were found.
      id = ResourceIds.vMiddleMark;
      View vMiddleMark = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleMark == null) {
        break missingId;
      }

      // The root is cast only after the children, so a root of the wrong type shows up as
      // ClassCastException only once every id is present.
      return new ConnectorItemBinding((ConstraintLayout) rootView, clChargerTitle, clConnectorDetails, clFastTrack, clItemContainer, clLongChargerNumber, ivConnector, rvTariffs, sChargingTime, startCharging, startFastTrack, tvBrand, tvChargerNumber, tvChargerTitle, tvConnectorStatus, tvConnectorType, tvEndTime, tvLongChargerNumber, tvMaxDuration, tvMinDuration, tvPaymentType, tvPower, tvPowerUnit, tvReservationEnergy, tvReservationPrice, tvSelectedDuration, tvStartTime, tvTariffPrice, tvTariffSubtitle, tvVipStatus, tvVipStatusLongChargerNum, tvWorkingHours, vAllTariffs, vConnectorHeader, vConnectorTitle, vHeaderEnd, vHubjectInfo, vMiddleMark);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // an id with no resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced; callers that
    // catch it get the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
