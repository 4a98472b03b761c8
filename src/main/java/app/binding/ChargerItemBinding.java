/*
 * Wraps the charger list item layout, whose root is a ConstraintLayout, and exposes ten child
 * views as public final fields. inflate inflates LayoutIds.item_charger and delegates to bind.
 * bind resolves nine children by id in a fixed sequence, reuses the root itself as itemLayout, and
 * constructs the binding only when every lookup has succeeded. A missing child stops binding at
 * the first failed id and raises a NullPointerException whose message carries that id's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChargerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Held as a plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View divider;

    /**
     * Refers to the same object as rootView, because bind assigns the root here instead of looking
     * up a child.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView addressText;

    /**
     * Only bind calls this. It passes the root twice, once as rootView and once as itemLayout.
     */
    private ChargerItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull ImageView imageView, @NonNull View divider,
                               @NonNull ConstraintLayout itemLayout, @NonNull TextView labelText,
                               @NonNull TextView valueText, @NonNull TextView dateText,
                               @NonNull TextView timeText, @NonNull TextView priceText,
                               @NonNull TextView addressText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.itemLayout = itemLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.addressText = addressText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is not attached during inflation. It is
        // added below only when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_charger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("ResourceType")
    public static ChargerItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so a break out of this block leaves id naming
        // exactly the view that was not found.
        missingId: {
            // Order matters for diagnostics. If both the content layout and the price text were
            // absent, only charger_item_content_layout would be reported.
            id = ResourceIds.charger_item_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.charger_item_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.charger_item_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // No lookup happens here, so this step cannot break out. The unchecked cast throws
            // ClassCastException if the root is not a ConstraintLayout, and it does so before the
            // remaining children are searched.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = ResourceIds.charger_item_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.charger_item_value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.charger_item_date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ResourceIds.charger_item_time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ResourceIds.charger_item_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all nine children were
            // found.
            id = ResourceIds.charger_item_address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            // rootView is cast again here. Since itemLayout was already cast from the same view,
            // both arguments are one object.
            return new ChargerItemBinding((ConstraintLayout) rootView, contentLayout, imageView,
                                    divider, itemLayout, labelText, valueText, dateText, timeText,
                                    priceText, addressText);
        }
        // Runs only after a break. getResourceName converts the id left in id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
