/*
 * Holds typed references to the ten child views of a panel whose root is a ConstraintLayout: two
 * GTUButton actions, four images, an inner content layout and three text views. The static bind
 * method is the only factory. It takes a root the caller has already inflated and looks up each
 * child by its resource id in field order. It throws on the first child that is missing, then
 * casts the root and passes everything to the private constructor, so an instance exists only when
 * every child was found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;

import app.resources.ResourceIds;

/**
 * Every field is final and set once. The child fields are public, so callers read them directly
 * instead of searching the view tree again.
 */
public final class ActionPanelBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
     * narrower ConstraintLayout type.
     */
    private final ConstraintLayout rootLayout;
    public final GTUButton primaryButton;
    public final GTUButton secondaryButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;

    /**
     * Private, so bind is the one way in. It receives views that bind has already checked for null
     * and stores them without further checks.
     */
    private ActionPanelBinding(ConstraintLayout rootLayout, GTUButton primaryButton,
            GTUButton secondaryButton, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView fourthImage, ConstraintLayout contentLayout,
            TextView titleText, TextView subtitleText, TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    /**
     * The view passed in must be the panel root itself. findChildViewById searches only the
     * descendants of the view it is given, and a root that is not a ViewGroup yields null for
     * every id. Lookups run in field order, so if both buttons were absent only the primary one
     * would be reported.
     */
    public static ActionPanelBinding bind(View view) {
        final int idPrimaryButton = ResourceIds.primaryButton;
        GTUButton primaryButton = ViewBindings.findChildViewById(view, idPrimaryButton);
        if (primaryButton == null) {
            // getResourceName turns the bare int id into the package:type/entry form for the
            // exception message. An id unknown to these resources would throw
            // Resources.NotFoundException here instead.
            String missingId = view.getResources().getResourceName(idPrimaryButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSecondaryButton = ResourceIds.secondaryButton;
        GTUButton secondaryButton = ViewBindings.findChildViewById(view, idSecondaryButton);
        if (secondaryButton == null) {
            String missingId = view.getResources().getResourceName(idSecondaryButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idFirstImage = ResourceIds.firstImage;
        ImageView firstImage = ViewBindings.findChildViewById(view, idFirstImage);
        if (firstImage == null) {
            String missingId = view.getResources().getResourceName(idFirstImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSecondImage = ResourceIds.secondImage;
        ImageView secondImage = ViewBindings.findChildViewById(view, idSecondImage);
        if (secondImage == null) {
            String missingId = view.getResources().getResourceName(idSecondImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idThirdImage = ResourceIds.thirdImage;
        ImageView thirdImage = ViewBindings.findChildViewById(view, idThirdImage);
        if (thirdImage == null) {
            String missingId = view.getResources().getResourceName(idThirdImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idFourthImage = ResourceIds.fourthImage;
        ImageView fourthImage = ViewBindings.findChildViewById(view, idFourthImage);
        if (fourthImage == null) {
            String missingId = view.getResources().getResourceName(idFourthImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The content layout and the three text views are looked up under the action-prefixed id
        // constants, not the plain contentLayout and titleText constants that EditProfileBinding
        // reads. The layout must declare exactly these ids.
        final int idContentLayout = ResourceIds.actionContentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, idContentLayout);
        if (contentLayout == null) {
            String missingId = view.getResources().getResourceName(idContentLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTitleText = ResourceIds.actionTitleText;
        TextView titleText = ViewBindings.findChildViewById(view, idTitleText);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(idTitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSubtitleText = ResourceIds.actionSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, idSubtitleText);
        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(idSubtitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idDescriptionText = ResourceIds.actionDescriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(view, idDescriptionText);
        if (descriptionText == null) {
            String missingId = view.getResources().getResourceName(idDescriptionText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs only after all ten children were found. A root that is not a
        // ConstraintLayout therefore fails with ClassCastException rather than with a missing-view
        // message.
        return new ActionPanelBinding((ConstraintLayout) view,
                primaryButton,
                secondaryButton,
                firstImage,
                secondImage,
                thirdImage,
                fourthImage,
                contentLayout,
                titleText,
                subtitleText,
                descriptionText);
    }

    /**
     * Returns the same root object that bind was given and cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
