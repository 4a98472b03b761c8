/*
 * Binds a row that pairs an icon ImageView with a label TextView under a ConstraintLayout root.
 * inflate builds the row from its layout resource, adds it to the parent only when asked, and
 * hands it to bind. bind finds both children by id and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageTextItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView labelText;

    private ImageTextItemBinding(ConstraintLayout rootLayout, ImageView iconImage, TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /**
     * The parent is passed to inflate with attach set to false, so it only shapes layout
     * parameters. When attachToParent is true the parent must be non-null, because addView is then
     * called on it.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageTextItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextItemBinding bind(View view) {
        // The icon and label use the item-prefixed id constants, which the row layout must declare
        // exactly.
        final int idIconImage = ResourceIds.itemIconImage;
        ImageView iconImage = ViewBindings.findChildViewById(view, idIconImage);
        if (iconImage == null) {
            String missingId = view.getResources().getResourceName(idIconImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idLabelText = ResourceIds.itemLabelText;
        TextView labelText = ViewBindings.findChildViewById(view, idLabelText);
        if (labelText == null) {
            String missingId = view.getResources().getResourceName(idLabelText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens after both lookups, so a root of another type throws ClassCastException
        // here.
        return new ImageTextItemBinding((ConstraintLayout) view, iconImage, labelText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
