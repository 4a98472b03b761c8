/*
 * Binds a wallet screen rooted in a ConstraintLayout to thirteen child views: a button, a
 * container layout, a guideline, two images, a divider, an action row, a RecyclerView, a custom
 * swipe-to-refresh layout, an app bar and three texts. Every child, including the container, is
 * found by id, and none is the root itself. bind resolves them in a fixed order and builds the
 * instance through the private constructor only when all are found. The first missing view ends
 * the lookup with a NullPointerException naming its id. Callers inflate the layout themselves and
 * pass the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.presentation.wallet.fragments.CustomWalletSwipeToRefresh;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.appbar.AppBarLayout;

public final class WalletBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final GTUButton button;

    public final ConstraintLayout container;

    public final Guideline guideline;

    public final ImageView image;

    public final ImageView secondImage;

    /**
     * Typed as plain View, so any view class under ResourceIds.walletDivider satisfies the lookup.
     */
    public final View divider;

    public final LinearLayout actionRow;

    public final RecyclerView list;

    /**
     * The refresh layout is a child found by id, not the root, so getRoot returns the enclosing
     * ConstraintLayout rather than this view.
     */
    public final CustomWalletSwipeToRefresh refreshLayout;

    public final AppBarLayout appBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView emptyText;

    private WalletBinding(ConstraintLayout root,
            GTUButton button,
            ConstraintLayout container,
            Guideline guideline,
            ImageView image,
            ImageView secondImage,
            View divider,
            LinearLayout actionRow,
            RecyclerView list,
            CustomWalletSwipeToRefresh refreshLayout,
            AppBarLayout appBar,
            TextView titleText,
            TextView subtitleText,
            TextView emptyText) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.guideline = guideline;
        this.image = image;
        this.secondImage = secondImage;
        this.divider = divider;
        this.actionRow = actionRow;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root is cast to ConstraintLayout only in the final constructor call after all thirteen
     * lookups, so missing children are reported before a wrong root type throws
     * ClassCastException.
     */
    public static WalletBinding bind(View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Each id is assigned before its lookup; on a null result the break carries that id
            // out of the block, so the message names the first missing view in this order.
            id = ResourceIds.walletButton;
            GTUButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.walletContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.walletGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIds.walletImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.walletSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ResourceIds.walletDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.walletActionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = ResourceIds.walletList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ResourceIds.walletRefreshLayout;
            // Typed as the custom refresh class, so the view under ResourceIds.walletRefreshLayout
            // must be of that class or the assignment throws ClassCastException.
            CustomWalletSwipeToRefresh refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ResourceIds.walletAppBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIds.walletTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.walletSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.walletEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new WalletBinding((ConstraintLayout) rootView, button, container, guideline,
                    image, secondImage, divider, actionRow, list, refreshLayout, appBar, titleText,
                    subtitleText, emptyText);
        }
        // Reached only through a break, since success returns inside the block; getResourceName
        // turns the int id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
