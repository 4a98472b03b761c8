/*
 * Binds a station list screen rooted in a CoordinatorLayout and exposes fourteen child views.
 * These are a ConstraintLayout, three LinearLayouts, a title text, two floating action buttons, a
 * fragment container, a map container, three images, a progress indicator and a RecyclerView. Only
 * bind is provided, so the tree is inflated by the caller. bind resolves every child by id in a
 * fixed order, and all of them must be present for an instance to be built. The first missing id
 * stops the sequence and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class StationListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * One of two FloatingActionButton fields; only the id used in bind tells it apart from
     * locateButton.
     */
    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final LinearLayout filterLayout;

    /**
     * This class only holds the reference and adds no fragment to the container.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FloatingActionButton locateButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView emptyImage;

    /**
     * Every parameter is stored unchanged. With three ImageView and three LinearLayout parameters,
     * a positional swap in bind's call would compile yet attach views to the wrong fields.
     */
    private StationListBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
                               @NonNull FloatingActionButton addButton,
                               @NonNull LinearLayout filterLayout,
                               @NonNull FragmentContainerView fragmentContainer,
                               @NonNull FrameLayout mapContainer, @NonNull ImageView iconImage,
                               @NonNull FloatingActionButton locateButton,
                               @NonNull ImageView closeImage, @NonNull LinearLayout bottomLayout,
                               @NonNull LinearLayout listLayout,
                               @NonNull LinearProgressIndicator progressIndicator,
                               @NonNull RecyclerView recyclerView, @NonNull ImageView emptyImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.addButton = addButton;
        this.filterLayout = filterLayout;
        this.fragmentContainer = fragmentContainer;
        this.mapContainer = mapContainer;
        this.iconImage = iconImage;
        this.locateButton = locateButton;
        this.closeImage = closeImage;
        this.bottomLayout = bottomLayout;
        this.listLayout = listLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
    }
    /**
     * Returns the CoordinatorLayout root that bind received.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("ResourceType")
    public static StationListBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks here to the shared error path, with id still holding the value
        // just searched for.
        missingId: {
            // Unlike the other bindings that reuse their root, contentLayout here is a child found
            // by id, so the root is not cast until the final return.
            id = ResourceIds.station_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.station_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.station_add_button;
            FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = ResourceIds.station_filter_layout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            // The fragment container must exist in the layout like every other child. Its absence
            // aborts binding with station_fragment_container in the message.
            id = ResourceIds.station_fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ResourceIds.station_map_container;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = ResourceIds.station_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.station_locate_button;
            FloatingActionButton locateButton = ViewBindings.findChildViewById(rootView, id);
            if (locateButton == null) {
                break missingId;
            }

            id = ResourceIds.station_close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = ResourceIds.station_bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ResourceIds.station_list_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            // Checked after the layouts and buttons. A missing progress indicator is reported only
            // if everything before it was found.
            id = ResourceIds.station_progress_indicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = ResourceIds.station_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This is the final lookup. Getting past it means all fourteen children were found.
            id = ResourceIds.station_empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            // The root is cast only here, so a non-CoordinatorLayout root throws
            // ClassCastException after all lookups have succeeded.
            return new StationListBinding((CoordinatorLayout) rootView, contentLayout, titleText,
                                    addButton, filterLayout, fragmentContainer, mapContainer,
                                    iconImage, locateButton, closeImage, bottomLayout, listLayout,
                                    progressIndicator, recyclerView, emptyImage);
        }
        // Converts the failed id into its resource name so the exception text identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
