/*
 * Wraps a layout that is a single TextView, so the root and the label field are the same object.
 * bind only null-checks and casts the view, doing no child lookup. inflate builds the layout and
 * then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.resources.DrawableIds;

public final class TextItemBinding implements ViewBinding {
    private final TextView root;

    public final TextView label;

    private TextItemBinding(TextView root, TextView label) {
        this.root = root;
        this.label = label;
    }

    public static TextItemBinding bind(View rootView) {
        // Explicit check: with no child lookup, nothing else would reject a null view, because the
        // cast below lets null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView label = (TextView) rootView;
        return new TextItemBinding(label, label);
    }

    public static TextItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflated unattached; when attachToRoot is true the view is added to parent here, which
        // must then be non-null.
        View inflatedView = inflater.inflate(DrawableIds.textItemLayout, parent, false);
        if (attachToRoot) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
