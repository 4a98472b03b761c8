/*
 * Binds a timetable screen whose root is a CustomSwipeRefreshLayout to a button, an image, a
 * Lottie animation, a RecyclerView, a container, an app bar and three texts. bind finds each child
 * by id in a fixed order and builds the instance through the private constructor only when all are
 * present. Otherwise it throws a NullPointerException that names the first missing id. The root
 * appears twice, as the private root returned by getRoot and as the public swipeRefresh field.
 * Callers inflate the layout themselves and pass its root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.go.tou.presentation.timetable.view.CustomSwipeRefreshLayout;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.appbar.AppBarLayout;

public final class TimetableBinding implements ViewBinding {
    /**
     * getRoot returns this with its concrete type, so callers reach the refresh layout without a
     * cast.
     */
    private final CustomSwipeRefreshLayout root;

    public final GTUButton button;

    /**
     * Same object as root; bind casts rootView for it instead of searching the children.
     */
    public final CustomSwipeRefreshLayout swipeRefresh;

    public final ImageView image;

    public final LottieAnimationView animation;

    public final RecyclerView list;

    public final ConstraintLayout container;

    /**
     * Found by ResourceIds.appBarContainer and typed as AppBarLayout, so the view with that id
     * must be an AppBarLayout or the assignment throws ClassCastException.
     */
    public final AppBarLayout appBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView emptyText;

    private TimetableBinding(CustomSwipeRefreshLayout root,
            GTUButton button,
            CustomSwipeRefreshLayout swipeRefresh,
            ImageView image,
            LottieAnimationView animation,
            RecyclerView list,
            ConstraintLayout container,
            AppBarLayout appBar,
            TextView titleText,
            TextView subtitleText,
            TextView emptyText) {
        this.root = root;
        this.button = button;
        this.swipeRefresh = swipeRefresh;
        this.image = image;
        this.animation = animation;
        this.list = list;
        this.container = container;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
    }

    @Override
    public CustomSwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * The swipe-refresh cast follows the button lookup, so a missing button is reported before a
     * wrong root type throws ClassCastException.
     */
    public static TimetableBinding bind(View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is overwritten before each lookup, so a break leaves the failing view's id for
            // the message below.
            id = ResourceIds.timetableButton;
            GTUButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // No null check: the root itself cannot be absent the way a child can.
            CustomSwipeRefreshLayout swipeRefresh = (CustomSwipeRefreshLayout) rootView;

            id = ResourceIds.timetableImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.timetableAnimation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = ResourceIds.timetableList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ResourceIds.timetableContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.appBarContainer;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIds.timetableTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.timetableSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.timetableEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new TimetableBinding((CustomSwipeRefreshLayout) rootView, button, swipeRefresh,
                    image, animation, list, container, appBar, titleText, subtitleText, emptyText);
        }
        // Reached only after a break; a complete lookup returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
