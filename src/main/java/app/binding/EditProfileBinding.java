/*
 * Binds an edit screen whose ConstraintLayout root contains header, footer and content layouts, an
 * input field, three GTUButtons, two images, a details container, a progress bar, six text views
 * and one included sub-layout. bind resolves the seventeen children by id in field order and
 * throws a NullPointerException naming the first one that is missing. The included sub-layout is
 * treated differently. Its root view is found like the others and then passed to
 * BlankLayoutBinding.bind, and the resulting nested binding is stored instead of the raw view.
 * After all lookups, the root is cast and the private constructor stores everything.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;

import app.resources.ResourceIds;

/**
 * bind is the only factory here, taking a root the caller has already inflated.
 */
public final class EditProfileBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final EditText inputField;
    public final GTUButton confirmButton;
    public final GTUButton cancelButton;
    public final GTUButton saveButton;
    public final ImageView avatarImage;
    public final ImageView iconImage;
    public final LinearLayout detailsContainer;
    /**
     * Holds a nested binding rather than a View, so views inside the included layout are reached
     * through this object's own members.
     */
    public final BlankLayoutBinding statusInclude;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView hintText;
    public final TextView valueText;
    public final TextView errorText;

    /**
     * The argument order in bind must mirror this parameter list. Runs of same-typed parameters,
     * such as the three buttons and the six trailing text views, would still compile if swapped.
     */
    private EditProfileBinding(ConstraintLayout rootLayout, ConstraintLayout headerLayout,
            ConstraintLayout footerLayout, EditText inputField, GTUButton confirmButton,
            GTUButton cancelButton, GTUButton saveButton, ImageView avatarImage, ImageView iconImage,
            LinearLayout detailsContainer, BlankLayoutBinding statusInclude,
            ProgressBar progressBar, ConstraintLayout contentLayout, TextView titleText,
            TextView subtitleText, TextView captionText, TextView hintText, TextView valueText,
            TextView errorText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.inputField = inputField;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.detailsContainer = detailsContainer;
        this.statusInclude = statusInclude;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.errorText = errorText;
    }

    /**
     * The view must be the inflated root itself, because findChildViewById searches only its
     * descendants and the root is cast to ConstraintLayout at the end. A missing id stops the
     * method at once, so later children are not looked up.
     */
    public static EditProfileBinding bind(View view) {
        final int idHeaderLayout = ResourceIds.headerLayout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, idHeaderLayout);
        // findChildViewById returns null when no descendant has this id. This check turns that
        // into an immediate exception instead of storing null in a final field.
        if (headerLayout == null) {
            String missingId = view.getResources().getResourceName(idHeaderLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idFooterLayout = ResourceIds.footerLayout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, idFooterLayout);
        if (footerLayout == null) {
            String missingId = view.getResources().getResourceName(idFooterLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Typed as EditText, so the compiler inserts a cast at this assignment. A view of another
        // class under this id fails here with ClassCastException rather than returning null.
        final int idInputField = ResourceIds.inputField;
        EditText inputField = ViewBindings.findChildViewById(view, idInputField);
        if (inputField == null) {
            String missingId = view.getResources().getResourceName(idInputField);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idConfirmButton = ResourceIds.confirmButton;
        GTUButton confirmButton = ViewBindings.findChildViewById(view, idConfirmButton);
        if (confirmButton == null) {
            String missingId = view.getResources().getResourceName(idConfirmButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idCancelButton = ResourceIds.cancelButton;
        GTUButton cancelButton = ViewBindings.findChildViewById(view, idCancelButton);
        if (cancelButton == null) {
            String missingId = view.getResources().getResourceName(idCancelButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSaveButton = ResourceIds.saveButton;
        GTUButton saveButton = ViewBindings.findChildViewById(view, idSaveButton);
        if (saveButton == null) {
            String missingId = view.getResources().getResourceName(idSaveButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idAvatarImage = ResourceIds.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(view, idAvatarImage);
        if (avatarImage == null) {
            String missingId = view.getResources().getResourceName(idAvatarImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idIconImage = ResourceIds.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(view, idIconImage);
        if (iconImage == null) {
            String missingId = view.getResources().getResourceName(idIconImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idDetailsContainer = ResourceIds.detailsContainer;
        LinearLayout detailsContainer = ViewBindings.findChildViewById(view, idDetailsContainer);
        if (detailsContainer == null) {
            String missingId = view.getResources().getResourceName(idDetailsContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idStatusInclude = ResourceIds.statusInclude;
        // Looked up as a plain View because only the presence of the id is checked here. Typing
        // the included layout's contents is left to BlankLayoutBinding.
        View statusIncludeView = ViewBindings.findChildViewById(view, idStatusInclude);
        if (statusIncludeView == null) {
            String missingId = view.getResources().getResourceName(idStatusInclude);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The included layout is bound as soon as it is found
        BlankLayoutBinding statusInclude = BlankLayoutBinding.bind(statusIncludeView);

        // Any exception thrown while binding the included layout has already ended bind by this
        // point. The progress bar and the later children are looked up only after the included
        // layout has bound.
        final int idProgressBar = ResourceIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, idProgressBar);
        if (progressBar == null) {
            String missingId = view.getResources().getResourceName(idProgressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The content layout and the title-to-error texts use unprefixed id constants such as
        // contentLayout and titleText, unlike the prefixed ones read by the other bindings in this
        // package. The layout must declare exactly these ids.
        final int idContentLayout = ResourceIds.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, idContentLayout);
        if (contentLayout == null) {
            String missingId = view.getResources().getResourceName(idContentLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTitleText = ResourceIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, idTitleText);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(idTitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idSubtitleText = ResourceIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, idSubtitleText);
        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(idSubtitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idCaptionText = ResourceIds.captionText;
        TextView captionText = ViewBindings.findChildViewById(view, idCaptionText);
        if (captionText == null) {
            String missingId = view.getResources().getResourceName(idCaptionText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idHintText = ResourceIds.hintText;
        TextView hintText = ViewBindings.findChildViewById(view, idHintText);
        if (hintText == null) {
            String missingId = view.getResources().getResourceName(idHintText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idValueText = ResourceIds.valueText;
        TextView valueText = ViewBindings.findChildViewById(view, idValueText);
        if (valueText == null) {
            String missingId = view.getResources().getResourceName(idValueText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This is the last lookup. Reaching the constructor call below means all seventeen
        // children, including the included layout, were found.
        final int idErrorText = ResourceIds.errorText;
        TextView errorText = ViewBindings.findChildViewById(view, idErrorText);
        if (errorText == null) {
            String missingId = view.getResources().getResourceName(idErrorText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast of view is the final check, so a root that is not a ConstraintLayout throws
        // ClassCastException after every lookup has succeeded.
        return new EditProfileBinding((ConstraintLayout) view,
                headerLayout,
                footerLayout,
                inputField,
                confirmButton,
                cancelButton,
                saveButton,
                avatarImage,
                iconImage,
                detailsContainer,
                statusInclude,
                progressBar,
                contentLayout,
                titleText,
                subtitleText,
                captionText,
                hintText,
                valueText,
                errorText);
    }

    /**
     * Returns the stored root, which is the same object as the view passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
