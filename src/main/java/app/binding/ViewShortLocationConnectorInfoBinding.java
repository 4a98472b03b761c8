/*
 * Binds view_short_location_connector_info: a LinearLayout, a loading view and six TextView
 * children under a ConstraintLayout root. The inflate overloads build the tree and call bind,
 * which finds all eight children by id in a fixed order. bind throws on the first child it cannot
 * find, so a returned binding always has every field set. Callers use getRoot to place the tree
 * and the fields to fill in its contents.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout view_short_location_connector_info: the views its callers read, looked up by id.
 */
public final class ViewShortLocationConnectorInfoBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns it as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout container; bind only finds it, and adding or removing rows inside it is left to
   * callers.
   */
  @NonNull
  public final LinearLayout llConnectors;

  /**
   * Typed as a plain View, so the lookup accepts whatever view type carries that id in the layout.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView tvAccessTypes;

  @NonNull
  public final TextView tvChargersStatus;

  @NonNull
  public final TextView tvChargersWorkingHours;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPrice;

  private ViewShortLocationConnectorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llConnectors, @NonNull View loadingView, @NonNull TextView tvAccessTypes, @NonNull TextView tvChargersStatus, @NonNull TextView tvChargersWorkingHours, @NonNull TextView tvOwnerName, @NonNull TextView tvPower, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llConnectors = llConnectors;
    this.loadingView = loadingView;
    this.tvAccessTypes = tvAccessTypes;
    this.tvChargersStatus = tvChargersStatus;
    this.tvChargersWorkingHours = tvChargersWorkingHours;
    this.tvOwnerName = tvOwnerName;
    this.tvPower = tvPower;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortLocationConnectorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a standalone tree that the caller places
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortLocationConnectorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(com.go.tou.R.layout.view_short_location_connector_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortLocationConnectorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup so a break leaves it at the failing id; with
    // llConnectors and loadingView present but tvAccessTypes absent, the error names tvAccessTypes
    // and the later five lookups never run.
    missingId: {
      id = ResourceIds.llConnectors;
      LinearLayout llConnectors = ViewBindings.findChildViewById(rootView, id);
      if (llConnectors == null) {
        break missingId;
      }

      id = ResourceIds.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.tvAccessTypes;
      TextView tvAccessTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTypes == null) {
        break missingId;
      }

      id = ResourceIds.tvChargersStatus;
      TextView tvChargersStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChargersStatus == null) {
        break missingId;
      }

      id = ResourceIds.tvChargersWorkingHours;
      TextView tvChargersWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvChargersWorkingHours == null) {
        break missingId;
      }

      id = ResourceIds.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = ResourceIds.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = ResourceIds.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ViewShortLocationConnectorInfoBinding((ConstraintLayout) rootView, llConnectors, loadingView, tvAccessTypes, tvChargersStatus, tvChargersWorkingHours, tvOwnerName, tvPower, tvPrice);
    }
    // Only the break path gets here; the resource name of the failing id is joined onto the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
