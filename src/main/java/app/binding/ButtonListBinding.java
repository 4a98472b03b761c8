/*
 * Binds an already inflated layout with a ConstraintLayout root to typed references for two
 * buttons, an action row, a divider, a RecyclerView and an empty-state text. bind looks up each
 * child by id in a fixed order and passes the results to the private constructor, so every
 * instance it returns holds non-null views. If a lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource. The root is exposed both through getRoot and
 * as the public container field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;

public final class ButtonListBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * The same object as root: bind casts the root view itself instead of searching its children,
     * so this view needs no null check.
     */
    public final ConstraintLayout container;

    public final GTUButton firstButton;

    public final GTUButton secondButton;

    public final LinearLayout actionRow;

    public final View divider;

    public final RecyclerView list;

    public final TextView emptyText;

    private ButtonListBinding(ConstraintLayout root,
            ConstraintLayout container,
            GTUButton firstButton,
            GTUButton secondButton,
            LinearLayout actionRow,
            View divider,
            RecyclerView list,
            TextView emptyText) {
        this.root = root;
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.actionRow = actionRow;
        this.divider = divider;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout, or the first statement's cast throws ClassCastException
     * before any child is searched.
     */
    public static ButtonListBinding bind(View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookups run in this order, so when several views are missing the error names the
            // first one.
            id = ResourceIds.listFirstButton;
            GTUButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ResourceIds.listSecondButton;
            GTUButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ResourceIds.listActionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = ResourceIds.listDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.buttonListRecycler;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ResourceIds.listEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new ButtonListBinding((ConstraintLayout) rootView, container, firstButton,
                    secondButton, actionRow, divider, list, emptyText);
        }
        // Reached only through a break, since a successful bind returns inside the block;
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
