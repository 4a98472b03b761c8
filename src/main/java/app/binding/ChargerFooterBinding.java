/*
 * Holds the views of the charger_footer layout for its callers. inflate builds the view tree and
 * passes its root to bind, which finds each required child by id and stores them, with the root,
 * in final fields. Children are looked up in field order, and the first one that is absent ends
 * the search with a NullPointerException naming that id. The root has to be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout charger_footer: the views its callers read, looked up by id.
 */
public final class ChargerFooterBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once built, since bind throws rather than construct a binding with a missing view.
   */
  @NonNull
  public final GTUButton btnAction;

  @NonNull
  public final ConstraintLayout viewChargingPaymentInfo;

  @NonNull
  public final ConstraintLayout viewCompletedInfo;

  @NonNull
  public final ConstraintLayout viewPrepaymentInfo;

  @NonNull
  public final ConstraintLayout viewStatusInfo;

  @NonNull
  public final GTUButton btChargerInfo;

  @NonNull
  public final GTUButton btChargerDetails;

  @NonNull
  public final GTUButton btStopReservation;

  @NonNull
  public final GTUButton btShowMore;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ChargerFooterBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnAction, @NonNull ConstraintLayout viewChargingPaymentInfo, @NonNull ConstraintLayout viewCompletedInfo, @NonNull ConstraintLayout viewPrepaymentInfo, @NonNull ConstraintLayout viewStatusInfo, @NonNull GTUButton btChargerInfo, @NonNull GTUButton btChargerDetails, @NonNull GTUButton btStopReservation, @NonNull GTUButton btShowMore) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.viewChargingPaymentInfo = viewChargingPaymentInfo;
    this.viewCompletedInfo = viewCompletedInfo;
    this.viewPrepaymentInfo = viewPrepaymentInfo;
    this.viewStatusInfo = viewStatusInfo;
    this.btChargerInfo = btChargerInfo;
    this.btChargerDetails = btChargerDetails;
    this.btStopReservation = btStopReservation;
    this.btShowMore = btShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root has no LayoutParams until a caller adds it to a
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout's own root and not
    // the parent; any attaching is done by hand afterwards.
    View root = inflater.inflate(com.go.tou.R.layout.charger_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargerFooterBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it is the id that was not found.
    int id;
    // A break from this block skips the return and falls through to the error below.
    missingId: {
      id = ResourceIds.btnAction;
      GTUButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ResourceIds.viewChargingPaymentInfo;
      ConstraintLayout viewChargingPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewChargingPaymentInfo == null) {
        break missingId;
      }

      id = ResourceIds.viewCompletedInfo;
      ConstraintLayout viewCompletedInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCompletedInfo == null) {
        break missingId;
      }

      id = ResourceIds.viewPrepaymentInfo;
      ConstraintLayout viewPrepaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPrepaymentInfo == null) {
        break missingId;
      }

      id = ResourceIds.viewStatusInfo;
      ConstraintLayout viewStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusInfo == null) {
        break missingId;
      }

      // The last four ids come from the app's R class instead of ResourceIds; they are checked the
      // same way.
      id = com.go.tou.R.id.btChargerInfo;
      GTUButton btChargerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btChargerInfo == null) {
        break missingId;
      }

      id = com.go.tou.R.id.btChargerDetails;
      GTUButton btChargerDetails = ViewBindings.findChildViewById(rootView, id);
      if (btChargerDetails == null) {
        break missingId;
      }

      id = com.go.tou.R.id.btStopReservation;
      GTUButton btStopReservation = ViewBindings.findChildViewById(rootView, id);
      if (btStopReservation == null) {
        break missingId;
      }

      id = com.go.tou.R.id.btShowMore;
      GTUButton btShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btShowMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ChargerFooterBinding((ConstraintLayout) rootView, btnAction, viewChargingPaymentInfo, viewCompletedInfo, viewPrepaymentInfo, viewStatusInfo, btChargerInfo, btChargerDetails, btStopReservation, btShowMore);
    }
    // getResourceName gives the full package:type/name form, for example ending in id/btShowMore,
    // and throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
