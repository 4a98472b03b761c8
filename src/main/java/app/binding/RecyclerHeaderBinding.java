/*
 * Binds a ConstraintLayout-rooted layout with a required RecyclerView, header TextView and divider
 * View. bind looks them up in that order and throws a NullPointerException naming the first one
 * that is absent. getRoot returns the root given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class RecyclerHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final RecyclerView list;

    public final TextView headerText;

    /**
     * Kept as a plain View, so no cast is made and any view class carrying the divider id is
     * accepted.
     */
    public final View divider;

    private RecyclerHeaderBinding(
            ConstraintLayout root,
            RecyclerView list,
            TextView headerText,
            View divider
    ) {
        this.root = root;
        this.list = list;
        this.headerText = headerText;
        this.divider = divider;
    }

    public static RecyclerHeaderBinding bind(View rootView) {
        // id holds the current lookup's resource id. If, say, the list and text exist but the
        // divider does not, it is left at ResourceIds.recyclerHeaderDivider and the message names
        // that view.
        int id = ResourceIds.recyclerHeaderList;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = ResourceIds.recyclerHeaderText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                id = ResourceIds.recyclerHeaderDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // The root is cast only here, after all three children are found.
                    return new RecyclerHeaderBinding((ConstraintLayout) rootView, list, headerText, divider);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
