/*
 * Binds a layout whose ConstraintLayout root has one required ViewPager2 child. bind looks the
 * child up and throws a NullPointerException naming its id when it is absent; otherwise it keeps
 * both views. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIds;

public final class PagerBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ViewPager2 pager;

    private PagerBinding(ConstraintLayout rootLayout, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.pager = pager;
    }

    public static PagerBinding bind(View rootView) {
        int id = ResourceIds.pager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            // The root cast happens only after the pager is found, so a wrong root type fails here
            // with ClassCastException.
            return new PagerBinding((ConstraintLayout) rootView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
