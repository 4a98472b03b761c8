/*
 * Gives typed access to the twelve named children of a detail screen rooted in a ConstraintLayout.
 * They are an inner layout, a card, a cover image, a Lottie animation view, a scroll view and
 * seven text views. bind resolves each child by id in declaration order and aborts with a
 * NullPointerException that names the first id it cannot find. Only when all twelve are present
 * does it cast the root and build the instance through the private constructor. Callers then read
 * the public fields and use getRoot as the content view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ResourceIds;

/**
 * bind is the only factory here, so the caller inflates the layout and hands its root to bind.
 */
public final class AnimatedDetailBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final CardView cardView;
    public final ImageView coverImage;
    public final LottieAnimationView animationView;
    /**
     * The scroll view is a separate lookup from the content layout. findChildViewById searches the
     * whole subtree below the root, so nesting one inside the other does not change how either is
     * found.
     */
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView priceText;
    public final TextView ratingText;
    public final TextView dateText;
    public final TextView footerText;

    /**
     * The argument order in bind must match this parameter list exactly. Seven TextView parameters
     * sit side by side, so swapping two of them would still compile and bind the wrong view.
     */
    private AnimatedDetailBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            CardView cardView, ImageView coverImage, LottieAnimationView animationView,
            ScrollView scrollView, TextView titleText, TextView subtitleText, TextView bodyText,
            TextView priceText, TextView ratingText, TextView dateText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.footerText = footerText;
    }

    /**
     * Each lookup follows the same pattern: read the id constant, search below view, and on null
     * turn the id into its resource name for the message. The first failure ends the method, so a
     * layout lacking both the card and the footer reports only the card.
     */
    public static AnimatedDetailBinding bind(View view) {
        // Some children use animated-prefixed id constants and others, such as cardView, bodyText
        // and footerText, use unprefixed ones. The layout must declare exactly these ids.
        final int idContentLayout = ResourceIds.animatedContentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, idContentLayout);
        if (contentLayout == null) {
            String missingId = view.getResources().getResourceName(idContentLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idCardView = ResourceIds.cardView;
        CardView cardView = ViewBindings.findChildViewById(view, idCardView);
        if (cardView == null) {
            String missingId = view.getResources().getResourceName(idCardView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idCoverImage = ResourceIds.coverImage;
        ImageView coverImage = ViewBindings.findChildViewById(view, idCoverImage);
        if (coverImage == null) {
            String missingId = view.getResources().getResourceName(idCoverImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idAnimationView = ResourceIds.animationView;
        // The inferred type LottieAnimationView makes the compiler cast the found view at this
        // assignment. A view of another class under this id fails here with ClassCastException
        // rather than yielding null.
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, idAnimationView);
        if (animationView == null) {
            String missingId = view.getResources().getResourceName(idAnimationView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idScrollView = ResourceIds.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(view, idScrollView);
        if (scrollView == null) {
            String missingId = view.getResources().getResourceName(idScrollView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTitleText = ResourceIds.animatedTitleText;
        TextView titleText = ViewBindings.findChildViewById(view, idTitleText);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(idTitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSubtitleText = ResourceIds.animatedSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, idSubtitleText);
        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(idSubtitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idBodyText = ResourceIds.bodyText;
        TextView bodyText = ViewBindings.findChildViewById(view, idBodyText);
        if (bodyText == null) {
            String missingId = view.getResources().getResourceName(idBodyText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idPriceText = ResourceIds.animatedPriceText;
        TextView priceText = ViewBindings.findChildViewById(view, idPriceText);
        if (priceText == null) {
            String missingId = view.getResources().getResourceName(idPriceText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idRatingText = ResourceIds.animatedRatingText;
        TextView ratingText = ViewBindings.findChildViewById(view, idRatingText);
        if (ratingText == null) {
            String missingId = view.getResources().getResourceName(idRatingText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idDateText = ResourceIds.animatedDateText;
        TextView dateText = ViewBindings.findChildViewById(view, idDateText);
        if (dateText == null) {
            String missingId = view.getResources().getResourceName(idDateText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idFooterText = ResourceIds.footerText;
        TextView footerText = ViewBindings.findChildViewById(view, idFooterText);
        if (footerText == null) {
            String missingId = view.getResources().getResourceName(idFooterText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens last, so a root that is not a ConstraintLayout fails only after
        // all twelve lookups have succeeded.
        return new AnimatedDetailBinding((ConstraintLayout) view,
                contentLayout,
                cardView,
                coverImage,
                animationView,
                scrollView,
                titleText,
                subtitleText,
                bodyText,
                priceText,
                ratingText,
                dateText,
                footerText);
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
     * constraint-specific APIs without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
