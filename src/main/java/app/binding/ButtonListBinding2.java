/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout; bind finds
 * them once and callers then read them through public final fields. bind looks up five children in
 * a fixed order and stops at the first one that is absent, throwing an error that carries that
 * view's resource name. When all five are found, bind passes them to the private constructor.
 * getRoot returns the root view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;

public final class ButtonListBinding2 implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    private final ConstraintLayout rootLayout;

    public final GTUButton actionButton;

    public final ImageView icon;

    public final RecyclerView list;

    public final ConstraintLayout panel;

    public final TextView label;

    /**
     * Private, so bind is the only way to build an instance; bind checks every lookup for null
     * first, so none of these fields is ever null.
     */
    private ButtonListBinding2(
            ConstraintLayout rootLayout,
            GTUButton actionButton,
            ImageView icon,
            RecyclerView list,
            ConstraintLayout panel,
            TextView label
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.icon = icon;
        this.list = list;
        this.panel = panel;
        this.label = label;
    }

    public static ButtonListBinding2 bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the id
        // that was missing; the message at the bottom depends on this.
        int id = ResourceIds.buttonListActionButton;
        GTUButton actionButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.iconImage;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ResourceIds.buttonListRecycler;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = ResourceIds.contentPanel;
                    ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (panel != null) {
                        id = ResourceIds.buttonListLabel;
                        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            // The root is cast here rather than looked up, so a root that is not a
                            // ConstraintLayout fails with ClassCastException instead of the
                            // missing-view message.
                            return new ButtonListBinding2(
                                (ConstraintLayout) rootView,
                                actionButton,
                                icon,
                                list,
                                panel,
                                label
                            );
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // the resource's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
