/*
 * Binds the two_button_dialog layout: a title, a description and two GTUButton views under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which looks up the four
 * children in a fixed order. bind stops at the first child it cannot find and throws, naming that
 * child. A caller that already has an inflated view can call bind directly and skip the inflater.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout two_button_dialog: the views its callers read, looked up by id.
 */
public final class TwoButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final GTUButton positiveButton;

  @NonNull
  public final GTUButton negativeButton;

  private TwoButtonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull GTUButton positiveButton, @NonNull GTUButton negativeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the dialog root is built standalone and is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is fixed at false; attachment, if asked for, is done by the addView call
    // below, which fails with a null parent.
    View root = inflater.inflate(com.go.tou.R.layout.two_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the first id that was not
    // found; with titleText found and descriptionText missing, the exception names
    // descriptionText.
    missingId: {
      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.positiveButton;
      GTUButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.negativeButton;
      GTUButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      return new TwoButtonDialogBinding((ConstraintLayout) rootView, titleText, descriptionText, positiveButton, negativeButton);
    }
    // Reached only through a break, never after the return above, so id always holds the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
