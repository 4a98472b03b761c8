/*
 * Wraps a layout whose root is a ConstraintLayout and which holds four required child views,
 * exposed as plain View fields. inflate builds the tree from LayoutIds.fourView and passes it to
 * bind. bind can also wrap a tree inflated elsewhere. bind resolves every id before it constructs
 * anything, so any binding it returns has all four references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class FourViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    private FourViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View firstView,
            @NonNull View secondView,
            @NonNull View thirdView,
            @NonNull View fourthView
    ) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FourViewBinding bind(@NonNull View view) {
        int id;

        // Each lookup searches the children of view and their subtrees, never view itself. If two
        // descendants share an id, the one under the earlier child wins. A null result throws with
        // the full resource name in package:type/entry form, so the first absent id in this order
        // is the one reported.
        id = ResourceIds.firstView;
        View firstView = ViewBindings.findChildViewById(view, id);
        if (firstView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.secondView;
        View secondView = ViewBindings.findChildViewById(view, id);
        if (secondView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.thirdView;
        View thirdView = ViewBindings.findChildViewById(view, id);
        if (thirdView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.fourthView;
        View fourthView = ViewBindings.findChildViewById(view, id);
        if (fourthView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The root cast runs only after all four lookups succeed. A ViewGroup root that is not a
        // ConstraintLayout fails here with ClassCastException. A root that is not a ViewGroup
        // fails earlier, at the first lookup, because nothing is found under it.
        return new FourViewBinding(
                (ConstraintLayout) view,
                firstView,
                secondView,
                thirdView,
                fourthView
        );
    }

    @NonNull
    public static FourViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that the returned view is the layout root rather than parent,
        // while parent still supplies layout params for it. With attachToParent true the root is
        // added afterwards, and a null parent then throws NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.fourView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
