/*
 * Binds a search form layout rooted in a ConstraintLayout to a text input, a submit button, an
 * icon, a content row, a scroll view, three texts, a footer ConstraintLayout and a nested toolbar
 * binding. bind resolves each child by id in a fixed order and constructs the instance through the
 * private constructor only when all are found. The first missing view ends the lookup with a
 * NullPointerException naming its id. The toolbar child is found as a plain view and then handed
 * to BlankLayoutBinding.bind. Callers inflate the layout themselves, as there is no inflate method
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;

public final class SearchFormBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Same object as root; bind obtains it by casting rootView.
     */
    public final ConstraintLayout container;

    public final EditText searchInput;

    public final GTUButton submitButton;

    public final ImageView icon;

    public final LinearLayout contentRow;

    /**
     * Holds a nested binding object rather than the toolbar view, built from the child found by
     * ResourceIds.searchToolbar.
     */
    public final BlankLayoutBinding toolbar;

    public final ScrollView scrollView;

    public final TextView titleText;

    /**
     * Found by ResourceIds.appBarContainer.
     */
    public final ConstraintLayout footerLayout;

    public final TextView messageText;

    public final TextView hintText;

    private SearchFormBinding(ConstraintLayout root,
            ConstraintLayout container,
            EditText searchInput,
            GTUButton submitButton,
            ImageView icon,
            LinearLayout contentRow,
            BlankLayoutBinding toolbar,
            ScrollView scrollView,
            TextView titleText,
            ConstraintLayout footerLayout,
            TextView messageText,
            TextView hintText) {
        this.root = root;
        this.container = container;
        this.searchInput = searchInput;
        this.submitButton = submitButton;
        this.icon = icon;
        this.contentRow = contentRow;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout: the first statement casts it, so another root type
     * throws ClassCastException before any child is searched.
     */
    public static SearchFormBinding bind(View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = ResourceIds.searchSubmitButton;
            GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.searchIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.searchContentRow;
            LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
            if (contentRow == null) {
                break missingId;
            }

            id = ResourceIds.searchToolbar;
            // Kept as a plain View so its null check runs before BlankLayoutBinding.bind receives
            // it; any exception from that call propagates out of this method unchanged.
            View _toolbar = ViewBindings.findChildViewById(rootView, id);
            if (_toolbar == null) {
                break missingId;
            }
            BlankLayoutBinding toolbar = BlankLayoutBinding.bind(_toolbar);

            id = ResourceIds.searchScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.searchTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.appBarContainer;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.searchMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.searchHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            return new SearchFormBinding((ConstraintLayout) rootView, container, searchInput,
                    submitButton, icon, contentRow, toolbar, scrollView, titleText, footerLayout,
                    messageText, hintText);
        }
        // Reached only by a break, since success returns inside the block; id then holds the id of
        // the first view not found, which getResourceName turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
