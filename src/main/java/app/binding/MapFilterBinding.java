/*
 * Binds a ConstraintLayout root to twenty-six public final fields: twenty-five typed child views
 * and one nested binding. bind looks up each child by resource id in a fixed order inside one
 * labeled block. The first lookup that returns null breaks out, and the id left in the shared
 * local names the missing view in a NullPointerException. The child held in layContent is not
 * stored as a raw view but wrapped by BlankLayoutBinding.bind, so callers reach its contents
 * through that nested binding. Instances come only from bind, because the constructor is private.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.presentation.map.filter.ViewChargingSpeedSlider;
import com.go.tou.presentation.map.filter.ViewFilterLocationType;
import com.go.tou.presentation.profile.mycars.customview.ViewConnectorChipGroup;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class MapFilterBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot and typed as ConstraintLayout because bind
     * casts the root to that type.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout lytTOP;
    public final ConstraintLayout lytMiddle;
    public final ConstraintLayout lytfirstBottom;
    public final ConstraintLayout lytfooter;
    public final CardView incCarUsage;
    public final CardView incPersonalInfo;
    public final GTUButton tbvClear;
    public final ImageView ivFilter;
    public final ImageView ivRefresh;
    public final ImageView ivSlider;
    public final ImageView ivCurrentLocation;
    /**
     * Holds the binding that BlankLayoutBinding.bind built from the child found for this slot, not
     * the raw child view.
     */
    public final BlankLayoutBinding layContent;
    public final RecyclerView lsvFamily;
    public final MaterialSwitch lsMap;
    public final MaterialSwitch lsNotificationSwitch;
    public final MaterialSwitch lsLocation;
    public final ConstraintLayout lytSeekbarTiers;
    public final TextView tvProfile;
    public final TextView tvMyCars;
    public final TextView tvNotifications;
    public final TextView tvRefuelingOptions;
    public final TextView tvRefuelingSpeedsHeading;
    public final ViewConnectorChipGroup vConnectorType1;
    public final ViewConnectorChipGroup vConnectorType2;
    public final ViewChargingSpeedSlider vMSlider;
    public final ViewFilterLocationType vShowNearestPlace;

    /**
     * Only bind calls this, and only after every child view passed in has been checked for null.
     */
    private MapFilterBinding(ConstraintLayout rootView, ConstraintLayout lytTOP, ConstraintLayout lytMiddle,
            ConstraintLayout lytfirstBottom, ConstraintLayout lytfooter, CardView incCarUsage,
            CardView incPersonalInfo, GTUButton tbvClear, ImageView ivFilter, ImageView ivRefresh,
            ImageView ivSlider, ImageView ivCurrentLocation, BlankLayoutBinding layContent,
            RecyclerView lsvFamily, MaterialSwitch lsMap, MaterialSwitch lsNotificationSwitch,
            MaterialSwitch lsLocation, ConstraintLayout lytSeekbarTiers, TextView tvProfile, TextView tvMyCars,
            TextView tvNotifications, TextView tvRefuelingOptions, TextView tvRefuelingSpeedsHeading,
            ViewConnectorChipGroup vConnectorType1, ViewConnectorChipGroup vConnectorType2,
            ViewChargingSpeedSlider vMSlider, ViewFilterLocationType vShowNearestPlace) {
        this.rootView = rootView;
        this.lytTOP = lytTOP;
        this.lytMiddle = lytMiddle;
        this.lytfirstBottom = lytfirstBottom;
        this.lytfooter = lytfooter;
        this.incCarUsage = incCarUsage;
        this.incPersonalInfo = incPersonalInfo;
        this.tbvClear = tbvClear;
        this.ivFilter = ivFilter;
        this.ivRefresh = ivRefresh;
        this.ivSlider = ivSlider;
        this.ivCurrentLocation = ivCurrentLocation;
        this.layContent = layContent;
        this.lsvFamily = lsvFamily;
        this.lsMap = lsMap;
        this.lsNotificationSwitch = lsNotificationSwitch;
        this.lsLocation = lsLocation;
        this.lytSeekbarTiers = lytSeekbarTiers;
        this.tvProfile = tvProfile;
        this.tvMyCars = tvMyCars;
        this.tvNotifications = tvNotifications;
        this.tvRefuelingOptions = tvRefuelingOptions;
        this.tvRefuelingSpeedsHeading = tvRefuelingSpeedsHeading;
        this.vConnectorType1 = vConnectorType1;
        this.vConnectorType2 = vConnectorType2;
        this.vMSlider = vMSlider;
        this.vShowNearestPlace = vShowNearestPlace;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapFilterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed and the code after the block can name it.
        int id;
        // Labeled block that gives every lookup a single failure exit: any null result jumps past
        // the return to the shared error path after the block.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so later children are
            // never searched and the message names only the first absent view. Example: if the
            // tvProfile lookup returns null, id still equals ResourceIds.Lc at the break.
            id = ResourceIds.b0;
            // findChildViewById returns null when nothing inside rootView has this id. Its generic
            // result takes the declared type of the variable, so a child of another class with
            // this id fails with ClassCastException here rather than with a missing-view error.
            ConstraintLayout lytTOP = ViewBindings.findChildViewById(rootView, id);
            if (lytTOP == null) {
                break missingId;
            }

            id = ResourceIds.Q0;
            ConstraintLayout lytMiddle = ViewBindings.findChildViewById(rootView, id);
            if (lytMiddle == null) {
                break missingId;
            }

            id = ResourceIds.s1;
            ConstraintLayout lytfirstBottom = ViewBindings.findChildViewById(rootView, id);
            if (lytfirstBottom == null) {
                break missingId;
            }

            id = ResourceIds.v1;
            ConstraintLayout lytfooter = ViewBindings.findChildViewById(rootView, id);
            if (lytfooter == null) {
                break missingId;
            }

            id = ResourceIds.O1;
            CardView incCarUsage = ViewBindings.findChildViewById(rootView, id);
            if (incCarUsage == null) {
                break missingId;
            }

            id = ResourceIds.W1;
            CardView incPersonalInfo = ViewBindings.findChildViewById(rootView, id);
            if (incPersonalInfo == null) {
                break missingId;
            }

            id = ResourceIds.E3;
            GTUButton tbvClear = ViewBindings.findChildViewById(rootView, id);
            if (tbvClear == null) {
                break missingId;
            }

            id = ResourceIds.x4;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = ResourceIds.z4;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = ResourceIds.k5;
            ImageView ivSlider = ViewBindings.findChildViewById(rootView, id);
            if (ivSlider == null) {
                break missingId;
            }

            id = ResourceIds.S6;
            ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentLocation == null) {
                break missingId;
            }

            id = ResourceIds.Z8;
            // Looked up as a plain View because it is not stored directly; it is converted into a
            // nested binding in the next step.
            View layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }
            // Anything thrown by BlankLayoutBinding.bind ends this method before any of the later
            // children are looked up.
            BlankLayoutBinding binding2layContent = BlankLayoutBinding.bind(layContent);

            id = ResourceIds.Q9;
            RecyclerView lsvFamily = ViewBindings.findChildViewById(rootView, id);
            if (lsvFamily == null) {
                break missingId;
            }

            id = ResourceIds.Ta;
            MaterialSwitch lsMap = ViewBindings.findChildViewById(rootView, id);
            if (lsMap == null) {
                break missingId;
            }

            id = ResourceIds.Xa;
            MaterialSwitch lsNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lsNotificationSwitch == null) {
                break missingId;
            }

            id = ResourceIds.cb;
            MaterialSwitch lsLocation = ViewBindings.findChildViewById(rootView, id);
            if (lsLocation == null) {
                break missingId;
            }

            id = ResourceIds.yc;
            ConstraintLayout lytSeekbarTiers = ViewBindings.findChildViewById(rootView, id);
            if (lytSeekbarTiers == null) {
                break missingId;
            }

            id = ResourceIds.Lc;
            TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            id = ResourceIds.ce;
            TextView tvMyCars = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCars == null) {
                break missingId;
            }

            id = ResourceIds.Zg;
            TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifications == null) {
                break missingId;
            }

            id = ResourceIds.dj;
            TextView tvRefuelingOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuelingOptions == null) {
                break missingId;
            }

            id = ResourceIds.ej;
            TextView tvRefuelingSpeedsHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuelingSpeedsHeading == null) {
                break missingId;
            }

            id = ResourceIds.Xk;
            ViewConnectorChipGroup vConnectorType1 = ViewBindings.findChildViewById(rootView, id);
            if (vConnectorType1 == null) {
                break missingId;
            }

            id = ResourceIds.Yk;
            ViewConnectorChipGroup vConnectorType2 = ViewBindings.findChildViewById(rootView, id);
            if (vConnectorType2 == null) {
                break missingId;
            }

            id = ResourceIds.bl;
            ViewChargingSpeedSlider vMSlider = ViewBindings.findChildViewById(rootView, id);
            if (vMSlider == null) {
                break missingId;
            }

            id = ResourceIds.cl;
            ViewFilterLocationType vShowNearestPlace = ViewBindings.findChildViewById(rootView, id);
            if (vShowNearestPlace == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups found a view. The root cast throws
            // ClassCastException if the root is not a ConstraintLayout, and this type is checked
            // only here, after the children.
            return new MapFilterBinding((ConstraintLayout) rootView, lytTOP, lytMiddle, lytfirstBottom,
                    lytfooter, incCarUsage, incPersonalInfo, tbvClear, ivFilter, ivRefresh, ivSlider,
                    ivCurrentLocation, binding2layContent, lsvFamily, lsMap, lsNotificationSwitch,
                    lsLocation, lytSeekbarTiers, tvProfile, tvMyCars, tvNotifications,
                    tvRefuelingOptions, tvRefuelingSpeedsHeading, vConnectorType1, vConnectorType2,
                    vMSlider, vShowNearestPlace);
        }
        // Runs only after a break. getResourceName turns the numeric id into its package:type/name
        // text, which gives a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
