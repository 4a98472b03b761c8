/*
 * Wraps an already inflated root view and resolves its bottom navigation bar and fragment
 * container by resource id. A NullPointerException is thrown when either child is absent. bind is
 * the only way to get an instance: it checks the navigation bar first, then the container, and
 * getRoot hands back the root it was given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for a layout with a bottom navigation bar and a fragment container.
 */
public final class BottomNavBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout fragmentContainer;

    private BottomNavBinding(@NonNull ConstraintLayout rootView,
                             @NonNull BottomNavigationView bottomNavigation,
                             @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup, so the exception message names the first
        // child that was not found. For example, if the navigation bar is found but the container
        // is not, the message gives the fragment container's resource name.
        int id;
        id = ResourceIds.bottomNavigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            id = ResourceIds.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                // The root is cast to ConstraintLayout only after both children are found, so a
                // root of another type throws ClassCastException here rather than at entry.
                return new BottomNavBinding((ConstraintLayout) rootView, bottomNavigation, fragmentContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
