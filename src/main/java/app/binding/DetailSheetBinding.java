/*
 * Binds a detail sheet made of two images, two ConstraintLayouts and eight text views. inflate
 * builds the detail_sheet layout and delegates to bind. bind finds each view by id in a fixed
 * order and throws an exception naming the first id it cannot find. The details field is the root
 * itself, while content is a separate child found by the sheet_content id. Every field is final,
 * and all are non-null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class DetailSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root by sheet_content, so it is a different object from getRoot().
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView badge;

  /**
   * The same object as the root: getRoot() and details both return it.
   */
  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView website;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView notes;

  private DetailSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView logo, @NonNull ImageView badge,
      @NonNull ConstraintLayout details, @NonNull TextView name, @NonNull TextView address,
      @NonNull TextView phone, @NonNull TextView email, @NonNull TextView website,
      @NonNull TextView hours, @NonNull TextView rating, @NonNull TextView notes) {
    this.rootView = rootView;
    this.content = content;
    this.logo = logo;
    this.badge = badge;
    this.details = details;
    this.name = name;
    this.address = address;
    this.phone = phone;
    this.email = email;
    this.website = website;
    this.hours = hours;
    this.rating = rating;
    this.notes = notes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is handled by the branch
    // below.
    View root = inflater.inflate(LayoutIds.detail_sheet, parent, false);
    // A true flag dereferences parent, so a parent is needed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.sheet_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.logo_image;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.badge_image;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root is cast here, after the logo and badge lookups. A root of the wrong type throws
      // ClassCastException at this point, before any text view is checked.
      ConstraintLayout details = (ConstraintLayout) rootView;

      // The eight text views are read in order from here, and the first missing one stops the
      // search. For example, a missing detail_phone leaves email, website, hours, rating and notes
      // unchecked.
      id = ResourceIds.detail_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.detail_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ResourceIds.detail_phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = ResourceIds.detail_email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = ResourceIds.detail_website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = ResourceIds.detail_hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = ResourceIds.detail_rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = ResourceIds.detail_notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as details.
      return new DetailSheetBinding((ConstraintLayout) rootView, content, logo, badge, details,
          name, address, phone, email, website, hours, rating, notes);
    }
    // id names the lookup that failed, and getResourceName converts it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
