/*
 * Wraps a row layout with a LottieAnimationView and two TextViews under a ConstraintLayout root.
 * It is built either by inflate from LayoutIds.lottieRow or by bind on an existing tree. container
 * is not looked up: bind fills it with the root, so container and getRoot() return the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class LottieRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private LottieRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull ConstraintLayout container,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieRowBinding bind(@NonNull View view) {
        int id;

        // The animation view is resolved first. If it is absent, its id is the one reported even
        // when the texts are missing too.
        id = ResourceIds.animationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // This cast sits between lookups. A ViewGroup root that is not a ConstraintLayout still
        // gets its animation view found, then fails here with ClassCastException before the texts
        // are searched.
        ConstraintLayout container = (ConstraintLayout) view;

        // The rowTitleText and rowSubtitleText ids are specific to this row. Each is searched only
        // under view, so layouts that use other title ids are unaffected.
        id = ResourceIds.rowTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.rowSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        return new LottieRowBinding(
                (ConstraintLayout) view,
                animationView,
                container,
                titleText,
                subtitleText
        );
    }

    @NonNull
    public static LottieRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params without attaching the root. With attachToParent true and a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.lottieRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
