/*
 * Holds typed references to the six child views of the card-info item layout, whose root is a
 * CardView, so callers read them as fields instead of repeating id lookups. inflate builds the
 * view tree from LayoutIds.item_card_info and hands it to bind. bind resolves each child by id in
 * a fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. The fields are final, so an instance never changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView distanceText;

    /**
     * Private, so every instance comes through bind, which has already checked that none of these
     * views is null.
     */
    private CardInfoBinding(@NonNull CardView rootView, @NonNull ImageView iconImage,
                            @NonNull ImageView logoImage, @NonNull TextView titleText,
                            @NonNull TextView subtitleText, @NonNull TextView priceText,
                            @NonNull TextView distanceText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.distanceText = distanceText;
    }

    /**
     * Returns the same object bind received, typed as CardView rather than View.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater take layout params
        // from the parent without adding the view. Attaching happens separately below, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("ResourceType")
    public static CardInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single failure exit: a null lookup breaks out while id still
        // holds the id that just failed, and the code after the block reports it.
        missingId: {
            // Lookups run in declaration order. If both the logo and title views were absent, the
            // message would name card_logo_image because that id is checked first.
            id = ResourceIds.card_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.card_logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.card_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.card_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.card_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.card_distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a CardView fails
            // here with ClassCastException rather than with the missing-view message.
            return new CardInfoBinding((CardView) rootView, iconImage, logoImage, titleText,
                                    subtitleText, priceText, distanceText);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
