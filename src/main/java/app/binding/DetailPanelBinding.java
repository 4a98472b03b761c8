/*
 * Builds a binding for the detail panel layout, either from a root view already in place via bind
 * or by first inflating the layout via inflate, which ends by calling bind. bind casts the root to
 * ConstraintLayout, then looks up an icon, two linear containers, five labels and two dividers in
 * that order. Only when all ten are present does it create the binding; the first missing one ends
 * in a NullPointerException naming that id. contentLayout is the root itself, not a separate
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a detail panel layout.
 */
public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both parameters; layout changes
     * made through one are made to the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    /**
     * Both dividers are plain View fields; no cast is applied, so any view class with these ids is
     * accepted.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    private DetailPanelBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull ImageView iconImage,
                               @NonNull LinearLayout firstContainer,
                               @NonNull LinearLayout secondContainer,
                               @NonNull TextView firstLabel,
                               @NonNull TextView secondLabel,
                               @NonNull TextView thirdLabel,
                               @NonNull TextView fourthLabel,
                               @NonNull TextView fifthLabel,
                               @NonNull View firstDivider,
                               @NonNull View secondDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // The root cast runs before any lookup, so a wrong root type raises ClassCastException
        // instead of the missing-view exception.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id tracks the id most recently searched. Because every step assigns it before the
        // search, the exception after the nested checks names exactly the first missing view: for
        // example the fourth label, when the first three labels are found and it is not.
        int id;
        id = ResourceIds.detailIconImage;
        // findChildViewById searches inside the root's children, so each of these ids must belong
        // to a descendant of the root rather than to the root itself.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ResourceIds.detailFirstContainer;
            LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstContainer != null) {
                id = ResourceIds.detailSecondContainer;
                LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (secondContainer != null) {
                    id = ResourceIds.detailFirstLabel;
                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (firstLabel != null) {
                        id = ResourceIds.detailSecondLabel;
                        TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (secondLabel != null) {
                            id = ResourceIds.detailThirdLabel;
                            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (thirdLabel != null) {
                                id = ResourceIds.detailFourthLabel;
                                TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (fourthLabel != null) {
                                    id = ResourceIds.detailFifthLabel;
                                    TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (fifthLabel != null) {
                                        id = ResourceIds.detailFirstDivider;
                                        View firstDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (firstDivider != null) {
                                            id = ResourceIds.detailSecondDivider;
                                            View secondDivider = ViewBindings.findChildViewById(rootView, id);
                                            if (secondDivider != null) {
                                                // The root appears twice, filling both rootView and
                                                // contentLayout; the remaining arguments follow
                                                // constructor order, and several share a type, so a
                                                // swap would still compile.
                                                return new DetailPanelBinding(
                                                        root,
                                                        root,
                                                        iconImage,
                                                        firstContainer,
                                                        secondContainer,
                                                        firstLabel,
                                                        secondLabel,
                                                        thirdLabel,
                                                        fourthLabel,
                                                        fifthLabel,
                                                        firstDivider,
                                                        secondDivider
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check in the chain above; a run in which every lookup
        // succeeds returns before this line.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with parent but with false for attaching lets the inflater derive the root's
        // layout params from parent without adding it. The view is added by hand below only when
        // asked.
        View rootView = inflater.inflate(DrawableIds.detailPanel, parent, false);
        if (attachToParent) {
            // The view is added to the parent before bind runs, so if bind then throws, the parent
            // already holds the inflated view.
            parent.addView(rootView);
        }
        // All child resolution is delegated to bind, so inflate fails in the same ways bind does.
        return DetailPanelBinding.bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
