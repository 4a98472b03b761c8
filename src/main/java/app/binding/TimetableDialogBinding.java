/*
 * Binds a dialog whose root is a LinearLayout holding two GTUButton instances, two CardView
 * instances, three ConstraintLayouts, linear containers, three NumberPicker instances from the
 * timetable view package and four labels. bind checks these in that order and builds the binding
 * only when every lookup succeeds; the first missing id is reported in a NullPointerException.
 * secondContainer is never looked up: after the first container is found, the root is cast to
 * LinearLayout and used for both rootView and secondContainer. getRoot therefore returns a
 * LinearLayout, not a ConstraintLayout as in the other bindings shown.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.go.tou.presentation.timetable.view.NumberPicker;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for a layout with two buttons, two cards and three timetable number pickers.
 */
public final class TimetableDialogBinding implements ViewBinding {
    /**
     * Typed LinearLayout because this layout's root is linear; getRoot narrows its return type to
     * match.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The two buttons are the first views bind checks.
     */
    @NonNull
    public final GTUButton primaryButton;

    @NonNull
    public final GTUButton secondaryButton;

    /**
     * CardView from AndroidX; bind casts to it, so the view at each card id must be a CardView or
     * a subclass.
     */
    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    /**
     * All three are children found by their own ids, unlike the card and detail bindings, where a
     * ConstraintLayout field is the root itself.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final LinearLayout firstContainer;

    /**
     * Same object as rootView: bind passes the cast root for this parameter and never searches for
     * a separate second container.
     */
    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final LinearLayout thirdContainer;

    /**
     * NumberPicker here is the class from the timetable view package imported above, not
     * android.widget.NumberPicker, and the casts in bind target that class.
     */
    @NonNull
    public final NumberPicker firstPicker;

    @NonNull
    public final NumberPicker secondPicker;

    @NonNull
    public final NumberPicker thirdPicker;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    private TimetableDialogBinding(@NonNull LinearLayout rootView,
                                   @NonNull GTUButton primaryButton,
                                   @NonNull GTUButton secondaryButton,
                                   @NonNull CardView firstCard,
                                   @NonNull CardView secondCard,
                                   @NonNull ConstraintLayout firstLayout,
                                   @NonNull ConstraintLayout secondLayout,
                                   @NonNull ConstraintLayout thirdLayout,
                                   @NonNull LinearLayout firstContainer,
                                   @NonNull LinearLayout secondContainer,
                                   @NonNull LinearLayout thirdContainer,
                                   @NonNull NumberPicker firstPicker,
                                   @NonNull NumberPicker secondPicker,
                                   @NonNull NumberPicker thirdPicker,
                                   @NonNull TextView firstLabel,
                                   @NonNull TextView secondLabel,
                                   @NonNull TextView thirdLabel,
                                   @NonNull TextView fourthLabel) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @NonNull
    public static TimetableDialogBinding bind(@NonNull View rootView) {
        // id is overwritten before every search, so the exception names the first child that came
        // back null. For example, with the buttons, cards and all three layouts present but the
        // first container missing, the message names the first container's resource.
        int id;
        id = ResourceIds.timetablePrimaryButton;
        GTUButton primaryButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ResourceIds.timetableSecondaryButton;
            GTUButton secondaryButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = ResourceIds.timetableFirstCard;
                CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (firstCard != null) {
                    id = ResourceIds.timetableSecondCard;
                    CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (secondCard != null) {
                        id = ResourceIds.timetableFirstLayout;
                        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (firstLayout != null) {
                            id = ResourceIds.timetableSecondLayout;
                            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (secondLayout != null) {
                                id = ResourceIds.timetableThirdLayout;
                                ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (thirdLayout != null) {
                                    id = ResourceIds.timetableFirstContainer;
                                    LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (firstContainer != null) {
                                        // The root cast is placed after the first container check.
                                        // A root that is not a LinearLayout gets through eight
                                        // lookups, then throws ClassCastException here.
                                        LinearLayout container = (LinearLayout) rootView;
                                        // The chain goes straight from the first container to the
                                        // third; no id is searched for a second container.
                                        id = ResourceIds.timetableThirdContainer;
                                        LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (thirdContainer != null) {
                                            id = ResourceIds.timetableFirstPicker;
                                            // The pickers are checked after the containers and
                                            // before the labels, so a missing picker stops the
                                            // chain before any label is searched.
                                            NumberPicker firstPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
                                            if (firstPicker != null) {
                                                id = ResourceIds.timetableSecondPicker;
                                                NumberPicker secondPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
                                                if (secondPicker != null) {
                                                    id = ResourceIds.timetableThirdPicker;
                                                    NumberPicker thirdPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdPicker != null) {
                                                        id = ResourceIds.timetableFirstLabel;
                                                        TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (firstLabel != null) {
                                                            id = ResourceIds.timetableSecondLabel;
                                                            TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (secondLabel != null) {
                                                                id = ResourceIds.timetableThirdLabel;
                                                                TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (thirdLabel != null) {
                                                                    id = ResourceIds.timetableFourthLabel;
                                                                    TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (fourthLabel != null) {
                                                                        // container appears twice, as rootView and as
                                                                        // secondContainer; the other arguments follow
                                                                        // constructor order.
                                                                        return new TimetableDialogBinding(
                                                                                container,
                                                                                primaryButton,
                                                                                secondaryButton,
                                                                                firstCard,
                                                                                secondCard,
                                                                                firstLayout,
                                                                                secondLayout,
                                                                                thirdLayout,
                                                                                firstContainer,
                                                                                container,
                                                                                thirdContainer,
                                                                                firstPicker,
                                                                                secondPicker,
                                                                                thirdPicker,
                                                                                firstLabel,
                                                                                secondLabel,
                                                                                thirdLabel,
                                                                                fourthLabel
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
        }
        // Reached from any failed null check above; when every lookup succeeds, the method returns
        // before this line.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same object held in secondContainer.
        return rootView;
    }
}
