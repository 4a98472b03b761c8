/*
 * Wraps a ConstraintLayout tree that holds a Guideline, a Group, three ImageViews and four
 * TextViews, each found by a required id. bind is the sole factory, so callers inflate or obtain
 * the tree themselves before calling it. The root is stored twice, as rootView and as
 * layoutContainer, so getRoot() and layoutContainer return the same object. bind throws on the
 * first id it cannot find, so a returned binding has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class GuidelineGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references. Visibility set on
     * one of those views by itself can therefore be overridden the next time the group applies its
     * own.
     */
    @NonNull
    public final Group groupContent;

    /**
     * No lookup produces this field; bind passes the root in this slot, so it is identical to
     * rootView.
     */
    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    private GuidelineGroupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline,
            @NonNull Group groupContent,
            @NonNull ConstraintLayout layoutContainer,
            @NonNull ImageView imageOne,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree,
            @NonNull TextView valueText,
            @NonNull TextView captionText
    ) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.groupContent = groupContent;
        this.layoutContainer = layoutContainer;
        this.imageOne = imageOne;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelineGroupBinding bind(@NonNull View view) {
        // Unlike the other bindings here, the root cast comes first. A root that is not a
        // ConstraintLayout fails with ClassCastException before any child is searched.
        ConstraintLayout root = (ConstraintLayout) view;
        int id;

        id = ResourceIds.groupContent;
        // The lookup order is group, guideline, the three images, then the four texts, which
        // differs from the field order. When several ids are absent, the first in this order is
        // named. For example, if both guideline and captionText are missing, the message names the
        // guideline id.
        Group groupContent = (Group) ViewBindings.findChildViewById(view, id);
        if (groupContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.guideline;
        // A view that carries the id but is of another class throws ClassCastException at this
        // cast, not the NullPointerException below.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.imageOne;
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.imageTwo;
        ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.imageThree;
        ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The texts resolve through ids prefixed with group, not the titleText and subtitleText
        // constants that RecyclerLayoutBinding uses. The Java field names therefore do not match
        // the id constants they come from.
        id = ResourceIds.groupTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.groupSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.groupValueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.groupCaptionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The root layout doubles as the container
        return new GuidelineGroupBinding(
                root,
                guideline,
                groupContent,
                root,
                imageOne,
                titleText,
                subtitleText,
                imageTwo,
                imageThree,
                valueText,
                captionText
        );
    }

}
