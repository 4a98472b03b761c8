/*
 * Wraps a layout whose only bound view is its ConstraintLayout root: inflate creates it from
 * DrawableIds.constraintRoot and attaches it on request, and bind checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.DrawableIds;

public final class ConstraintRootBinding implements ViewBinding {
    private final ConstraintLayout root;

    private ConstraintRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintRootBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent supplies layout parameters without attaching;
        // attachment happens below only when requested.
        View root = inflater.inflate(DrawableIds.constraintRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ConstraintRootBinding((ConstraintLayout) rootView);
    }
}
