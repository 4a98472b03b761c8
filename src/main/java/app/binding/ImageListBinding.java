/*
 * Binds a ConstraintLayout-rooted layout with two images, a RecyclerView, two text views and a
 * plain View, all of them required. bind looks them up in that order, nesting each step in the
 * previous null check. It either builds the object through the private constructor or throws a
 * NullPointerException naming the first absent view. getRoot returns the root that bind was given.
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

public final class ImageListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * The two images are the first two lookups, so their absence is reported before anything about
     * the list or the texts.
     */
    public final ImageView firstImage;

    public final ImageView secondImage;

    public final RecyclerView list;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Kept as a plain View, so bind needs no cast for it and accepts any view class that carries
     * the divider id.
     */
    public final View divider;

    /**
     * Private, so only bind builds instances, and each argument has passed a null check before it
     * reaches this constructor.
     */
    private ImageListBinding(
            ConstraintLayout rootLayout,
            ImageView firstImage,
            ImageView secondImage,
            RecyclerView list,
            TextView titleText,
            TextView subtitleText,
            View divider
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public static ImageListBinding bind(View rootView) {
        // id is reassigned before each lookup and read only on failure. If, say, the title is
        // missing after both images and the list were found, the error names
        // ResourceIds.imageListTitle, and the subtitle and divider are never searched.
        int id = ResourceIds.imageListFirstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = ResourceIds.imageListSecondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = ResourceIds.imageListRecycler;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = ResourceIds.imageListTitle;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.imageListSubtitle;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ResourceIds.imageListDivider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // The root is cast to ConstraintLayout only at this point, after
                                // all six children were found; a wrong root type throws
                                // ClassCastException here.
                                return new ImageListBinding(
                                    (ConstraintLayout) rootView,
                                    firstImage,
                                    secondImage,
                                    list,
                                    titleText,
                                    subtitleText,
                                    divider
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName converts the id left in id into the
        // name placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
