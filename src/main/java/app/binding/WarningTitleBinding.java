/*
 * Binds warning_title: a title TextView, a description TextView and two GTUButton views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which searches the four children by
 * id in declaration order. bind returns a binding only when all four are found and otherwise
 * throws, naming the first child that is missing.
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
 * View binding for layout warning_title: the views its callers read, looked up by id.
 */
public final class WarningTitleBinding implements ViewBinding {
  /**
   * The root bind was given, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final GTUButton closeButton;

  @NonNull
  public final GTUButton actionButton;

  private WarningTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull GTUButton closeButton, @NonNull GTUButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false here whatever the caller asked; attaching is done separately below
    // and relies on a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.warning_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves the failing id; with titleText found and
    // descriptionText absent, the exception names descriptionText and the two button lookups never
    // run.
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

      return new WarningTitleBinding((ConstraintLayout) rootView, titleText, descriptionText, closeButton, actionButton);
    }
    // Reached only through a break; the resource name of the stored id is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
