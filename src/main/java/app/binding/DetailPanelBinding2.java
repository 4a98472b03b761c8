/*
 * Wraps a detail panel whose ConstraintLayout root holds one GTUButton, left and right layouts,
 * left and right icons, and eight text views. Two inflate overloads build the panel from its
 * layout resource and both end in bind; the shorter one passes no parent and no attachment. bind
 * looks up the thirteen children by id in field order and throws a NullPointerException naming the
 * first missing id. Only then does it cast the root and call the private constructor, so every
 * public field of an instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;

import resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * All references are captured once in bind. Views added to or replaced in the layout afterwards
 * are not reflected in these final fields.
 */
public final class DetailPanelBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final GTUButton actionButton;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView ratingText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView countText;

    /**
     * Parameters follow the same order as the arguments in bind. Eight TextView parameters in a
     * row mean that a swapped pair would compile and bind the wrong text.
     */
    private DetailPanelBinding2(ConstraintLayout rootLayout, GTUButton actionButton,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout, ImageView leftIcon,
            ImageView rightIcon, TextView titleText, TextView subtitleText, TextView descriptionText,
            TextView priceText, TextView ratingText, TextView dateText, TextView statusText,
            TextView countText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
    }

    /**
     * Inflates with a null parent and no attachment. Without a parent the inflater has no
     * ViewGroup to build layout parameters for the root from the XML, so the caller must set them
     * or add the view to a container that supplies defaults.
     */
    public static DetailPanelBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because attaching happens below through addView. Passing the
        // parent still lets the inflater build the root's layout parameters.
        View root = inflater.inflate(LayoutIds.detailPanelLayout, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly. The view
        // is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order, from the action button through the count text, and stop at the
     * first null. A layout lacking both the left icon and the status text reports only the left
     * icon.
     */
    public static DetailPanelBinding2 bind(View view) {
        final int idActionButton = ResourceIds.actionButton;
        GTUButton actionButton = ViewBindings.findChildViewById(view, idActionButton);
        if (actionButton == null) {
            // getResourceName gives the package, type and entry name of the id, so the message
            // identifies which view the layout lacks. An id unknown to these resources would throw
            // Resources.NotFoundException here instead.
            String missingId = view.getResources().getResourceName(idActionButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idLeftLayout = ResourceIds.leftLayout;
        ConstraintLayout leftLayout = ViewBindings.findChildViewById(view, idLeftLayout);
        if (leftLayout == null) {
            String missingId = view.getResources().getResourceName(idLeftLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idRightLayout = ResourceIds.rightLayout;
        ConstraintLayout rightLayout = ViewBindings.findChildViewById(view, idRightLayout);
        if (rightLayout == null) {
            String missingId = view.getResources().getResourceName(idRightLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idLeftIcon = ResourceIds.leftIcon;
        ImageView leftIcon = ViewBindings.findChildViewById(view, idLeftIcon);
        if (leftIcon == null) {
            String missingId = view.getResources().getResourceName(idLeftIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idRightIcon = ResourceIds.rightIcon;
        ImageView rightIcon = ViewBindings.findChildViewById(view, idRightIcon);
        if (rightIcon == null) {
            String missingId = view.getResources().getResourceName(idRightIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Title and subtitle come from detail-prefixed id constants, while description, price,
        // rating, date, status and count use unprefixed ones. The layout must declare exactly
        // these ids.
        final int idTitleText = ResourceIds.detailTitleText;
        TextView titleText = ViewBindings.findChildViewById(view, idTitleText);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(idTitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSubtitleText = ResourceIds.detailSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, idSubtitleText);
        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(idSubtitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idDescriptionText = ResourceIds.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(view, idDescriptionText);
        if (descriptionText == null) {
            String missingId = view.getResources().getResourceName(idDescriptionText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idPriceText = ResourceIds.priceText;
        TextView priceText = ViewBindings.findChildViewById(view, idPriceText);
        if (priceText == null) {
            String missingId = view.getResources().getResourceName(idPriceText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idRatingText = ResourceIds.ratingText;
        TextView ratingText = ViewBindings.findChildViewById(view, idRatingText);
        if (ratingText == null) {
            String missingId = view.getResources().getResourceName(idRatingText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idDateText = ResourceIds.dateText;
        TextView dateText = ViewBindings.findChildViewById(view, idDateText);
        if (dateText == null) {
            String missingId = view.getResources().getResourceName(idDateText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idStatusText = ResourceIds.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, idStatusText);
        if (statusText == null) {
            String missingId = view.getResources().getResourceName(idStatusText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idCountText = ResourceIds.countText;
        TextView countText = ViewBindings.findChildViewById(view, idCountText);
        if (countText == null) {
            String missingId = view.getResources().getResourceName(idCountText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast is the last step, so a root that is not a ConstraintLayout throws
        // ClassCastException only after every child lookup has passed.
        return new DetailPanelBinding2((ConstraintLayout) view,
                actionButton,
                leftLayout,
                rightLayout,
                leftIcon,
                rightIcon,
                titleText,
                subtitleText,
                descriptionText,
                priceText,
                ratingText,
                dateText,
                statusText,
                countText);
    }

    /**
     * Returns the root stored by the constructor: the view that inflate created, or the one handed
     * straight to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
