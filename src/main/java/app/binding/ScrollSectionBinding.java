/*
 * Binds a LinearLayout root to nineteen required child views of layout, list, scroll, image and
 * text types, and exposes them as public final fields. bind resolves each id in a fixed order
 * inside one labeled block. The first lookup that returns null breaks out while the shared id
 * local still holds that id, and the code after the block turns it into a resource name for a
 * NullPointerException. Only a complete set of children reaches the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ScrollSectionBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; its LinearLayout type is enforced only by the cast in
     * bind.
     */
    private final LinearLayout rootView;
    public final FrameLayout ClSearchInfo;
    public final ImageView ivAdd;
    public final ImageView ivAddStationBack;
    public final ImageView ivMetro;
    public final LinearLayout lfoudMyPlace;
    public final LinearLayout lfoudOfficePlace;
    public final LinearLayout lfoudHomePlace;
    public final LinearLayout lfoudParking;
    public final LinearLayout lfoudMetro;
    public final RelativeLayout layoutSearch;
    public final RecyclerView rvSearchedData;
    public final ScrollView svRecetLocation;
    public final TextView tvBusStation;
    public final TextView tvCarwash;
    public final TextView tvmetro;
    public final TextView tvOffice;
    public final TextView tvParking;
    public final TextView tvPetrolPump;
    public final TextView tvSeeAll;

    /**
     * Receives the children in the same order that bind looks them up, and every argument has been
     * null-checked before this runs.
     */
    private ScrollSectionBinding(LinearLayout rootView, FrameLayout ClSearchInfo, ImageView ivAdd,
            ImageView ivAddStationBack, ImageView ivMetro, LinearLayout lfoudMyPlace,
            LinearLayout lfoudOfficePlace, LinearLayout lfoudHomePlace, LinearLayout lfoudParking,
            LinearLayout lfoudMetro, RelativeLayout layoutSearch, RecyclerView rvSearchedData,
            ScrollView svRecetLocation, TextView tvBusStation, TextView tvCarwash, TextView tvmetro,
            TextView tvOffice, TextView tvParking, TextView tvPetrolPump, TextView tvSeeAll) {
        this.rootView = rootView;
        this.ClSearchInfo = ClSearchInfo;
        this.ivAdd = ivAdd;
        this.ivAddStationBack = ivAddStationBack;
        this.ivMetro = ivMetro;
        this.lfoudMyPlace = lfoudMyPlace;
        this.lfoudOfficePlace = lfoudOfficePlace;
        this.lfoudHomePlace = lfoudHomePlace;
        this.lfoudParking = lfoudParking;
        this.lfoudMetro = lfoudMetro;
        this.layoutSearch = layoutSearch;
        this.rvSearchedData = rvSearchedData;
        this.svRecetLocation = svRecetLocation;
        this.tvBusStation = tvBusStation;
        this.tvCarwash = tvCarwash;
        this.tvmetro = tvmetro;
        this.tvOffice = tvOffice;
        this.tvParking = tvParking;
        this.tvPetrolPump = tvPetrolPump;
        this.tvSeeAll = tvSeeAll;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root passed to bind, which contains every child held in the fields.
        return rootView;
    }

    @NonNull
    public static ScrollSectionBinding bind(@NonNull View rootView) {
        // Outlives the labeled block so the error path below knows which lookup failed. It is
        // reassigned before each lookup, so it holds the last id tried.
        int id;
        // Single failure exit: each null check breaks out of this block, skipping the return and
        // reaching the throw.
        missingId: {
            // First of nineteen lookups; a miss here means none of the later ids are searched.
            // Example: if ClSearchInfo is absent, id equals ResourceIds.z2 at the break, and the
            // message names that resource.
            id = ResourceIds.z2;
            // The declared type of the variable fixes the generic result type. A view with this id
            // but another class therefore fails by ClassCastException here rather than reaching
            // the missing-view path.
            FrameLayout ClSearchInfo = ViewBindings.findChildViewById(rootView, id);
            if (ClSearchInfo == null) {
                break missingId;
            }

            id = ResourceIds.H5;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = ResourceIds.I5;
            ImageView ivAddStationBack = ViewBindings.findChildViewById(rootView, id);
            if (ivAddStationBack == null) {
                break missingId;
            }

            id = ResourceIds.k6;
            ImageView ivMetro = ViewBindings.findChildViewById(rootView, id);
            if (ivMetro == null) {
                break missingId;
            }

            id = ResourceIds.I8;
            LinearLayout lfoudMyPlace = ViewBindings.findChildViewById(rootView, id);
            if (lfoudMyPlace == null) {
                break missingId;
            }

            id = ResourceIds.J8;
            LinearLayout lfoudOfficePlace = ViewBindings.findChildViewById(rootView, id);
            if (lfoudOfficePlace == null) {
                break missingId;
            }

            id = ResourceIds.d8;
            LinearLayout lfoudHomePlace = ViewBindings.findChildViewById(rootView, id);
            if (lfoudHomePlace == null) {
                break missingId;
            }

            id = ResourceIds.e8;
            LinearLayout lfoudParking = ViewBindings.findChildViewById(rootView, id);
            if (lfoudParking == null) {
                break missingId;
            }

            id = ResourceIds.F8;
            LinearLayout lfoudMetro = ViewBindings.findChildViewById(rootView, id);
            if (lfoudMetro == null) {
                break missingId;
            }

            id = ResourceIds.J9;
            RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            // Only the RecyclerView itself is bound here; nothing in this binding sets its adapter
            // or layout manager.
            id = ResourceIds.ba;
            RecyclerView rvSearchedData = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchedData == null) {
                break missingId;
            }

            id = ResourceIds.lb;
            ScrollView svRecetLocation = ViewBindings.findChildViewById(rootView, id);
            if (svRecetLocation == null) {
                break missingId;
            }

            id = ResourceIds.Qf;
            TextView tvBusStation = ViewBindings.findChildViewById(rootView, id);
            if (tvBusStation == null) {
                break missingId;
            }

            id = ResourceIds.Rf;
            TextView tvCarwash = ViewBindings.findChildViewById(rootView, id);
            if (tvCarwash == null) {
                break missingId;
            }

            id = ResourceIds.Wf;
            TextView tvmetro = ViewBindings.findChildViewById(rootView, id);
            if (tvmetro == null) {
                break missingId;
            }

            id = ResourceIds.Xf;
            TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
            if (tvOffice == null) {
                break missingId;
            }

            id = ResourceIds.Yf;
            TextView tvParking = ViewBindings.findChildViewById(rootView, id);
            if (tvParking == null) {
                break missingId;
            }

            id = ResourceIds.Zf;
            TextView tvPetrolPump = ViewBindings.findChildViewById(rootView, id);
            if (tvPetrolPump == null) {
                break missingId;
            }

            id = ResourceIds.Xj;
            // Last lookup; once it passes, no further checks remain before construction.
            TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAll == null) {
                break missingId;
            }

            // Reached only after all nineteen checks pass. The root is cast to LinearLayout here,
            // so a root of another type fails after the child lookups rather than before them.
            return new ScrollSectionBinding((LinearLayout) rootView, ClSearchInfo, ivAdd,
                    ivAddStationBack, ivMetro, lfoudMyPlace, lfoudOfficePlace, lfoudHomePlace,
                    lfoudParking, lfoudMetro, layoutSearch, rvSearchedData, svRecetLocation,
                    tvBusStation, tvCarwash, tvmetro, tvOffice, tvParking, tvPetrolPump, tvSeeAll);
        }
        // Runs only after a break. getResourceName converts the numeric id into its
        // package:type/name text, and it throws Resources.NotFoundException if the root's
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
