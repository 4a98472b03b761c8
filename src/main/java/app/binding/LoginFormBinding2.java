/*
 * Holds references to a login form's views under a ConstraintLayout root: a submit button, a close
 * image, an input layout with its edit text, three text views and a nested binding for an included
 * panel. bind locates each view by id in a fixed order. The panel's view is passed to
 * BlankLayoutBinding.bind, and the binding that returns is stored instead of the raw view. Any
 * absent id ends binding with a NullPointerException naming that id. Only bind is offered, so the
 * view tree comes from the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GTUButton submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView closeImage;

    /**
     * Stores the binding built from the panel view, not the panel view itself.
     */
    @NonNull
    public final BlankLayoutBinding inputPanel;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    /**
     * Only bind calls this, after every required view and the nested panel binding have been
     * obtained.
     */
    private LoginFormBinding2(@NonNull ConstraintLayout rootView,
                              @NonNull GTUButton submitButton,
                              @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeImage,
                              @NonNull BlankLayoutBinding inputPanel,
                              @NonNull TextInputLayout inputLayout,
                              @NonNull TextInputEditText inputEditText, @NonNull TextView titleText,
                              @NonNull TextView hintText, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.inputPanel = inputPanel;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    /**
     * Returns the ConstraintLayout root that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("ResourceType")
    public static LoginFormBinding2 bind(@NonNull View rootView) {
        int id;
        // The block's only normal exit is the return. Every null lookup breaks to the error path,
        // with id still set to the failing id.
        missingId: {
            // The submit button is checked first, so it is the one reported if several views are
            // missing at once.
            id = ResourceIds.form_submit_button;
            GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.form_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.form_close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = ResourceIds.form_input_panel;
            // The panel is found as a plain View first, so its null check can report
            // form_input_panel before the nested bind runs on it.
            View inputPanel = ViewBindings.findChildViewById(rootView, id);
            if (inputPanel == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so it is invoked even when a
            // following id turns out to be missing and binding then fails.
            BlankLayoutBinding binding_inputPanel = BlankLayoutBinding.bind(inputPanel);

            id = ResourceIds.form_input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.form_input_edit_text;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = ResourceIds.form_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.form_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // This is the last lookup. Past this point, every field value for the constructor is
            // non-null.
            id = ResourceIds.form_error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The unchecked cast requires the root to be a ConstraintLayout. Any other root type
            // throws ClassCastException rather than the missing-view exception.
            return new LoginFormBinding2((ConstraintLayout) rootView, submitButton, contentLayout,
                                    closeImage, binding_inputPanel, inputLayout, inputEditText,
                                    titleText, hintText, errorText);
        }
        // Converts the id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
