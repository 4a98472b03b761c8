/*
 * Wraps a layout inflated from DrawableIds.simpleRoot whose only bound view is its
 * ConstraintLayout root; inflate creates it and attaches it on request, and bind wraps the given
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.DrawableIds;

public final class SimpleRootBinding implements ViewBinding {
    private final ConstraintLayout root;

    private SimpleRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SimpleRootBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DrawableIds.simpleRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleRootBinding bind(View rootView) {
        // This explicit check is needed because bind has no child lookup that could fail first; a
        // non-null root of another type still throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SimpleRootBinding((ConstraintLayout) rootView);
    }
}
