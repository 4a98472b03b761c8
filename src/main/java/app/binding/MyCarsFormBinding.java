/*
 * Gathers the twenty-eight required child views of a ConstraintLayout-rooted form into public
 * final fields. These are three cards, a button, three icons, a connector view, seven text inputs
 * with seven input layouts, a panel, four text views and a chip group. bind walks them in that
 * fixed order with ViewBindings.findChildViewById, and each next lookup runs only inside the
 * previous non-null check. On success the private constructor receives them all; at the first
 * absent view, bind throws a NullPointerException carrying that view's resource name. The
 * connector is the only child not stored as a view: it is passed through BlankLayoutBinding.bind
 * and kept as that binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.presentation.profile.mycars.customview.ViewConnectorChipGroup;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MyCarsFormBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the root passed to bind after a cast, never a
     * looked-up child.
     */
    private final ConstraintLayout root;

    /**
     * The three CardView fields are the first lookups, so a layout missing any card fails before
     * any input is checked.
     */
    public final CardView firstCard;

    public final CardView secondCard;

    public final CardView thirdCard;

    /**
     * Cast from the found view to GTUButton; another class at that id gives ClassCastException
     * instead of the missing-view error.
     */
    public final GTUButton actionButton;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    /**
     * Of the three icon lookups, the second uses ResourceIds.iconImage, the same id
     * ButtonListBinding2 uses for its icon, rather than an id of its own.
     */
    public final ImageView thirdIcon;

    /**
     * Holds the result of BlankLayoutBinding.bind on the connector view, not the view itself.
     */
    public final BlankLayoutBinding connectorBinding;

    /**
     * Inputs one to seven are looked up before layouts one to seven. The two groups are fetched by
     * separate ids, so nothing in bind checks that an input lies inside the layout with the
     * matching ordinal.
     */
    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final TextInputEditText fourthInput;

    public final TextInputEditText fifthInput;

    public final TextInputEditText sixthInput;

    public final TextInputEditText seventhInput;

    /**
     * The seven TextInputLayout lookups follow the seven inputs, in the same first-to-seventh
     * order.
     */
    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextInputLayout thirdInputLayout;

    public final TextInputLayout fourthInputLayout;

    public final TextInputLayout fifthInputLayout;

    public final TextInputLayout sixthInputLayout;

    public final TextInputLayout seventhInputLayout;

    /**
     * Found through ResourceIds.contentPanel, which ButtonListBinding2 also uses for its panel.
     * Each lookup is scoped to the rootView passed in, so the shared id finds the panel of
     * whichever hierarchy is being bound.
     */
    public final ConstraintLayout panel;

    /**
     * The four TextView fields are fetched after the panel, in title, subtitle, caption, footer
     * order.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView footerText;

    /**
     * This is the last lookup in bind; when it fails, every other child has been found and the
     * error names ResourceIds.myCarsChipGroup.
     */
    public final ViewConnectorChipGroup chipGroup;

    /**
     * Private, so bind is the only creator; all twenty-nine arguments, the root included, have
     * passed its null checks and casts before they arrive here.
     */
    private MyCarsFormBinding(
            ConstraintLayout root,
            CardView firstCard,
            CardView secondCard,
            CardView thirdCard,
            GTUButton actionButton,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            BlankLayoutBinding connectorBinding,
            TextInputEditText firstInput,
            TextInputEditText secondInput,
            TextInputEditText thirdInput,
            TextInputEditText fourthInput,
            TextInputEditText fifthInput,
            TextInputEditText sixthInput,
            TextInputEditText seventhInput,
            TextInputLayout firstInputLayout,
            TextInputLayout secondInputLayout,
            TextInputLayout thirdInputLayout,
            TextInputLayout fourthInputLayout,
            TextInputLayout fifthInputLayout,
            TextInputLayout sixthInputLayout,
            TextInputLayout seventhInputLayout,
            ConstraintLayout panel,
            TextView titleText,
            TextView subtitleText,
            TextView captionText,
            TextView footerText,
            ViewConnectorChipGroup chipGroup
    ) {
        this.root = root;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.actionButton = actionButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.connectorBinding = connectorBinding;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.panel = panel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.chipGroup = chipGroup;
    }

    public static MyCarsFormBinding bind(View rootView) {
        // id tracks the lookup in progress and is overwritten before each one. Only the failure
        // path after the nested blocks reads it, so it names exactly the first absent view. For
        // example, if the cards, button and first icon are found but ResourceIds.iconImage is not,
        // the message names iconImage and twenty-two lookups are skipped.
        int id = ResourceIds.myCarsFirstCard;
        // findChildViewById returns null when no view under rootView has the id; the cast lets
        // that null through, so the check on the next line catches it.
        CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (firstCard != null) {
            id = ResourceIds.myCarsSecondCard;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard != null) {
                id = ResourceIds.myCarsThirdCard;
                CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (thirdCard != null) {
                    id = ResourceIds.myCarsActionButton;
                    GTUButton actionButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = ResourceIds.myCarsFirstIcon;
                        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (firstIcon != null) {
                            id = ResourceIds.iconImage;
                            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (secondIcon != null) {
                                id = ResourceIds.myCarsThirdIcon;
                                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdIcon != null) {
                                    id = ResourceIds.myCarsConnector;
                                    // Fetched as a plain View with no cast, because it is only
                                    // handed to BlankLayoutBinding.bind, whose result is what gets
                                    // stored.
                                    View connectorView = ViewBindings.findChildViewById(rootView, id);
                                    if (connectorView != null) {
                                        // Runs only after the connector was found. It is the one
                                        // step in the chain that is not a lookup, and an exception
                                        // thrown inside it escapes bind directly without reaching
                                        // the message at the bottom.
                                        BlankLayoutBinding connectorBinding = BlankLayoutBinding.bind(connectorView);
                                        id = ResourceIds.myCarsFirstInput;
                                        // The input lookups start only once the connector binding
                                        // exists, so a missing connector is reported before any
                                        // input.
                                        TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (firstInput != null) {
                                            id = ResourceIds.myCarsSecondInput;
                                            TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                            if (secondInput != null) {
                                                id = ResourceIds.myCarsThirdInput;
                                                TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                if (thirdInput != null) {
                                                    id = ResourceIds.myCarsFourthInput;
                                                    TextInputEditText fourthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthInput != null) {
                                                        id = ResourceIds.myCarsFifthInput;
                                                        TextInputEditText fifthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                        if (fifthInput != null) {
                                                            id = ResourceIds.myCarsSixthInput;
                                                            TextInputEditText sixthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (sixthInput != null) {
                                                                id = ResourceIds.myCarsSeventhInput;
                                                                TextInputEditText seventhInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                if (seventhInput != null) {
                                                                    id = ResourceIds.myCarsFirstInputLayout;
                                                                    TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (firstInputLayout != null) {
                                                                        id = ResourceIds.myCarsSecondInputLayout;
                                                                        TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (secondInputLayout != null) {
                                                                            id = ResourceIds.myCarsThirdInputLayout;
                                                                            TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (thirdInputLayout != null) {
                                                                                id = ResourceIds.myCarsFourthInputLayout;
                                                                                TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (fourthInputLayout != null) {
                                                                                    id = ResourceIds.myCarsFifthInputLayout;
                                                                                    TextInputLayout fifthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (fifthInputLayout != null) {
                                                                                        id = ResourceIds.myCarsSixthInputLayout;
                                                                                        TextInputLayout sixthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (sixthInputLayout != null) {
                                                                                            id = ResourceIds.myCarsSeventhInputLayout;
                                                                                            TextInputLayout seventhInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (seventhInputLayout != null) {
                                                                                                id = ResourceIds.contentPanel;
                                                                                                ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panel != null) {
                                                                                                    id = ResourceIds.myCarsTitle;
                                                                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (titleText != null) {
                                                                                                        id = ResourceIds.myCarsSubtitle;
                                                                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (subtitleText != null) {
                                                                                                            id = ResourceIds.myCarsCaption;
                                                                                                            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (captionText != null) {
                                                                                                                id = ResourceIds.myCarsFooter;
                                                                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (footerText != null) {
                                                                                                                    id = ResourceIds.myCarsChipGroup;
                                                                                                                    ViewConnectorChipGroup chipGroup = (ViewConnectorChipGroup) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (chipGroup != null) {
                                                                                                                        // Reached only after all twenty-eight lookups
                                                                                                                        // succeed. The root cast happens here, so a root
                                                                                                                        // that is not a ConstraintLayout fails with
                                                                                                                        // ClassCastException only after every child was
                                                                                                                        // found.
                                                                                                                        return new MyCarsFormBinding(
                                                                                                                            (ConstraintLayout) rootView,
                                                                                                                            firstCard,
                                                                                                                            secondCard,
                                                                                                                            thirdCard,
                                                                                                                            actionButton,
                                                                                                                            firstIcon,
                                                                                                                            secondIcon,
                                                                                                                            thirdIcon,
                                                                                                                            connectorBinding,
                                                                                                                            firstInput,
                                                                                                                            secondInput,
                                                                                                                            thirdInput,
                                                                                                                            fourthInput,
                                                                                                                            fifthInput,
                                                                                                                            sixthInput,
                                                                                                                            seventhInput,
                                                                                                                            firstInputLayout,
                                                                                                                            secondInputLayout,
                                                                                                                            thirdInputLayout,
                                                                                                                            fourthInputLayout,
                                                                                                                            fifthInputLayout,
                                                                                                                            sixthInputLayout,
                                                                                                                            seventhInputLayout,
                                                                                                                            panel,
                                                                                                                            titleText,
                                                                                                                            subtitleText,
                                                                                                                            captionText,
                                                                                                                            footerText,
                                                                                                                            chipGroup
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
        // Every null branch ends here. getResourceName turns the last assigned id into its
        // package:type/entry name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The type thrown is NullPointerException, so callers cannot tell this case from other
        // null errors by class alone, only by the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the stored root, the same object bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
