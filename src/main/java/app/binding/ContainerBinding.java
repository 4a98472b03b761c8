/*
 * Binds a layout whose ConstraintLayout root holds one required child ConstraintLayout. The
 * binding comes either from an existing view through bind, or from inflate, which creates the view
 * and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public final class ContainerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout content;

    private ContainerBinding(ConstraintLayout root, ConstraintLayout content) {
        this.root = root;
        this.content = content;
    }

    public static ContainerBinding bind(View rootView) {
        int id = ResourceIds.containerContent;
        // If no view under rootView carries this id, the lookup returns null and control falls
        // through to the exception naming it.
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            return new ContainerBinding((ConstraintLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ContainerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflates with attachToRoot false even when the caller asks to attach, so parent only
        // supplies layout parameters. The view is added afterward, and parent must then be
        // non-null or addView fails.
        View inflatedView = inflater.inflate(DrawableIds.containerLayout, parent, false);
        if (attachToRoot) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
