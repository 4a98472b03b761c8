/*
 * Binds a summary panel whose ConstraintLayout root holds two GTUButton instances, two further
 * ConstraintLayouts, three images, three linear containers and five labels, checked by bind in
 * that order. firstLayout is not looked up: once both buttons are found, the root is cast and used
 * as firstLayout as well as rootView. The binding is built only when all fifteen lookups succeed;
 * otherwise the first missing id is named in a NullPointerException. No inflate method is offered,
 * so callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for a summary panel layout.
 */
public final class SummaryPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored as firstLayout, so both refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two buttons are the first views checked; the root is cast only once both exist.
     */
    @NonNull
    public final GTUButton primaryButton;

    @NonNull
    public final GTUButton secondaryButton;

    /**
     * Same object as rootView, since bind passes the root for both parameters.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final LinearLayout thirdContainer;

    /**
     * Labels one to four each have their own summary id; the fifth is found under the shared text
     * id.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    /**
     * Found by the sharedText id, which RecyclerScreenBinding also looks up for its second text,
     * so both layouts carry a view with that id.
     */
    @NonNull
    public final TextView fifthLabel;

    private SummaryPanelBinding(@NonNull ConstraintLayout rootView,
                                @NonNull GTUButton primaryButton,
                                @NonNull GTUButton secondaryButton,
                                @NonNull ConstraintLayout firstLayout,
                                @NonNull ConstraintLayout secondLayout,
                                @NonNull ConstraintLayout thirdLayout,
                                @NonNull ImageView firstImage,
                                @NonNull ImageView secondImage,
                                @NonNull ImageView thirdImage,
                                @NonNull LinearLayout firstContainer,
                                @NonNull LinearLayout secondContainer,
                                @NonNull LinearLayout thirdContainer,
                                @NonNull TextView firstLabel,
                                @NonNull TextView secondLabel,
                                @NonNull TextView thirdLabel,
                                @NonNull TextView fourthLabel,
                                @NonNull TextView fifthLabel) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    @NonNull
    public static SummaryPanelBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every search, so after a failed check it names the view that
        // returned null. For example, with both buttons and the second layout present but the
        // third layout absent, the message names the third layout's resource.
        id = ResourceIds.summaryPrimaryButton;
        GTUButton primaryButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ResourceIds.summarySecondaryButton;
            GTUButton secondaryButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                // The cast sits between the button checks and the layout checks. A root that is
                // not a ConstraintLayout passes the two button lookups and then throws
                // ClassCastException here, before any missing layout, image, container or label
                // can be reported.
                ConstraintLayout root = (ConstraintLayout) rootView;
                id = ResourceIds.summarySecondLayout;
                // The chain has no lookup for a first layout id; searching starts with the second
                // layout.
                ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (secondLayout != null) {
                    id = ResourceIds.summaryThirdLayout;
                    ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (thirdLayout != null) {
                        id = ResourceIds.summaryFirstImage;
                        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (firstImage != null) {
                            id = ResourceIds.summarySecondImage;
                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (secondImage != null) {
                                id = ResourceIds.summaryThirdImage;
                                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdImage != null) {
                                    id = ResourceIds.summaryFirstContainer;
                                    LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (firstContainer != null) {
                                        id = ResourceIds.summarySecondContainer;
                                        LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (secondContainer != null) {
                                            id = ResourceIds.summaryThirdContainer;
                                            LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (thirdContainer != null) {
                                                id = ResourceIds.summaryFirstLabel;
                                                TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (firstLabel != null) {
                                                    id = ResourceIds.summarySecondLabel;
                                                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondLabel != null) {
                                                        id = ResourceIds.summaryThirdLabel;
                                                        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (thirdLabel != null) {
                                                            id = ResourceIds.summaryFourthLabel;
                                                            TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (fourthLabel != null) {
                                                                // Unlike the four labels before it, the fifth label
                                                                // is looked up under the shared text id rather than
                                                                // a summary id.
                                                                id = ResourceIds.sharedText;
                                                                TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (fifthLabel != null) {
                                                                    // root fills both the first and fourth parameters,
                                                                    // rootView and firstLayout. The remaining arguments
                                                                    // follow constructor order, and since several share
                                                                    // a type, a swap would not be caught by the
                                                                    // compiler.
                                                                    return new SummaryPanelBinding(
                                                                            root,
                                                                            primaryButton,
                                                                            secondaryButton,
                                                                            root,
                                                                            secondLayout,
                                                                            thirdLayout,
                                                                            firstImage,
                                                                            secondImage,
                                                                            thirdImage,
                                                                            firstContainer,
                                                                            secondContainer,
                                                                            thirdContainer,
                                                                            firstLabel,
                                                                            secondLabel,
                                                                            thirdLabel,
                                                                            fourthLabel,
                                                                            fifthLabel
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
        // Reached only after a failed null check, with id still holding the id of that lookup.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object held in firstLayout.
        return rootView;
    }
}
