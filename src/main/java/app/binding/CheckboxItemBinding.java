/*
 * Binds a list row made of a CheckBox and its label inside a ConstraintLayout root. inflate builds
 * the row from its layout resource, optionally attaches it, then delegates to bind. bind finds
 * both children by id, throws on the first missing one and wraps them together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class CheckboxItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final CheckBox checkBox;
    public final TextView labelText;

    private CheckboxItemBinding(ConstraintLayout rootLayout, CheckBox checkBox, TextView labelText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    /**
     * The layout is always inflated with attach set to false, so the parent only supplies layout
     * parameters. Attaching is done afterwards by addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    public static CheckboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.checkboxItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckboxItemBinding bind(View view) {
        final int idCheckBox = ResourceIds.checkBox;
        CheckBox checkBox = ViewBindings.findChildViewById(view, idCheckBox);
        if (checkBox == null) {
            String missingId = view.getResources().getResourceName(idCheckBox);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idLabelText = ResourceIds.labelText;
        TextView labelText = ViewBindings.findChildViewById(view, idLabelText);
        if (labelText == null) {
            String missingId = view.getResources().getResourceName(idLabelText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of any type other than ConstraintLayout fails at this cast with
        // ClassCastException, after both lookups have passed.
        return new CheckboxItemBinding((ConstraintLayout) view, checkBox, labelText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
