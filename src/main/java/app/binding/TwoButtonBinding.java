/*
 * Binds a ConstraintLayout-rooted layout holding two buttons and a middle ConstraintLayout, either
 * from an existing view via bind or by inflating the layout via inflate. bind finds the three
 * children in turn and throws a NullPointerException naming the first absent one. inflate only
 * creates the view, optionally adds it to the parent, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;

public final class TwoButtonBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final GTUButton firstButton;

    public final ConstraintLayout middlePanel;

    public final GTUButton secondButton;

    private TwoButtonBinding(
            ConstraintLayout root,
            GTUButton firstButton,
            ConstraintLayout middlePanel,
            GTUButton secondButton
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.middlePanel = middlePanel;
        this.secondButton = secondButton;
    }

    public static TwoButtonBinding bind(View rootView) {
        // id is reassigned per lookup so the failure message names the view that was missing, for
        // example ResourceIds.twoButtonSecondButton when only the last lookup fails.
        int id = ResourceIds.twoButtonFirstButton;
        GTUButton firstButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ResourceIds.twoButtonMiddlePanel;
            ConstraintLayout middlePanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (middlePanel != null) {
                id = ResourceIds.twoButtonSecondButton;
                GTUButton secondButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    // Reached only when all three lookups succeed; the root cast here throws
                    // ClassCastException for a root of another type.
                    return new TwoButtonBinding((ConstraintLayout) rootView, firstButton, middlePanel, secondButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoButtonBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        // parent is passed to inflate but with attachToRoot false, so it only shapes the layout
        // parameters. Attaching is done explicitly below, and bind then runs on the new view.
        View inflatedView = inflater.inflate(DrawableIds.twoButtonLayout, parent, false);
        if (attachToRoot) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
