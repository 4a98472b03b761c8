/*
 * Holds the fifteen child views of the fragment_all_tariffs layout with its ConstraintLayout root,
 * for the code that fills that layout. inflate builds the views, and bind finds each child by id
 * in field order. The first child that is missing causes a NullPointerException carrying its
 * resource name. A complete set becomes one binding with final, non-null fields.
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

/**
 * View binding for layout fragment_all_tariffs: the views its callers read, looked up by id.
 */
public final class FragmentAllTariffsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A button that bind requires, like every other field.
   */
  @NonNull
  public final GTUButton btnBack;

  /**
   * Typed as plain View, so any view class carrying the id passes.
   */
  @NonNull
  public final View containerChargerNumber;

  @NonNull
  public final View containerChargerNumberLong;

  @NonNull
  public final ImageView ivConnector;

  @NonNull
  public final ImageView ivVipNumber;

  /**
   * Only found here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvTariffs;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvChargerNumber;

  @NonNull
  public final TextView tvChargerNumberLong;

  @NonNull
  public final TextView tvConnectorName;

  @NonNull
  public final TextView tvMaxPower;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWorkingHours;

  @NonNull
  public final View vipBadge;

  /**
   * Private; only bind builds an instance, and only after all fifteen lookups succeed.
   */
  private FragmentAllTariffsBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnBack, @NonNull View containerChargerNumber, @NonNull View containerChargerNumberLong, @NonNull ImageView ivConnector, @NonNull ImageView ivVipNumber, @NonNull RecyclerView rvTariffs, @NonNull View statusIndicator, @NonNull TextView tvBrandName, @NonNull TextView tvChargerNumber, @NonNull TextView tvChargerNumberLong, @NonNull TextView tvConnectorName, @NonNull TextView tvMaxPower, @NonNull TextView tvStatus, @NonNull TextView tvWorkingHours, @NonNull View vipBadge) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.containerChargerNumber = containerChargerNumber;
    this.containerChargerNumberLong = containerChargerNumberLong;
    this.ivConnector = ivConnector;
    this.ivVipNumber = ivVipNumber;
    this.rvTariffs = rvTariffs;
    this.statusIndicator = statusIndicator;
    this.tvBrandName = tvBrandName;
    this.tvChargerNumber = tvChargerNumber;
    this.tvChargerNumberLong = tvChargerNumberLong;
    this.tvConnectorName = tvConnectorName;
    this.tvMaxPower = tvMaxPower;
    this.tvStatus = tvStatus;
    this.tvWorkingHours = tvWorkingHours;
    this.vipBadge = vipBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes take effect only once it is added to a
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTariffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root instead of the parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_all_tariffs, parent, false);
    if (attachToParent) {
      // Added by hand, as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTariffsBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error message can name it.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null and this first check fails,
      // reporting btnBack.
      id = ResourceIds.btnBack;
      GTUButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.containerChargerNumber;
      View containerChargerNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerChargerNumber == null) {
        break missingId;
      }

      id = ResourceIds.containerChargerNumberLong;
      View containerChargerNumberLong = ViewBindings.findChildViewById(rootView, id);
      if (containerChargerNumberLong == null) {
        break missingId;
      }

      id = ResourceIds.ivConnector;
      ImageView ivConnector = ViewBindings.findChildViewById(rootView, id);
      if (ivConnector == null) {
        break missingId;
      }

      // For example, if ivVipNumber and vipBadge are both missing, this check fails first and the
      // error names ivVipNumber.
      id = ResourceIds.ivVipNumber;
      ImageView ivVipNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNumber == null) {
        break missingId;
      }

      id = ResourceIds.rvTariffs;
      RecyclerView rvTariffs = ViewBindings.findChildViewById(rootView, id);
      if (rvTariffs == null) {
        break missingId;
      }

      // statusIndicator and vipBadge need only be Views, while the ImageView and TextView lookups
      // throw ClassCastException if the id belongs to a view of another class.
      id = ResourceIds.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = ResourceIds.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = ResourceIds.tvChargerNumber;
      TextView tvChargerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChargerNumber == null) {
        break missingId;
      }

      id = ResourceIds.tvChargerNumberLong;
      TextView tvChargerNumberLong = ViewBindings.findChildViewById(rootView, id);
      if (tvChargerNumberLong == null) {
        break missingId;
      }

      id = ResourceIds.tvConnectorName;
      TextView tvConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorName == null) {
        break missingId;
      }

      id = ResourceIds.tvMaxPower;
      TextView tvMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPower == null) {
        break missingId;
      }

      id = ResourceIds.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ResourceIds.tvWorkingHours;
      TextView tvWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingHours == null) {
        break missingId;
      }

      id = ResourceIds.vipBadge;
      View vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentAllTariffsBinding((ConstraintLayout) rootView, btnBack, containerChargerNumber, containerChargerNumberLong, ivConnector, ivVipNumber, rvTariffs, statusIndicator, tvBrandName, tvChargerNumber, tvChargerNumberLong, tvConnectorName, tvMaxPower, tvStatus, tvWorkingHours, vipBadge);
    }
    // The name comes from resources; an id with no resource makes this throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
