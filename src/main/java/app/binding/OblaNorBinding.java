/*
 * Wraps a ConstraintLayout section with four OblaNorItem views, each paired with an
 * OblaNorSkeletonItem. It also holds a ShimmerFrameLayout, three guidelines, three icons and three
 * labels, a CardView, a GTUButton and three nested ConstraintLayout sections. bind is the sole
 * factory: it performs twenty-three required child lookups and passes the root plus the results to
 * the private constructor. Lookup order, field order and constructor parameter order all differ. A
 * layout change therefore needs the lookup, the argument list in bind and the parameter list
 * edited together.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.go.tou.presentation.profile.oblanor.customView.OblaNorItem;
import com.go.tou.presentation.profile.oblanor.customView.OblaNorSkeletonItem;
import com.go.tou.uicomponents.GTUButton;

import app.resources.ResourceIds;

public final class OblaNorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final OblaNorSkeletonItem skeletonItemFour;

    @NonNull
    public final GTUButton actionButton;

    @NonNull
    public final OblaNorSkeletonItem skeletonItemThree;

    @NonNull
    public final ImageView iconThree;

    /**
     * Each numbered skeleton item has a matching OblaNorItem with the same number, and bind
     * resolves them as item-then-skeleton pairs. Nothing here toggles between the two; callers
     * decide which of the pair is visible.
     */
    @NonNull
    public final OblaNorSkeletonItem skeletonItemOne;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final OblaNorSkeletonItem skeletonItemTwo;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final OblaNorItem impactItemFour;

    @NonNull
    public final OblaNorItem impactItemThree;

    @NonNull
    public final ConstraintLayout sectionThree;

    /**
     * A Guideline occupies no space and serves as an anchor that other views constrain to. Holding
     * a reference is useful mainly for reading or moving its position at runtime.
     */
    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final CardView cardView;

    /**
     * This field is found through ResourceIds.contentContainer, not through an id named after the
     * field. Searching for sectionTwo by name in the resources will not find it.
     */
    @NonNull
    public final ConstraintLayout sectionTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final OblaNorItem impactItemOne;

    @NonNull
    public final OblaNorItem impactItemTwo;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final TextView labelTwo;

    /**
     * The shimmer layout is looked up after the items and icons. Because each lookup searches the
     * whole tree under the root, its place in this order says nothing about which views sit inside
     * it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Twenty-four positional parameters, many sharing a type: four OblaNorItem, four
     * OblaNorSkeletonItem, four ConstraintLayout counting the root, three each of ImageView,
     * TextView and Guideline. A swap within one type compiles and binds the wrong view.
     */
    private OblaNorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout sectionOne,
            @NonNull OblaNorSkeletonItem skeletonItemFour,
            @NonNull GTUButton actionButton,
            @NonNull OblaNorSkeletonItem skeletonItemThree,
            @NonNull ImageView iconThree,
            @NonNull OblaNorSkeletonItem skeletonItemOne,
            @NonNull ImageView iconOne,
            @NonNull OblaNorSkeletonItem skeletonItemTwo,
            @NonNull ImageView iconTwo,
            @NonNull OblaNorItem impactItemFour,
            @NonNull OblaNorItem impactItemThree,
            @NonNull ConstraintLayout sectionThree,
            @NonNull Guideline centerGuideline,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout sectionTwo,
            @NonNull TextView labelThree,
            @NonNull Guideline leftGuideline,
            @NonNull TextView labelOne,
            @NonNull OblaNorItem impactItemOne,
            @NonNull OblaNorItem impactItemTwo,
            @NonNull Guideline rightGuideline,
            @NonNull TextView labelTwo,
            @NonNull ShimmerFrameLayout shimmerLayout
    ) {
        // Assignments follow the parameter order. The fields are final, so these references never
        // change after construction.
        this.rootView = rootView;
        this.sectionOne = sectionOne;
        this.skeletonItemFour = skeletonItemFour;
        this.actionButton = actionButton;
        this.skeletonItemThree = skeletonItemThree;
        this.iconThree = iconThree;
        this.skeletonItemOne = skeletonItemOne;
        this.iconOne = iconOne;
        this.skeletonItemTwo = skeletonItemTwo;
        this.iconTwo = iconTwo;
        this.impactItemFour = impactItemFour;
        this.impactItemThree = impactItemThree;
        this.sectionThree = sectionThree;
        this.centerGuideline = centerGuideline;
        this.cardView = cardView;
        this.sectionTwo = sectionTwo;
        this.labelThree = labelThree;
        this.leftGuideline = leftGuideline;
        this.labelOne = labelOne;
        this.impactItemOne = impactItemOne;
        this.impactItemTwo = impactItemTwo;
        this.rightGuideline = rightGuideline;
        this.labelTwo = labelTwo;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run top to bottom and stop at the first null. If both impactItemTwo and
     * impactLabelOne are absent, the message names the impactItemTwo id, because that one is
     * searched earlier. Only one missing id is ever reported per call.
     */
    @NonNull
    public static OblaNorBinding bind(@NonNull View view) {
        int id;

        id = ResourceIds.sectionThree;
        // Each lookup searches the children of view and their subtrees, never view itself. When
        // two descendants share an id, the one under the earlier child wins.
        ConstraintLayout sectionThree = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (sectionThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.sectionOne;
        ConstraintLayout sectionOne = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (sectionOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.contentContainer;
        ConstraintLayout sectionTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (sectionTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The card is found by the impactCard id. A view under that id that is not a CardView
        // throws ClassCastException here instead of the NullPointerException.
        id = ResourceIds.impactCard;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.leftGuideline;
        Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (leftGuideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.centerGuideline;
        Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (centerGuideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.rightGuideline;
        Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (rightGuideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The action button comes from the impactButton id. A view of any other class under that
        // id fails the cast with ClassCastException.
        id = ResourceIds.impactButton;
        GTUButton actionButton = (GTUButton) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // Items and skeletons resolve in pairs, item then skeleton, from one to four. The
        // constructor receives them in another order, with item four and item three before one and
        // two.
        id = ResourceIds.impactItemOne;
        OblaNorItem impactItemOne = (OblaNorItem) ViewBindings.findChildViewById(view, id);
        if (impactItemOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.skeletonItemOne;
        OblaNorSkeletonItem skeletonItemOne = (OblaNorSkeletonItem) ViewBindings.findChildViewById(view, id);
        if (skeletonItemOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.impactItemTwo;
        OblaNorItem impactItemTwo = (OblaNorItem) ViewBindings.findChildViewById(view, id);
        if (impactItemTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.skeletonItemTwo;
        OblaNorSkeletonItem skeletonItemTwo = (OblaNorSkeletonItem) ViewBindings.findChildViewById(view, id);
        if (skeletonItemTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.impactItemThree;
        OblaNorItem impactItemThree = (OblaNorItem) ViewBindings.findChildViewById(view, id);
        if (impactItemThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.skeletonItemThree;
        OblaNorSkeletonItem skeletonItemThree = (OblaNorSkeletonItem) ViewBindings.findChildViewById(view, id);
        if (skeletonItemThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.impactItemFour;
        OblaNorItem impactItemFour = (OblaNorItem) ViewBindings.findChildViewById(view, id);
        if (impactItemFour == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.skeletonItemFour;
        OblaNorSkeletonItem skeletonItemFour = (OblaNorSkeletonItem) ViewBindings.findChildViewById(view, id);
        if (skeletonItemFour == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // Icons are looked up three, one, two, and labels one, two, three. Neither order affects
        // the result, only which absent id is reported first.
        id = ResourceIds.impactIconThree;
        ImageView iconThree = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.impactIconOne;
        ImageView iconOne = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.impactIconTwo;
        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.shimmerLayout;
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
        if (shimmerLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.impactLabelOne;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.impactLabelTwo;
        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.impactLabelThree;
        TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The root cast happens only here, after every lookup. A ViewGroup root that is not a
        // ConstraintLayout, but has every child present, fails at this point with
        // ClassCastException. The arguments must match the constructor's parameter order exactly,
        // which begins sectionOne, skeletonItemFour, actionButton rather than any numbered
        // sequence.
        return new OblaNorBinding(
                (ConstraintLayout) view,
                sectionOne,
                skeletonItemFour,
                actionButton,
                skeletonItemThree,
                iconThree,
                skeletonItemOne,
                iconOne,
                skeletonItemTwo,
                iconTwo,
                impactItemFour,
                impactItemThree,
                sectionThree,
                centerGuideline,
                cardView,
                sectionTwo,
                labelThree,
                leftGuideline,
                labelOne,
                impactItemOne,
                impactItemTwo,
                rightGuideline,
                labelTwo,
                shimmerLayout
        );
    }
}
