/*
 * Collects the eighteen required child views of a form layout with a LinearLayout root into one
 * object of public final fields. bind fetches them one at a time in a fixed order with
 * ViewBindings.findChildViewById, nesting each next lookup inside the null check of the last. It
 * either finds all eighteen and calls the private constructor, or stops at the first absent view
 * and throws a NullPointerException naming it. The instance holds references to views inside the
 * given hierarchy, and getRoot hands back the root that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding2 implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it; getRoot returns this field,
     * satisfying ViewBinding with a narrower return type.
     */
    private final LinearLayout rootLayout;

    /**
     * The four TextInputEditText fields are the first four lookups in bind, so if more than one of
     * them is missing only the earliest is reported.
     */
    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final TextInputEditText fourthInput;

    /**
     * bind casts the found view to GTUButton, so a view with the right id but another class fails
     * with ClassCastException, not the missing-view message.
     */
    public final GTUButton submitButton;

    /**
     * The four icons are fetched after the submit button and before the containers; like every
     * child here, each one is required.
     */
    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    /**
     * firstContainer and secondContainer are looked up by id like the other children; the root
     * LinearLayout is not among them and comes only from the cast in bind.
     */
    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    /**
     * A ProgressBar lookup is handled no differently from the rest: it is required, so a layout
     * without it cannot be bound at all.
     */
    public final ProgressBar progress;

    public final RecyclerView list;

    /**
     * The two TextInputLayout fields are fetched after the RecyclerView and before the three
     * labels; this order decides which id appears in the error when several views are absent.
     */
    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    /**
     * The three labels are the last lookups, so a missing label is reported only when every other
     * child was found.
     */
    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    /**
     * Private so that only bind can create an instance; bind null-checks each view before reaching
     * the constructor, so every field here is non-null for the object's whole life.
     */
    private FormBinding2(
            LinearLayout rootLayout,
            TextInputEditText firstInput,
            TextInputEditText secondInput,
            TextInputEditText thirdInput,
            TextInputEditText fourthInput,
            GTUButton submitButton,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            ImageView fourthIcon,
            LinearLayout firstContainer,
            LinearLayout secondContainer,
            ProgressBar progress,
            RecyclerView list,
            TextInputLayout firstInputLayout,
            TextInputLayout secondInputLayout,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel
    ) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.submitButton = submitButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.progress = progress;
        this.list = list;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public static FormBinding2 bind(View rootView) {
        // id carries the resource id of the lookup in progress and is overwritten before each new
        // one, so when the chain stops it still names the view that was not found. For example, if
        // the first two inputs exist and the third does not, id keeps ResourceIds.formThirdInput
        // and the fifteen later lookups never run.
        int id = ResourceIds.formFirstInput;
        // findChildViewById searches under rootView and returns null when nothing there carries
        // the id; that null is what drives the nested checks.
        TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (firstInput != null) {
            id = ResourceIds.formSecondInput;
            TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput != null) {
                id = ResourceIds.formThirdInput;
                TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (thirdInput != null) {
                    id = ResourceIds.formFourthInput;
                    TextInputEditText fourthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (fourthInput != null) {
                        id = ResourceIds.formSubmitButton;
                        // The cast to GTUButton runs before the null check; a null result passes
                        // the cast and is then caught by the check below.
                        GTUButton submitButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
                        if (submitButton != null) {
                            id = ResourceIds.formFirstIcon;
                            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (firstIcon != null) {
                                id = ResourceIds.formSecondIcon;
                                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (secondIcon != null) {
                                    id = ResourceIds.formThirdIcon;
                                    ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (thirdIcon != null) {
                                        id = ResourceIds.formFourthIcon;
                                        ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (fourthIcon != null) {
                                            id = ResourceIds.formFirstContainer;
                                            LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (firstContainer != null) {
                                                id = ResourceIds.formSecondContainer;
                                                LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (secondContainer != null) {
                                                    id = ResourceIds.formProgress;
                                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                    if (progress != null) {
                                                        id = ResourceIds.formRecycler;
                                                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                        if (list != null) {
                                                            id = ResourceIds.formFirstInputLayout;
                                                            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (firstInputLayout != null) {
                                                                id = ResourceIds.formSecondInputLayout;
                                                                TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (secondInputLayout != null) {
                                                                    id = ResourceIds.formFirstLabel;
                                                                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (firstLabel != null) {
                                                                        id = ResourceIds.formSecondLabel;
                                                                        TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (secondLabel != null) {
                                                                            id = ResourceIds.formThirdLabel;
                                                                            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (thirdLabel != null) {
                                                                                // Reached only when all eighteen lookups succeeded.
                                                                                // The root is cast to LinearLayout here, so a
                                                                                // differently typed root throws ClassCastException
                                                                                // at this point even though every child was found.
                                                                                return new FormBinding2(
                                                                                    (LinearLayout) rootView,
                                                                                    firstInput,
                                                                                    secondInput,
                                                                                    thirdInput,
                                                                                    fourthInput,
                                                                                    submitButton,
                                                                                    firstIcon,
                                                                                    secondIcon,
                                                                                    thirdIcon,
                                                                                    fourthIcon,
                                                                                    firstContainer,
                                                                                    secondContainer,
                                                                                    progress,
                                                                                    list,
                                                                                    firstInputLayout,
                                                                                    secondInputLayout,
                                                                                    firstLabel,
                                                                                    secondLabel,
                                                                                    thirdLabel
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
            }
        }
        // Every failing branch falls through to here. getResourceName resolves the last assigned
        // id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException rather than a dedicated type, so a caller handling the
        // missing-view case must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root view that was passed to bind, not a new lookup.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
