/*
 * Gives typed access to a ConstraintLayout root and one child ConstraintLayout found by
 * ResourceIds.contentLayout. inflate builds the view from DrawableIds.content, adds it to parent
 * only when attachToParent is true, then delegates to bind, which throws a NullPointerException
 * naming the missing id if the child is absent.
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

public final class ContentBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout content;

    private ContentBinding(ConstraintLayout root, ConstraintLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout parameters; passing false keeps the inflater from
        // attaching, so the addView below is the single point where the view joins parent.
        View root = inflater.inflate(DrawableIds.content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentBinding bind(View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ResourceIds.contentLayout;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new ContentBinding((ConstraintLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
