/*
 * Binds warning_dialog: a title TextView and two GTUButton views under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind, which finds the three children by id in order.
 * bind throws on the first absent child, so a returned binding has all three fields set.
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
 * View binding for layout warning_dialog: the views its callers read, looked up by id.
 */
public final class WarningDialogBinding implements ViewBinding {
  /**
   * Private root kept for getRoot, stored as ConstraintLayout after the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GTUButton closeButton;

  @NonNull
  public final GTUButton actionButton;

  private WarningDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull GTUButton closeButton, @NonNull GTUButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog layout with no parent and without attaching it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it, and fails if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(com.go.tou.R.layout.warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed; if titleText and closeButton are found but
    // actionButton is not, the error names actionButton.
    missingId: {
      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      GTUButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new WarningDialogBinding((ConstraintLayout) rootView, titleText, closeButton, actionButton);
    }
    // Only a break reaches this line, so id always names a view that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
