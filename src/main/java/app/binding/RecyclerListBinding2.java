/*
 * Binds a list section whose ConstraintLayout root holds a separator, a header text and a
 * RecyclerView. bind reuses the root as contentLayout, looks up the three children in order, and
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind fills it by casting the root rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, passing the root cast twice for the first two arguments.
     */
    private RecyclerListBinding2(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout contentLayout, @NonNull View separator,
                                 @NonNull TextView headerText,
                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.separator = separator;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("ResourceType")
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before id is ever assigned, so a root of the wrong type ends in
            // ClassCastException and never reaches the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Children are checked in this order. If both the separator and the RecyclerView were
            // absent, the message would name list_separator.
            id = ResourceIds.list_separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds.list_header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ResourceIds.list_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all three lookups found their views.
            return new RecyclerListBinding2((ConstraintLayout) rootView, contentLayout, separator,
                                    headerText, recyclerView);
        }
        // The id still holds the failing lookup's value, and getResourceName turns it into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
