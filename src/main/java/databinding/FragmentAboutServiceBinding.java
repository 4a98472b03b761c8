/*
 * Binds the ten buttons of the about-service screen to fields once, so callers reach them without
 * repeated lookups. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere, such as a fragment's own view. bind checks every required
 * id before it builds the object, so a binding never holds a null view, and getRoot returns the
 * same root that bind checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_about_service: the views its callers read, looked up by id.
 */
public final class FragmentAboutServiceBinding implements ViewBinding {
  /**
   * The root is private and read through getRoot. bind casts the given view to ConstraintLayout,
   * so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton aboutAppButton;

  @NonNull
  public final GTUButton aboutUsButton;

  @NonNull
  public final GTUButton backButton;

  @NonNull
  public final GTUButton contactButton;

  @NonNull
  public final GTUButton contactUsButton;

  @NonNull
  public final GTUButton documentButton;

  @NonNull
  public final GTUButton mapButton;

  @NonNull
  public final GTUButton termsButton;

  @NonNull
  public final GTUButton userButton;

  @NonNull
  public final GTUButton websiteButton;

  private FragmentAboutServiceBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton aboutAppButton, @NonNull GTUButton aboutUsButton, @NonNull GTUButton backButton, @NonNull GTUButton contactButton, @NonNull GTUButton contactUsButton, @NonNull GTUButton documentButton, @NonNull GTUButton mapButton, @NonNull GTUButton termsButton, @NonNull GTUButton userButton, @NonNull GTUButton websiteButton) {
    this.rootView = rootView;
    this.aboutAppButton = aboutAppButton;
    this.aboutUsButton = aboutUsButton;
    this.backButton = backButton;
    this.contactButton = contactButton;
    this.contactUsButton = contactUsButton;
    this.documentButton = documentButton;
    this.mapButton = mapButton;
    this.termsButton = termsButton;
    this.userButton = userButton;
    this.websiteButton = websiteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so that its layout params are generated for the root,
    // while adding stays under the attachToParent flag below. When that flag is true the parent
    // must not be null, or addView fails.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_about_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutServiceBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup breaks out of the block it still
    // names the view that was missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if mapButton is absent,
    // the later buttons are not looked up and the error names mapButton's resource.
    missingId: {
      id = ResourceIds.aboutAppButton;
      GTUButton aboutAppButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppButton == null) {
        break missingId;
      }

      id = ResourceIds.aboutUsButton;
      GTUButton aboutUsButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsButton == null) {
        break missingId;
      }

      id = ResourceIds.backButton;
      GTUButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.contactButton;
      GTUButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = ResourceIds.contactUsButton;
      GTUButton contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = ResourceIds.documentButton;
      GTUButton documentButton = ViewBindings.findChildViewById(rootView, id);
      if (documentButton == null) {
        break missingId;
      }

      id = ResourceIds.mapButton;
      GTUButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = ResourceIds.termsButton;
      GTUButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = ResourceIds.userButton;
      GTUButton userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      id = ResourceIds.websiteButton;
      GTUButton websiteButton = ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new FragmentAboutServiceBinding((ConstraintLayout) rootView, aboutAppButton, aboutUsButton, backButton, contactButton, contactUsButton, documentButton, mapButton, termsButton, userButton, websiteButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the failure surfaces as a NullPointerException instead of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
