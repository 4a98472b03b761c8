/*
 * Binds view_short_location_footer, a ConstraintLayout holding six GTUButton views. inflate
 * creates the tree and passes it to bind, which finds the six buttons by id in declaration order.
 * If any button is absent, bind throws naming the first one missing and builds nothing, so every
 * field of a returned binding points at a real view. The buttons are only found here; showing,
 * hiding and click handling are left to callers.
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
 * View binding for layout view_short_location_footer: the views its callers read, looked up by id.
 */
public final class ViewShortLocationFooterBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts to it; getRoot is the only way out of the class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All six fields share the GTUButton type, and each must be present in the layout for bind to
   * return a binding.
   */
  @NonNull
  public final GTUButton btnAction;

  @NonNull
  public final GTUButton btnBooking;

  @NonNull
  public final GTUButton btnSubscribe;

  @NonNull
  public final GTUButton btnActionStart;

  @NonNull
  public final GTUButton btnActionStop;

  @NonNull
  public final GTUButton btnActionViewCharging;

  private ViewShortLocationFooterBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnAction, @NonNull GTUButton btnBooking, @NonNull GTUButton btnSubscribe, @NonNull GTUButton btnActionStart, @NonNull GTUButton btnActionStop, @NonNull GTUButton btnActionViewCharging) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBooking = btnBooking;
    this.btnSubscribe = btnSubscribe;
    this.btnActionStart = btnActionStart;
    this.btnActionStop = btnActionStop;
    this.btnActionViewCharging = btnActionViewCharging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortLocationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false: the footer is built standalone and the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortLocationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater in every case; a true attachToParent is handled below with
    // addView and needs a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.view_short_location_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortLocationFooterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set; if btnAction, btnBooking and
    // btnSubscribe are found but btnActionStart is not, the exception names btnActionStart and the
    // last two buttons are never searched.
    missingId: {
      id = ResourceIds.btnAction;
      GTUButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ResourceIds.btnBooking;
      GTUButton btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = ResourceIds.btnSubscribe;
      GTUButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = ResourceIds.btnActionStart;
      GTUButton btnActionStart = ViewBindings.findChildViewById(rootView, id);
      if (btnActionStart == null) {
        break missingId;
      }

      id = ResourceIds.btnActionStop;
      GTUButton btnActionStop = ViewBindings.findChildViewById(rootView, id);
      if (btnActionStop == null) {
        break missingId;
      }

      id = ResourceIds.btnActionViewCharging;
      GTUButton btnActionViewCharging = ViewBindings.findChildViewById(rootView, id);
      if (btnActionViewCharging == null) {
        break missingId;
      }

      // Reached only after all six buttons are found; the cast to ConstraintLayout throws
      // ClassCastException for a root of any other type.
      return new ViewShortLocationFooterBinding((ConstraintLayout) rootView, btnAction, btnBooking, btnSubscribe, btnActionStart, btnActionStop, btnActionViewCharging);
    }
    // Runs only after a break; getResourceName maps the stored id to its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
