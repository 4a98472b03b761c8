/*
 * Wraps a row layout with an icon, a SwitchCompat toggle and a label under a ConstraintLayout
 * root. It is built either by inflate from LayoutIds.switchRow or by bind on an existing tree.
 * bind resolves the three required ids in that order, throws on the first one absent, and casts
 * the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView labelText;

    private SwitchRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View view) {
        int id;

        // Each lookup searches only below view, never view itself. A missing switchIcon is
        // therefore reported even when the other two ids are also absent.
        id = ResourceIds.switchIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.toggleSwitch;
        // A platform Switch under this id is not a SwitchCompat, so the cast throws
        // ClassCastException rather than the NullPointerException below.
        SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        if (toggleSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.switchLabelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The root cast follows all three lookups. A ViewGroup root that is not a ConstraintLayout
        // fails here.
        return new SwitchRowBinding(
                (ConstraintLayout) view,
                iconImage,
                toggleSwitch,
                labelText
        );
    }

    @NonNull
    public static SwitchRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With a null parent and attachToParent false, the root is created without parent-derived
        // layout params. With attachToParent true, a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(LayoutIds.switchRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
