/*
 * Binds layout fragment_charging_summary, exposing 44 child views under a ConstraintLayout root:
 * three GTUButtons, a progress indicator, a GTULineChart, nested ConstraintLayouts, two Group
 * helpers, images, a Lottie animation view, a shimmer container, a scroll view, a LinearLayout and
 * 28 TextViews. inflate builds the tree and passes it to bind, which fetches every view in a fixed
 * order, stops at the first absent one and throws with its resource name. The constructor stores
 * each found reference as given, so every public field is non-null once a binding exists, and all
 * of them point into the same tree that getRoot returns.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.go.tou.uicomponents.GTUButton;
import com.go.tou.uicomponents.GTULineChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for layout fragment_charging_summary: the views its callers read, looked up by id.
 */
public final class FragmentChargingSummaryBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns this same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton btnBack;

  @NonNull
  public final GTUButton btnFeedback;

  @NonNull
  public final GTUButton btnGoToBilling;

  /**
   * Bound as the Material LinearProgressIndicator class itself, so its progress methods are
   * reachable without a cast.
   */
  @NonNull
  public final LinearProgressIndicator chargeProgress;

  /**
   * GTULineChart is a project view; this binding only locates it and gives it no data.
   */
  @NonNull
  public final GTULineChart chargeStatistics;

  /**
   * clBatteryGain, clDebt and clPaymentAdditional are ConstraintLayouts nested inside the root
   * ConstraintLayout, bound as containers rather than through their own children.
   */
  @NonNull
  public final ConstraintLayout clBatteryGain;

  @NonNull
  public final ConstraintLayout clDebt;

  @NonNull
  public final ConstraintLayout clPaymentAdditional;

  /**
   * A ConstraintLayout Group holds no children of its own; setting its visibility applies to the
   * views it references in the layout, which is why it is bound alongside them.
   */
  @NonNull
  public final Group gBatteryGroup;

  @NonNull
  public final Group gPowerOfferedGroup;

  @NonNull
  public final ImageView ivConnector;

  @NonNull
  public final ImageView ivSpeedTemp;

  /**
   * LottieAnimationView; nothing in this binding loads or starts an animation on it.
   */
  @NonNull
  public final LottieAnimationView lavBattery;

  @NonNull
  public final LinearLayout llChargingSummaryContainer;

  /**
   * ShimmerFrameLayout container; this class neither starts nor stops the shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerDetails;

  /**
   * Scroll container for the summary content; only the NestedScrollView is held here, not its
   * scroll position.
   */
  @NonNull
  public final NestedScrollView svChargingSummary;

  /**
   * The fields from here through tvWhyEvNotFull are all TextViews, 28 in total, each filled from
   * the ResourceIds entry of the same name.
   */
  @NonNull
  public final TextView tvActiveCurrency;

  @NonNull
  public final TextView tvActivePayment;

  @NonNull
  public final TextView tvAddedPayment;

  @NonNull
  public final TextView tvAvgKw;

  @NonNull
  public final TextView tvBatteryPercentage;

  @NonNull
  public final TextView tvBatteryReached;

  @NonNull
  public final TextView tvChargedSum;

  @NonNull
  public final TextView tvChargingTime;

  @NonNull
  public final TextView tvConnectorName;

  @NonNull
  public final TextView tvDebtSum;

  @NonNull
  public final TextView tvDowntime;

  @NonNull
  public final TextView tvDowntimeCurrency;

  @NonNull
  public final TextView tvDowntimePayment;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTimer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaxKw;

  @NonNull
  public final TextView tvPaymentLabel;

  @NonNull
  public final TextView tvPointerBatteryKw;

  @NonNull
  public final TextView tvPointerOffered;

  @NonNull
  public final TextView tvPointerTimestamp;

  @NonNull
  public final TextView tvPointerTitle;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvStartTimer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCurrency;

  @NonNull
  public final TextView tvWhyEvNotFull;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; arguments
   * arrive in the order bind passes them, so reordering parameters means reordering the call at
   * the end of bind as well.
   */
  private FragmentChargingSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnBack, @NonNull GTUButton btnFeedback, @NonNull GTUButton btnGoToBilling, @NonNull LinearProgressIndicator chargeProgress, @NonNull GTULineChart chargeStatistics, @NonNull ConstraintLayout clBatteryGain, @NonNull ConstraintLayout clDebt, @NonNull ConstraintLayout clPaymentAdditional, @NonNull Group gBatteryGroup, @NonNull Group gPowerOfferedGroup, @NonNull ImageView ivConnector, @NonNull ImageView ivSpeedTemp, @NonNull LottieAnimationView lavBattery, @NonNull LinearLayout llChargingSummaryContainer, @NonNull ShimmerFrameLayout shimmerDetails, @NonNull NestedScrollView svChargingSummary, @NonNull TextView tvActiveCurrency, @NonNull TextView tvActivePayment, @NonNull TextView tvAddedPayment, @NonNull TextView tvAvgKw, @NonNull TextView tvBatteryPercentage, @NonNull TextView tvBatteryReached, @NonNull TextView tvChargedSum, @NonNull TextView tvChargingTime, @NonNull TextView tvConnectorName, @NonNull TextView tvDebtSum, @NonNull TextView tvDowntime, @NonNull TextView tvDowntimeCurrency, @NonNull TextView tvDowntimePayment, @NonNull TextView tvDuration, @NonNull TextView tvEndTimer, @NonNull TextView tvLocation, @NonNull TextView tvMaxKw, @NonNull TextView tvPaymentLabel, @NonNull TextView tvPointerBatteryKw, @NonNull TextView tvPointerOffered, @NonNull TextView tvPointerTimestamp, @NonNull TextView tvPointerTitle, @NonNull TextView tvSpeedTitle, @NonNull TextView tvStartTimer, @NonNull TextView tvTime, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalCurrency, @NonNull TextView tvWhyEvNotFull) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFeedback = btnFeedback;
    this.btnGoToBilling = btnGoToBilling;
    this.chargeProgress = chargeProgress;
    this.chargeStatistics = chargeStatistics;
    this.clBatteryGain = clBatteryGain;
    this.clDebt = clDebt;
    this.clPaymentAdditional = clPaymentAdditional;
    this.gBatteryGroup = gBatteryGroup;
    this.gPowerOfferedGroup = gPowerOfferedGroup;
    this.ivConnector = ivConnector;
    this.ivSpeedTemp = ivSpeedTemp;
    this.lavBattery = lavBattery;
    this.llChargingSummaryContainer = llChargingSummaryContainer;
    this.shimmerDetails = shimmerDetails;
    this.svChargingSummary = svChargingSummary;
    this.tvActiveCurrency = tvActiveCurrency;
    this.tvActivePayment = tvActivePayment;
    this.tvAddedPayment = tvAddedPayment;
    this.tvAvgKw = tvAvgKw;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvBatteryReached = tvBatteryReached;
    this.tvChargedSum = tvChargedSum;
    this.tvChargingTime = tvChargingTime;
    this.tvConnectorName = tvConnectorName;
    this.tvDebtSum = tvDebtSum;
    this.tvDowntime = tvDowntime;
    this.tvDowntimeCurrency = tvDowntimeCurrency;
    this.tvDowntimePayment = tvDowntimePayment;
    this.tvDuration = tvDuration;
    this.tvEndTimer = tvEndTimer;
    this.tvLocation = tvLocation;
    this.tvMaxKw = tvMaxKw;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPointerBatteryKw = tvPointerBatteryKw;
    this.tvPointerOffered = tvPointerOffered;
    this.tvPointerTimestamp = tvPointerTimestamp;
    this.tvPointerTitle = tvPointerTitle;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvStartTimer = tvStartTimer;
    this.tvTime = tvTime;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCurrency = tvTotalCurrency;
    this.tvWhyEvNotFull = tvWhyEvNotFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentChargingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater only for layout params; attach stays false here and is done
    // below by addView when requested.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_charging_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so inflated and pre-existing view trees go through the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentChargingSummaryBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after it can still read the id of the
    // lookup that failed.
    int id;
    // Any break from this block skips the return and lands on the exception code below.
    missingId: {
      // Lookups run in field order; the first missing view in this order is the one reported, even
      // if later ones are missing as well.
      id = ResourceIds.btnBack;
      GTUButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btnFeedback;
      GTUButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = ResourceIds.btnGoToBilling;
      GTUButton btnGoToBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToBilling == null) {
        break missingId;
      }

      // The generic findChildViewById casts to the declared type, so a view of another class under
      // chargeProgress fails with ClassCastException rather than reaching the null check.
      id = ResourceIds.chargeProgress;
      LinearProgressIndicator chargeProgress = ViewBindings.findChildViewById(rootView, id);
      if (chargeProgress == null) {
        break missingId;
      }

      id = ResourceIds.chargeStatistics;
      GTULineChart chargeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (chargeStatistics == null) {
        break missingId;
      }

      // Nested ConstraintLayouts are looked up like any leaf view; their own children are not
      // bound by this class.
      id = ResourceIds.clBatteryGain;
      ConstraintLayout clBatteryGain = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryGain == null) {
        break missingId;
      }

      id = ResourceIds.clDebt;
      ConstraintLayout clDebt = ViewBindings.findChildViewById(rootView, id);
      if (clDebt == null) {
        break missingId;
      }

      id = ResourceIds.clPaymentAdditional;
      ConstraintLayout clPaymentAdditional = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentAdditional == null) {
        break missingId;
      }

      // A Group is found like an ordinary view because ConstraintLayout's Group is itself a View
      // subclass placed in the layout.
      id = ResourceIds.gBatteryGroup;
      Group gBatteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (gBatteryGroup == null) {
        break missingId;
      }

      id = ResourceIds.gPowerOfferedGroup;
      Group gPowerOfferedGroup = ViewBindings.findChildViewById(rootView, id);
      if (gPowerOfferedGroup == null) {
        break missingId;
      }

      id = ResourceIds.ivConnector;
      ImageView ivConnector = ViewBindings.findChildViewById(rootView, id);
      if (ivConnector == null) {
        break missingId;
      }

      id = ResourceIds.ivSpeedTemp;
      ImageView ivSpeedTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedTemp == null) {
        break missingId;
      }

      // The Lottie view must be the LottieAnimationView class or a subclass for the cast in this
      // lookup to succeed.
      id = ResourceIds.lavBattery;
      LottieAnimationView lavBattery = ViewBindings.findChildViewById(rootView, id);
      if (lavBattery == null) {
        break missingId;
      }

      id = ResourceIds.llChargingSummaryContainer;
      LinearLayout llChargingSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChargingSummaryContainer == null) {
        break missingId;
      }

      // The shimmer container is fetched before the scroll view and the text views, so if it is
      // missing, those later lookups never run.
      id = ResourceIds.shimmerDetails;
      ShimmerFrameLayout shimmerDetails = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDetails == null) {
        break missingId;
      }

      id = ResourceIds.svChargingSummary;
      NestedScrollView svChargingSummary = ViewBindings.findChildViewById(rootView, id);
      if (svChargingSummary == null) {
        break missingId;
      }

      // From here each lookup targets a TextView; a missing tvActiveCurrency, for example, breaks
      // with id equal to ResourceIds.tvActiveCurrency and none of the later text views are
      // searched for.
      id = ResourceIds.tvActiveCurrency;
      TextView tvActiveCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCurrency == null) {
        break missingId;
      }

      id = ResourceIds.tvActivePayment;
      TextView tvActivePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePayment == null) {
        break missingId;
      }

      id = ResourceIds.tvAddedPayment;
      TextView tvAddedPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedPayment == null) {
        break missingId;
      }

      id = ResourceIds.tvAvgKw;
      TextView tvAvgKw = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgKw == null) {
        break missingId;
      }

      id = ResourceIds.tvBatteryPercentage;
      TextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = ResourceIds.tvBatteryReached;
      TextView tvBatteryReached = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryReached == null) {
        break missingId;
      }

      id = ResourceIds.tvChargedSum;
      TextView tvChargedSum = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedSum == null) {
        break missingId;
      }

      id = ResourceIds.tvChargingTime;
      TextView tvChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingTime == null) {
        break missingId;
      }

      id = ResourceIds.tvConnectorName;
      TextView tvConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorName == null) {
        break missingId;
      }

      id = ResourceIds.tvDebtSum;
      TextView tvDebtSum = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtSum == null) {
        break missingId;
      }

      id = ResourceIds.tvDowntime;
      TextView tvDowntime = ViewBindings.findChildViewById(rootView, id);
      if (tvDowntime == null) {
        break missingId;
      }

      id = ResourceIds.tvDowntimeCurrency;
      TextView tvDowntimeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDowntimeCurrency == null) {
        break missingId;
      }

      id = ResourceIds.tvDowntimePayment;
      TextView tvDowntimePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDowntimePayment == null) {
        break missingId;
      }

      // Each step follows the same pattern of set id, look up, break on null; adding a view means
      // adding a step here plus a field and a constructor parameter in matching positions.
      id = ResourceIds.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ResourceIds.tvEndTimer;
      TextView tvEndTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimer == null) {
        break missingId;
      }

      id = ResourceIds.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = ResourceIds.tvMaxKw;
      TextView tvMaxKw = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxKw == null) {
        break missingId;
      }

      id = ResourceIds.tvPaymentLabel;
      TextView tvPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      // The tvPointer lookups are as strict as the rest; the layout must define all four views for
      // bind to succeed.
      id = ResourceIds.tvPointerBatteryKw;
      TextView tvPointerBatteryKw = ViewBindings.findChildViewById(rootView, id);
      if (tvPointerBatteryKw == null) {
        break missingId;
      }

      id = ResourceIds.tvPointerOffered;
      TextView tvPointerOffered = ViewBindings.findChildViewById(rootView, id);
      if (tvPointerOffered == null) {
        break missingId;
      }

      id = ResourceIds.tvPointerTimestamp;
      TextView tvPointerTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvPointerTimestamp == null) {
        break missingId;
      }

      id = ResourceIds.tvPointerTitle;
      TextView tvPointerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointerTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvSpeedTitle;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvStartTimer;
      TextView tvStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimer == null) {
        break missingId;
      }

      id = ResourceIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = ResourceIds.tvTotalCurrency;
      TextView tvTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrency == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 44 children were found.
      id = ResourceIds.tvWhyEvNotFull;
      TextView tvWhyEvNotFull = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyEvNotFull == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed; a layout whose
      // root is another type fails here with ClassCastException instead of the
      // NullPointerException below.
      return new FragmentChargingSummaryBinding((ConstraintLayout) rootView, btnBack, btnFeedback, btnGoToBilling, chargeProgress, chargeStatistics, clBatteryGain, clDebt, clPaymentAdditional, gBatteryGroup, gPowerOfferedGroup, ivConnector, ivSpeedTemp, lavBattery, llChargingSummaryContainer, shimmerDetails, svChargingSummary, tvActiveCurrency, tvActivePayment, tvAddedPayment, tvAvgKw, tvBatteryPercentage, tvBatteryReached, tvChargedSum, tvChargingTime, tvConnectorName, tvDebtSum, tvDowntime, tvDowntimeCurrency, tvDowntimePayment, tvDuration, tvEndTimer, tvLocation, tvMaxKw, tvPaymentLabel, tvPointerBatteryKw, tvPointerOffered, tvPointerTimestamp, tvPointerTitle, tvSpeedTitle, tvStartTimer, tvTime, tvTotalAmount, tvTotalCurrency, tvWhyEvNotFull);
    }
    // getResourceName formats the failing int id as package:type/entry; for example, a layout
    // without tvDuration produces a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type the other bind methods above use, so a caller
    // catching it covers any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
