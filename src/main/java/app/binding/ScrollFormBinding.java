/*
 * Wraps a form layout under a ConstraintLayout root. It holds a GTUButton, an EditText, an
 * ImageView, a ScrollView, a nested ConstraintLayout and five TextViews for title, subtitle, hint,
 * error and footer. bind looks up each by a required id, throws at the first one absent, then
 * passes the results and the root to the private constructor. Declaration order, parameter order
 * and assignment order differ from one another. Only the argument list in bind is tied to the
 * parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;

import app.resources.ResourceIds;

public final class ScrollFormBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final GTUButton primaryButton;
    public final EditText inputField;
    public final ConstraintLayout featureFormRoot;
    public final TextView titleText;
    /**
     * This field is found through the iconImage id, the same constant RecyclerLayoutBinding uses
     * for its own iconImage field.
     */
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView errorText;
    public final ScrollView scrollView;

    /**
     * There are five TextView parameters in a row (title, subtitle, hint, error, footer), so a
     * swap among them still compiles. The call in bind passes them in this same order.
     */
    private ScrollFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GTUButton primaryButton,
            @NonNull ConstraintLayout featureFormRoot,
            @NonNull EditText inputField,
            @NonNull ImageView imageView,
            @NonNull ScrollView scrollView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView hintText,
            @NonNull TextView errorText,
            @NonNull TextView footerText
    ) {
        // Assignments go by name, so their order differs harmlessly from both the field and
        // parameter orders.
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.inputField = inputField;
        this.imageView = imageView;
        this.featureFormRoot = featureFormRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View view) {
        int id;

        // The lookup order is button, form root, input, image, scroll view, then the five texts.
        // The first absent id in this order is the one named. For example, if scrollView and
        // errorText are both missing, the message names the scrollView id.
        id = ResourceIds.formButton;
        GTUButton primaryButton = (GTUButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // featureFormRoot resolves through the contentContainer id. OblaNorBinding uses the same
        // id for sectionTwo. Each lookup searches only under the root it is given, so the two
        // layouts do not interfere, but renaming the id affects both.
        id = ResourceIds.contentContainer;
        ConstraintLayout featureFormRoot =
                (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (featureFormRoot == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.inputField;
        // A view under inputField of an unrelated class throws ClassCastException. A subclass of
        // EditText passes the cast.
        EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.iconImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.scrollView;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.formTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.formSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.formHintText;
        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.formErrorText;
        TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        id = ResourceIds.formFooterText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The root cast happens only after all ten lookups. A ViewGroup root that is not a
        // ConstraintLayout, but has every child present, fails here with ClassCastException.
        return new ScrollFormBinding(
                (ConstraintLayout) view,
                primaryButton,
                featureFormRoot,
                inputField,
                imageView,
                scrollView,
                titleText,
                subtitleText,
                hintText,
                errorText,
                footerText
        );
    }
}
