/*
 * Binds the shimmer placeholder for a charger item. Its layout has a ConstraintLayout root
 * containing a ShimmerFrameLayout, two inner ConstraintLayouts, an action button, and several text
 * and image views. inflate builds the tree from LayoutIds.item_shimmer_charger and passes it to
 * bind. bind checks each id in sequence and builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 * The last two ids come from the R.id class rather than ResourceIds, and the rest of bind treats
 * them the same way.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.go.tou.uicomponents.GTUCircleButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerChargerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final GTUCircleButton actionButton;

    @NonNull
    public final ImageView stationImage;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView powerText;

    @NonNull
    public final TextView distanceText;

    /**
     * This field and imgChart share their names with the R.id entries used to find them, unlike
     * the other fields.
     */
    @NonNull
    public final ImageView imgDirections;

    @NonNull
    public final ImageView imgChart;

    /**
     * Reachable only from bind, after all fourteen child lookups have succeeded.
     */
    private ShimmerChargerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull ConstraintLayout footerLayout,
                                  @NonNull GTUCircleButton actionButton,
                                  @NonNull ImageView stationImage,
                                  @NonNull ShimmerFrameLayout shimmerLayout,
                                  @NonNull TextView nameText, @NonNull TextView addressText,
                                  @NonNull TextView priceText, @NonNull TextView statusText,
                                  @NonNull TextView timeText, @NonNull TextView powerText,
                                  @NonNull TextView distanceText, @NonNull ImageView imgDirections,
                                  @NonNull ImageView imgChart) {
        // Assignments follow parameter order, and bind passes arguments by position. Among the
        // seven adjacent TextView parameters, a swapped argument would still compile but would
        // store the wrong view in a field.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.stationImage = stationImage;
        this.shimmerLayout = shimmerLayout;
        this.nameText = nameText;
        this.addressText = addressText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.powerText = powerText;
        this.distanceText = distanceText;
        this.imgDirections = imgDirections;
        this.imgChart = imgChart;
    }

    /**
     * Returns the ConstraintLayout root as bind received it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerChargerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The view is attached below when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.item_shimmer_charger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("ResourceType")
    public static ShimmerChargerBinding bind(@NonNull View rootView) {
        int id;
        // One failure exit for all lookups. Because id is set before each search, a break leaves
        // it holding the id that was not found.
        missingId: {
            // Order decides the error. If both the content layout and the distance text were
            // absent, the message would name shimmer_content_layout.
            id = ResourceIds.shimmer_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_action_button;
            GTUCircleButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_station_image;
            ImageView stationImage = ViewBindings.findChildViewById(rootView, id);
            if (stationImage == null) {
                break missingId;
            }

            // The ShimmerFrameLayout is found by id like the other children, so it is a child view
            // separate from the root and from contentLayout.
            id = ResourceIds.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_power_text;
            TextView powerText = ViewBindings.findChildViewById(rootView, id);
            if (powerText == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            // Unlike the earlier ids, this one comes from R.id. A failure here is still reported
            // through the same getResourceName path below.
            id = com.go.tou.R.id.imgDirections;
            ImageView imgDirections = ViewBindings.findChildViewById(rootView, id);
            if (imgDirections == null) {
                break missingId;
            }

            // This is the last lookup. Getting past it means every constructor argument is
            // non-null.
            id = com.go.tou.R.id.imgChart;
            ImageView imgChart = ViewBindings.findChildViewById(rootView, id);
            if (imgChart == null) {
                break missingId;
            }

            // Positional call. nameText through distanceText must stay in the constructor's
            // parameter order, and the root cast throws ClassCastException for a
            // non-ConstraintLayout root.
            return new ShimmerChargerBinding((ConstraintLayout) rootView, contentLayout,
                                    footerLayout, actionButton, stationImage, shimmerLayout,
                                    nameText, addressText, priceText, statusText, timeText,
                                    powerText, distanceText, imgDirections, imgChart);
        }
        // Runs only after a break, turning the id left in id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
