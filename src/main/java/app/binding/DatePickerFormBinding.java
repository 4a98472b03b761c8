/*
 * Binds a date-picking form: a DatePicker, a submit button, a header icon, a nested toolbar
 * binding, a panel and three text views. bind takes the root itself as the content layout. It then
 * looks up the remaining views by id in order and throws with the first missing id. Because
 * content and the root are one object, getRoot() and the content field return the same view. Only
 * bind is offered, so the layout is inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;

import app.resources.ResourceIds;

public final class DatePickerFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final GTUButton submitButton;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding built from the view with the toolbar id.
   */
  @NonNull
  public final BlankLayoutBinding header;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView hint;

  private DatePickerFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull DatePicker datePicker,
      @NonNull GTUButton submitButton, @NonNull ImageView icon, @NonNull BlankLayoutBinding header,
      @NonNull ConstraintLayout panel, @NonNull TextView label, @NonNull TextView message,
      @NonNull TextView hint) {
    this.rootView = rootView;
    this.content = content;
    this.datePicker = datePicker;
    this.submitButton = submitButton;
    this.icon = icon;
    this.header = header;
    this.panel = panel;
    this.label = label;
    this.message = message;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // content needs no lookup because the root is cast directly. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any child id is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = ResourceIds.submit_button;
      GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.header_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // The header is found as a plain View first, so its absence reports the toolbar id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs between the header and panel lookups, so it has already been called
      // if panel or a later view turns out to be missing.
      BlankLayoutBinding headerBinding = BlankLayoutBinding.bind(header);

      id = ResourceIds.panel_layout;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.message_text;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ResourceIds.hint_text;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as content.
      return new DatePickerFormBinding((ConstraintLayout) rootView, content, datePicker,
          submitButton, icon, headerBinding, panel, label, message, hint);
    }
    // For example, a missing hint_text is found only after every earlier lookup and the nested
    // header binding have run, and the message names hint_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
