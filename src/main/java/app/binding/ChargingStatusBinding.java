/*
 * Binds a charging-status screen whose root is a FrameLayout holding nine views of app-specific
 * types: footer, header card, info card, completed, progress, error, location, plug-and-charge and
 * payment-warning. Only bind is offered, so the caller supplies a view tree that was inflated
 * elsewhere. bind treats the root itself as containerLayout, then looks up each of the nine views
 * by id in a fixed order. The first absent view aborts binding with a NullPointerException naming
 * its resource id. Success returns a holder whose fields are all final and non-null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.presentation.map.btlocation.customeview.ViewChargerFooter;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargerInfoCard;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargerLocation;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargingCompleted;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargingError;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargingHeaderCard;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargingProgress;
import com.go.tou.presentation.map.btlocation.customeview.ViewPlugAndChargeAvailable;
import com.go.tou.presentation.map.btlocation.customeview.ViewWarningPayment;

public final class ChargingStatusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same FrameLayout as rootView; bind casts the root into this field instead of searching
     * for a child.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ViewChargerFooter chargerFooter;

    @NonNull
    public final ViewChargingHeaderCard headerCard;

    @NonNull
    public final ViewChargerInfoCard infoCard;

    @NonNull
    public final ViewChargingCompleted chargingCompleted;

    @NonNull
    public final ViewChargingProgress chargingProgress;

    @NonNull
    public final ViewChargingError chargingError;

    @NonNull
    public final ViewChargerLocation chargerLocation;

    @NonNull
    public final ViewPlugAndChargeAvailable plugAndChargeAvailable;

    @NonNull
    public final ViewWarningPayment warningPayment;

    /**
     * Takes rootView and containerLayout as separate parameters, although bind passes the same
     * FrameLayout for both.
     */
    private ChargingStatusBinding(@NonNull FrameLayout rootView,
                                  @NonNull FrameLayout containerLayout,
                                  @NonNull ViewChargerFooter chargerFooter,
                                  @NonNull ViewChargingHeaderCard headerCard,
                                  @NonNull ViewChargerInfoCard infoCard,
                                  @NonNull ViewChargingCompleted chargingCompleted,
                                  @NonNull ViewChargingProgress chargingProgress,
                                  @NonNull ViewChargingError chargingError,
                                  @NonNull ViewChargerLocation chargerLocation,
                                  @NonNull ViewPlugAndChargeAvailable plugAndChargeAvailable,
                                  @NonNull ViewWarningPayment warningPayment) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.chargerFooter = chargerFooter;
        this.headerCard = headerCard;
        this.infoCard = infoCard;
        this.chargingCompleted = chargingCompleted;
        this.chargingProgress = chargingProgress;
        this.chargingError = chargingError;
        this.chargerLocation = chargerLocation;
        this.plugAndChargeAvailable = plugAndChargeAvailable;
        this.warningPayment = warningPayment;
    }

    /**
     * Gives callers the FrameLayout root without a further cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("ResourceType")
    public static ChargingStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any id is assigned. If it is not a FrameLayout, a
            // ClassCastException escapes and is never turned into the missing-view message.
            FrameLayout containerLayout = (FrameLayout) rootView;

            // The footer is checked first. If the footer and the error view were both missing,
            // only charger_footer would appear in the exception.
            id = ResourceIds.charger_footer;
            // The generic lookup result is cast to the declared type on assignment. A view of a
            // different class under this id therefore throws ClassCastException here instead of
            // breaking out.
            ViewChargerFooter chargerFooter = ViewBindings.findChildViewById(rootView, id);
            if (chargerFooter == null) {
                break missingId;
            }

            id = ResourceIds.charging_header_card;
            ViewChargingHeaderCard headerCard = ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }

            id = ResourceIds.charger_info_card;
            ViewChargerInfoCard infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = ResourceIds.charging_completed;
            ViewChargingCompleted chargingCompleted = ViewBindings.findChildViewById(rootView, id);
            if (chargingCompleted == null) {
                break missingId;
            }

            id = ResourceIds.charging_progress;
            ViewChargingProgress chargingProgress = ViewBindings.findChildViewById(rootView, id);
            if (chargingProgress == null) {
                break missingId;
            }

            // As with every step, id is reassigned before the search, so a failure here reports
            // charging_error and not the previous id.
            id = ResourceIds.charging_error;
            ViewChargingError chargingError = ViewBindings.findChildViewById(rootView, id);
            if (chargingError == null) {
                break missingId;
            }

            id = ResourceIds.charger_location;
            ViewChargerLocation chargerLocation = ViewBindings.findChildViewById(rootView, id);
            if (chargerLocation == null) {
                break missingId;
            }

            id = ResourceIds.plug_and_charge_available;
            ViewPlugAndChargeAvailable plugAndChargeAvailable = ViewBindings.findChildViewById(rootView, id);
            if (plugAndChargeAvailable == null) {
                break missingId;
            }

            // This is the final check. Getting past it means all nine lookups returned non-null
            // views.
            id = ResourceIds.warning_payment;
            ViewWarningPayment warningPayment = ViewBindings.findChildViewById(rootView, id);
            if (warningPayment == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, and it is the same object already
            // stored in containerLayout.
            return new ChargingStatusBinding((FrameLayout) rootView, containerLayout, chargerFooter,
                                    headerCard, infoCard, chargingCompleted, chargingProgress,
                                    chargingError, chargerLocation, plugAndChargeAvailable,
                                    warningPayment);
        }
        // Reached only through a break. The id still holds the failed lookup's value, and
        // getResourceName gives its readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
