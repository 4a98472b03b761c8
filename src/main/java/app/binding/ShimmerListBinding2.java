/*
 * Binds a list screen whose ConstraintLayout root holds a header image, a RecyclerView, a
 * ShimmerFrameLayout, an empty-state layout and a message text. bind is the only factory and takes
 * an already inflated root. It looks up the five children by id in order, throws a
 * NullPointerException naming the first missing one, then casts the root and builds the instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.ResourceIds;

/**
 * All five child fields are final and set once in bind, so callers read them directly instead of
 * searching the tree again.
 */
public final class ShimmerListBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView headerImage;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout emptyLayout;
    public final TextView messageText;

    private ShimmerListBinding2(ConstraintLayout rootLayout, ImageView headerImage,
            RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, ConstraintLayout emptyLayout,
            TextView messageText) {
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.emptyLayout = emptyLayout;
        this.messageText = messageText;
    }

    public static ShimmerListBinding2 bind(View view) {
        // The header image is found under the firstImage id constant, the same one
        // ActionPanelBinding uses for its first image, so both layouts depend on that one id name.
        final int idHeaderImage = ResourceIds.firstImage;
        ImageView headerImage = ViewBindings.findChildViewById(view, idHeaderImage);
        if (headerImage == null) {
            String missingId = view.getResources().getResourceName(idHeaderImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idRecyclerView = ResourceIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, idRecyclerView);
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(idRecyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idShimmerLayout = ResourceIds.shimmerLayout;
        // Typed as ShimmerFrameLayout, so the compiler casts at this assignment. Another view
        // class under this id throws ClassCastException here.
        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, idShimmerLayout);
        if (shimmerLayout == null) {
            String missingId = view.getResources().getResourceName(idShimmerLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idEmptyLayout = ResourceIds.emptyLayout;
        ConstraintLayout emptyLayout = ViewBindings.findChildViewById(view, idEmptyLayout);
        if (emptyLayout == null) {
            String missingId = view.getResources().getResourceName(idEmptyLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idMessageText = ResourceIds.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, idMessageText);
        if (messageText == null) {
            String missingId = view.getResources().getResourceName(idMessageText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after all five lookups have passed, so a root of another type
        // throws ClassCastException at this point.
        return new ShimmerListBinding2((ConstraintLayout) view,
                headerImage,
                recyclerView,
                shimmerLayout,
                emptyLayout,
                messageText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
