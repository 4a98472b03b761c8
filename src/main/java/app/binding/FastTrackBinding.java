/*
 * Binds a layout rooted in a LinearLayout to a button, title and subtitle texts, and four custom
 * views: a charger info card, a header, a charger selector and a time picker. bind looks up each
 * child by id in order and builds the instance through the private constructor only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id. There is no
 * inflate method here, so callers inflate the layout themselves and pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.presentation.map.btlocation.customeview.ViewChargerInfoCard;
import com.go.tou.presentation.map.btlocation.fasttrack.customview.ViewFastTrackHeader;
import com.go.tou.presentation.map.btlocation.fasttrack.customview.ViewFastTrackSelectCharger;
import com.go.tou.presentation.map.btlocation.fasttrack.customview.ViewFastTrackTimePicker;
import com.go.tou.uicomponents.GTUButton;

public final class FastTrackBinding implements ViewBinding {
    private final LinearLayout root;

    public final GTUButton button;

    /**
     * Refers to the root itself, not a child; bind casts rootView for it.
     */
    public final LinearLayout actionRow;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ViewChargerInfoCard chargerCard;

    public final ViewFastTrackHeader header;

    public final ViewFastTrackSelectCharger chargerSelect;

    public final ViewFastTrackTimePicker timePicker;

    private FastTrackBinding(LinearLayout root,
            GTUButton button,
            LinearLayout actionRow,
            TextView titleText,
            TextView subtitleText,
            ViewChargerInfoCard chargerCard,
            ViewFastTrackHeader header,
            ViewFastTrackSelectCharger chargerSelect,
            ViewFastTrackTimePicker timePicker) {
        this.root = root;
        this.button = button;
        this.actionRow = actionRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chargerCard = chargerCard;
        this.header = header;
        this.chargerSelect = chargerSelect;
        this.timePicker = timePicker;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout, or the cast for actionRow throws ClassCastException; that
     * cast follows the button lookup, so a missing button is reported before a wrong root type is
     * detected.
     */
    public static FastTrackBinding bind(View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it holding the id of the view that
            // was not found.
            id = ResourceIds.fastTrackButton;
            GTUButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root cannot be missing the way a child can, so no null check follows this cast.
            LinearLayout actionRow = (LinearLayout) rootView;

            id = ResourceIds.fastTrackTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.fastTrackSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.chargerInfoCard;
            ViewChargerInfoCard chargerCard = ViewBindings.findChildViewById(rootView, id);
            if (chargerCard == null) {
                break missingId;
            }

            id = ResourceIds.fastTrackHeader;
            ViewFastTrackHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ResourceIds.fastTrackSelectCharger;
            ViewFastTrackSelectCharger chargerSelect = ViewBindings.findChildViewById(rootView, id);
            if (chargerSelect == null) {
                break missingId;
            }

            id = ResourceIds.fastTrackTimePicker;
            ViewFastTrackTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            return new FastTrackBinding((LinearLayout) rootView, button, actionRow, titleText,
                    subtitleText, chargerCard, header, chargerSelect, timePicker);
        }
        // Reached only after a break; a successful bind returns inside the block. The numeric id
        // becomes a resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
