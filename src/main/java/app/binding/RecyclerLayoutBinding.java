/*
 * Wraps a ConstraintLayout screen holding a RecyclerView, two nested ConstraintLayouts
 * (emptyContainer and listContainer), two GTUButtons, an ImageView, a LottieAnimationView, three
 * TextViews and a header. bind performs eleven required lookups in sequence and throws on the
 * first one absent. The header is handled differently from the rest: bind finds the header's root
 * as a plain View, hands it to BlankLayoutBinding.bind, and stores that nested binding instead of
 * the view. The root is cast and the object built only after all of this succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.go.tou.uicomponents.GTUButton;

import app.resources.ResourceIds;

public final class RecyclerLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout emptyContainer;
    public final GTUButton primaryButton;
    public final GTUButton secondaryButton;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final LottieAnimationView lottieView;
    /**
     * This holds the binding object for the header subtree, not the header view itself. Views
     * inside the header are reached through it.
     */
    public final BlankLayoutBinding headerBinding;
    public final ConstraintLayout listContainer;

    private RecyclerLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyContainer,
            @NonNull GTUButton primaryButton,
            @NonNull GTUButton secondaryButton,
            @NonNull ImageView iconImage,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText,
            @NonNull LottieAnimationView lottieView,
            @NonNull BlankLayoutBinding headerBinding,
            @NonNull ConstraintLayout listContainer
    ) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.lottieView = lottieView;
        this.headerBinding = headerBinding;
        this.listContainer = listContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View view) {
        int id;

        // The first absent id in this order is the one reported. If both emptyContainer and
        // footerText were missing, the message names emptyContainer. A view found under an id but
        // of another class fails its cast with ClassCastException instead.
        id = ResourceIds.emptyContainer;
        ConstraintLayout emptyContainer =
                (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (emptyContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.primaryButton;
        GTUButton primaryButton = (GTUButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.secondaryButton;
        GTUButton secondaryButton = (GTUButton) ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.lottieView;
        LottieAnimationView lottieView =
                (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (lottieView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.headerLayout;
        // The header root is typed as plain View because only its presence is checked here. Its
        // concrete type is left to BlankLayoutBinding.bind.
        @Nullable View headerViewRoot = ViewBindings.findChildViewById(view, id);
        if (headerViewRoot == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        // This call runs after the null check, so the nested bind always receives a non-null view.
        // Any exception it raises propagates out of this bind, and no RecyclerLayoutBinding is
        // created.
        BlankLayoutBinding headerBinding = BlankLayoutBinding.bind(headerViewRoot);

        id = ResourceIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.listContainer;
        ConstraintLayout listContainer =
                (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (listContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.footerText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The root cast runs after all lookups and the nested bind. The argument order must match
        // the parameter order. Three ConstraintLayouts (root, emptyContainer, listContainer),
        // three TextViews and two GTUButtons share types, so a swap among them compiles and binds
        // the wrong view.
        return new RecyclerLayoutBinding(
                (ConstraintLayout) view,
                emptyContainer,
                primaryButton,
                secondaryButton,
                iconImage,
                recyclerView,
                titleText,
                subtitleText,
                footerText,
                lottieView,
                headerBinding,
                listContainer
        );
    }
}
