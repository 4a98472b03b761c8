/*
 * Binds a list placeholder layout made of a flexbox of tags, a shimmer container, a divider and
 * twelve text labels. The binding comes either from an existing root via bind or from inflate,
 * which inflates the layout and hands the result to bind. bind checks the fifteen children one at
 * a time in declaration order, and only when every one is present casts the root to
 * ConstraintLayout and builds the binding. The first missing child ends the chain with a
 * NullPointerException naming its resource; getRoot returns the root passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding for a layout with a flexbox, a shimmer layout and text labels.
 */
public final class ShimmerListBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which exposes it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * FlexboxLayout from the flexbox library; bind casts to it, so the view with this id must be a
     * FlexboxLayout or a subclass.
     */
    @NonNull
    public final FlexboxLayout tagsLayout;

    /**
     * Only exposed by this binding; nothing here starts or stops the shimmer effect.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Plain View, so the lookup result is stored without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * The twelve labels come from twelve separate ids and are held in the same order as the
     * constructor parameters. Because all share the TextView type, swapping two arguments in the
     * constructor call would compile and silently swap which field refers to which label.
     */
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

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView tenthLabel;

    @NonNull
    public final TextView eleventhLabel;

    @NonNull
    public final TextView twelfthLabel;

    private ShimmerListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FlexboxLayout tagsLayout,
                               @NonNull ShimmerFrameLayout shimmerLayout,
                               @NonNull View divider,
                               @NonNull TextView firstLabel,
                               @NonNull TextView secondLabel,
                               @NonNull TextView thirdLabel,
                               @NonNull TextView fourthLabel,
                               @NonNull TextView fifthLabel,
                               @NonNull TextView sixthLabel,
                               @NonNull TextView seventhLabel,
                               @NonNull TextView eighthLabel,
                               @NonNull TextView ninthLabel,
                               @NonNull TextView tenthLabel,
                               @NonNull TextView eleventhLabel,
                               @NonNull TextView twelfthLabel) {
        this.rootView = rootView;
        this.tagsLayout = tagsLayout;
        this.shimmerLayout = shimmerLayout;
        this.divider = divider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
    }

    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        // id is rewritten before every search, so after a failed check it holds the id that
        // returned null. For example, if labels one to six are found and the seventh is not, the
        // message names the seventh label's resource.
        int id;
        id = ResourceIds.shimmerTagsLayout;
        // findChildViewById looks inside the root's children, so an id placed on the root itself
        // would not be found here.
        FlexboxLayout tagsLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
        if (tagsLayout != null) {
            id = ResourceIds.shimmerLayout;
            // If the view with this id is not a ShimmerFrameLayout, the cast throws
            // ClassCastException here, before the null check.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout != null) {
                id = ResourceIds.shimmerDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = ResourceIds.shimmerFirstLabel;
                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (firstLabel != null) {
                        id = ResourceIds.shimmerSecondLabel;
                        TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (secondLabel != null) {
                            id = ResourceIds.shimmerThirdLabel;
                            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (thirdLabel != null) {
                                id = ResourceIds.shimmerFourthLabel;
                                TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (fourthLabel != null) {
                                    id = ResourceIds.shimmerFifthLabel;
                                    TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (fifthLabel != null) {
                                        id = ResourceIds.shimmerSixthLabel;
                                        TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (sixthLabel != null) {
                                            id = ResourceIds.shimmerSeventhLabel;
                                            TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (seventhLabel != null) {
                                                id = ResourceIds.shimmerEighthLabel;
                                                TextView eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (eighthLabel != null) {
                                                    id = ResourceIds.shimmerNinthLabel;
                                                    TextView ninthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ninthLabel != null) {
                                                        id = ResourceIds.shimmerTenthLabel;
                                                        TextView tenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tenthLabel != null) {
                                                            id = ResourceIds.shimmerEleventhLabel;
                                                            TextView eleventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (eleventhLabel != null) {
                                                                id = ResourceIds.shimmerTwelfthLabel;
                                                                TextView twelfthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (twelfthLabel != null) {
                                                                    // The root cast comes last, after all fifteen
                                                                    // children are found; a root of another type throws
                                                                    // ClassCastException at this point.
                                                                    return new ShimmerListBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            tagsLayout,
                                                                            shimmerLayout,
                                                                            divider,
                                                                            firstLabel,
                                                                            secondLabel,
                                                                            thirdLabel,
                                                                            fourthLabel,
                                                                            fifthLabel,
                                                                            sixthLabel,
                                                                            seventhLabel,
                                                                            eighthLabel,
                                                                            ninthLabel,
                                                                            tenthLabel,
                                                                            eleventhLabel,
                                                                            twelfthLabel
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; when every lookup succeeds, the method returns
        // before this point.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from it, while false
        // keeps the inflater from attaching; attaching is done below instead.
        View rootView = inflater.inflate(DrawableIds.shimmerList, parent, false);
        if (attachToParent) {
            // The view is added to the parent before bind, so a bind failure leaves the inflated
            // view already in the parent.
            parent.addView(rootView);
        }
        // All lookups and their failures come from bind; inflate adds no checks of its own.
        return ShimmerListBinding.bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
