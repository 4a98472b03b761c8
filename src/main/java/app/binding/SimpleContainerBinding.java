/*
 * Binds a layout whose ConstraintLayout root holds one required inner ConstraintLayout, found by
 * id in bind. inflate inflates the layout, optionally adds it to the parent, then calls bind. If
 * the inner layout is missing, bind throws a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with a single inner ConstraintLayout.
 */
public final class SimpleContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    private SimpleContainerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static SimpleContainerBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.simpleContentLayout;
        // The cast runs before the null check, so a view with this id of another type throws
        // ClassCastException here.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast only after the child is found, so a missing child is reported before a
        // wrong root type.
        return new SimpleContainerBinding((ConstraintLayout) rootView, contentLayout);
    }

    @NonNull
    public static SimpleContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent; the
        // view is added below only when attachToParent is true.
        View rootView = inflater.inflate(DrawableIds.simpleContainer, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return SimpleContainerBinding.bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
