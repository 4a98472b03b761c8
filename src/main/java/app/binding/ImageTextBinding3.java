/*
 * Binds a ConstraintLayout-rooted item layout to two images, four texts (title, subtitle, caption,
 * value) and two divider views. inflate creates the view from DrawableIds.imageText, attaches it
 * to parent only on request, and passes it to bind. bind resolves all eight children by id in a
 * fixed order and returns an instance only when every one is found; otherwise it throws a
 * NullPointerException with the missing resource name. All fields are final and set once in the
 * private constructor, so a binding never changes which views it holds.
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

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public final class ImageTextBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView image;

    public final ImageView secondImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView valueText;

    /**
     * Typed as plain View, so any view class under ResourceIds.itemDivider satisfies the lookup.
     */
    public final View divider;

    public final View footerDivider;

    private ImageTextBinding3(ConstraintLayout root,
            ImageView image,
            ImageView secondImage,
            TextView titleText,
            TextView subtitleText,
            TextView captionText,
            TextView valueText,
            View divider,
            View footerDivider) {
        this.root = root;
        this.image = image;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.divider = divider;
        this.footerDivider = footerDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with attachToRoot false lets parent provide layout parameters; addView then
     * attaches only when attachToParent is true, and bind runs either way.
     */
    public static ImageTextBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DrawableIds.imageText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout only in the constructor call after all lookups, so a
     * missing child is reported before a wrong root type would throw ClassCastException.
     */
    public static ImageTextBinding3 bind(View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Each id is stored before its lookup, so breaking out leaves the failing id for the
            // error message.
            id = ResourceIds.itemImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.itemSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ResourceIds.itemTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.itemSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.itemCaptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.itemValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.itemDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.itemFooterDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            return new ImageTextBinding3((ConstraintLayout) rootView, image, secondImage, titleText,
                    subtitleText, captionText, valueText, divider, footerDivider);
        }
        // Only reachable by a break, since success returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
