/*
 * Binds a rating row whose ConstraintLayout root holds a content layout, a RatingBarSvg, six text
 * views and a divider view. inflate creates the row from its layout resource, attaches it through
 * addView only when asked, and delegates to bind. bind fetches the nine children by id in field
 * order and throws a NullPointerException naming the first id it cannot find. Finally it casts the
 * root and stores everything through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.RatingBarSvg;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class RatingItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final RatingBarSvg ratingBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView valueText;
    public final TextView detailText;
    public final TextView footerText;
    /**
     * Kept as a plain View, so any view class under this id is accepted without a cast.
     */
    public final View dividerView;

    /**
     * Parameters must line up with the arguments in bind. The six TextView parameters are
     * adjacent, so a swap would compile and show text in the wrong place.
     */
    private RatingItemBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            RatingBarSvg ratingBar, TextView titleText, TextView subtitleText,
            TextView captionText, TextView valueText, TextView detailText, TextView footerText,
            View dividerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    /**
     * Inflation never attaches directly: the parent, if given, only supplies layout parameters.
     * Attachment happens through addView, which requires a non-null parent when attachToParent is
     * true.
     */
    public static RatingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ratingItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of view, not view itself, so the row's root must be
     * passed rather than one of its children. The first missing id ends the method.
     */
    public static RatingItemBinding bind(View view) {
        final int idContentLayout = ResourceIds.ratingContentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, idContentLayout);
        if (contentLayout == null) {
            String missingId = view.getResources().getResourceName(idContentLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idRatingBar = ResourceIds.ratingBar;
        // The RatingBarSvg type makes the compiler cast the found view at this assignment. Another
        // class under this id throws ClassCastException here instead of yielding null.
        RatingBarSvg ratingBar = ViewBindings.findChildViewById(view, idRatingBar);
        if (ratingBar == null) {
            String missingId = view.getResources().getResourceName(idRatingBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTitleText = ResourceIds.ratingTitleText;
        TextView titleText = ViewBindings.findChildViewById(view, idTitleText);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(idTitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSubtitleText = ResourceIds.ratingSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, idSubtitleText);
        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(idSubtitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idCaptionText = ResourceIds.ratingCaptionText;
        TextView captionText = ViewBindings.findChildViewById(view, idCaptionText);
        if (captionText == null) {
            String missingId = view.getResources().getResourceName(idCaptionText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idValueText = ResourceIds.ratingValueText;
        TextView valueText = ViewBindings.findChildViewById(view, idValueText);
        if (valueText == null) {
            String missingId = view.getResources().getResourceName(idValueText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Most text ids here carry the rating prefix, but the detail text uses the unprefixed
        // detailText constant. The layout must declare each id exactly as referenced.
        final int idDetailText = ResourceIds.detailText;
        TextView detailText = ViewBindings.findChildViewById(view, idDetailText);
        if (detailText == null) {
            String missingId = view.getResources().getResourceName(idDetailText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idFooterText = ResourceIds.ratingFooterText;
        TextView footerText = ViewBindings.findChildViewById(view, idFooterText);
        if (footerText == null) {
            String missingId = view.getResources().getResourceName(idFooterText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idDividerView = ResourceIds.dividerView;
        View dividerView = ViewBindings.findChildViewById(view, idDividerView);
        if (dividerView == null) {
            String missingId = view.getResources().getResourceName(idDividerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs last, after all nine lookups, so a root that is not a
        // ConstraintLayout fails with ClassCastException only once every child has been found.
        return new RatingItemBinding((ConstraintLayout) view,
                contentLayout,
                ratingBar,
                titleText,
                subtitleText,
                captionText,
                valueText,
                detailText,
                footerText,
                dividerView);
    }

    /**
     * Returns the root that inflate created or that bind was given.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
