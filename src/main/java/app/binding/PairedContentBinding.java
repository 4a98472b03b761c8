/*
 * Gives typed access to a ConstraintLayout root inflated from DrawableIds.pairedContent and to its
 * child found by ResourceIds.contentLayout. inflate adds the new view to parent on request and
 * then calls bind, which either returns a binding holding both views or throws a
 * NullPointerException naming the missing id.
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

public final class PairedContentBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout content;

    private PairedContentBinding(ConstraintLayout root,
            ConstraintLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PairedContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DrawableIds.pairedContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The child lookup happens before the root cast, so a missing content view is reported even if
     * the root type is also wrong.
     */
    public static PairedContentBinding bind(View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ResourceIds.contentLayout;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new PairedContentBinding((ConstraintLayout) rootView, content);
        }
        // Runs only after the break; getResourceName converts the int id into a name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
