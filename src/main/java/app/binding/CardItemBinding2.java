/*
 * Binds a card layout whose root is a ConstraintLayout, looking up two GTUButton instances, two
 * images, a divider and two text views among the root's descendants. bind casts the root first,
 * then checks each child in a fixed order and builds the binding only when all seven are found.
 * The first missing one ends the chain with a NullPointerException naming its resource.
 * contentLayout is not looked up: it is the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for a card layout with two buttons, two images, a divider and two texts.
 */
public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final GTUButton primaryButton;

    @NonNull
    public final GTUButton secondaryButton;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Typed as a plain View, so bind applies no cast and any view class carrying the divider id is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private CardItemBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull GTUButton primaryButton,
                             @NonNull GTUButton secondaryButton,
                             @NonNull ImageView firstImage,
                             @NonNull ImageView secondImage,
                             @NonNull View divider,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // Casting up front means a root that is not a ConstraintLayout throws ClassCastException
        // before any child lookup, even when children are also missing.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Each step overwrites id before searching, so when the chain falls through, id is the id
        // of the first child that returned null. For example, with both buttons and the first
        // image present but the second image absent, the message names the second image's id.
        int id;
        id = ResourceIds.cardPrimaryButton;
        GTUButton primaryButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ResourceIds.cardSecondaryButton;
            GTUButton secondaryButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = ResourceIds.cardFirstImage;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (firstImage != null) {
                    id = ResourceIds.cardSecondImage;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (secondImage != null) {
                        id = ResourceIds.cardDivider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = ResourceIds.cardTitleText;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = ResourceIds.cardSubtitleText;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    // root is passed twice, filling both rootView and
                                    // contentLayout; the other arguments follow the constructor's
                                    // parameter order.
                                    return new CardItemBinding2(root, root, primaryButton, secondaryButton, firstImage, secondImage, divider, titleText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
