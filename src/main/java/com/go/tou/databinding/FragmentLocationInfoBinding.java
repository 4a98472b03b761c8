/*
 * Gathers the twenty-two required children of layout fragment_location_info into one immutable
 * object: two GTUButtons, nine LinearLayouts, two RecyclerViews, a ShimmerFrameLayout, a
 * DotsIndicator and seven TextViews. Both inflate overloads build the tree and hand its root to
 * bind, which also serves callers holding an existing tree. bind looks the ids up in alphabetical
 * order of field name, makes no nested bindings, and builds the instance only when all are
 * present. The first missing id stops binding with a NullPointerException that names it.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.go.tou.lib.dotsinicator.DotsIndicator;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_location_info: the views its callers read, looked up by id.
 */
public final class FragmentLocationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton btnBooking;

  @NonNull
  public final GTUButton btnOrderServices;

  /**
   * Like the other LinearLayout fields, found by its own id; bind does not check how these views
   * nest in the tree.
   */
  @NonNull
  public final LinearLayout llAdditionalInfo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAmenities;

  @NonNull
  public final LinearLayout llBooking;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final LinearLayout llWorkingHours;

  /**
   * rvAmenities and rvTripadvisor are two separate RecyclerViews, each required by its own id.
   */
  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final RecyclerView rvTripadvisor;

  /**
   * Typed as ShimmerFrameLayout, so bind fails with a ClassCastException if the view with this id
   * is another class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final DotsIndicator tripadvisorDots;

  @NonNull
  public final TextView tripadvisorTitle;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShowAllAmenities;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWorkingHours;

  /**
   * Private and called only from bind. Nine LinearLayout and seven TextView parameters are
   * positional, so two of one type swapped in the call compile and bind the wrong views; the call
   * in bind must keep this order.
   */
  private FragmentLocationInfoBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnBooking, @NonNull GTUButton btnOrderServices, @NonNull LinearLayout llAdditionalInfo, @NonNull LinearLayout llAddress, @NonNull LinearLayout llAmenities, @NonNull LinearLayout llBooking, @NonNull LinearLayout llContact, @NonNull LinearLayout llMain, @NonNull LinearLayout llPhone, @NonNull LinearLayout llWebsite, @NonNull LinearLayout llWorkingHours, @NonNull RecyclerView rvAmenities, @NonNull RecyclerView rvTripadvisor, @NonNull ShimmerFrameLayout shimmer, @NonNull DotsIndicator tripadvisorDots, @NonNull TextView tripadvisorTitle, @NonNull TextView tvAdditionalInfo, @NonNull TextView tvAddress, @NonNull TextView tvPhone, @NonNull TextView tvShowAllAmenities, @NonNull TextView tvWebsite, @NonNull TextView tvWorkingHours) {
    this.rootView = rootView;
    this.btnBooking = btnBooking;
    this.btnOrderServices = btnOrderServices;
    this.llAdditionalInfo = llAdditionalInfo;
    this.llAddress = llAddress;
    this.llAmenities = llAmenities;
    this.llBooking = llBooking;
    this.llContact = llContact;
    this.llMain = llMain;
    this.llPhone = llPhone;
    this.llWebsite = llWebsite;
    this.llWorkingHours = llWorkingHours;
    this.rvAmenities = rvAmenities;
    this.rvTripadvisor = rvTripadvisor;
    this.shimmer = shimmer;
    this.tripadvisorDots = tripadvisorDots;
    this.tripadvisorTitle = tripadvisorTitle;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
    this.tvShowAllAmenities = tvShowAllAmenities;
    this.tvWebsite = tvWebsite;
    this.tvWorkingHours = tvWorkingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout bind cast, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root, not parent; when
    // attachToParent is true, addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null, so control leaves the block with id on the
    // absent view. For example, if llMain is missing after the first seven lookups succeed, the
    // fourteen lookups from llPhone on never run and the message names ResourceIds.llMain.
    missingId: {
      // Searches rootView's descendants, not rootView itself, so the root's own id never satisfies
      // a lookup.
      id = ResourceIds.btnBooking;
      GTUButton btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = ResourceIds.btnOrderServices;
      GTUButton btnOrderServices = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderServices == null) {
        break missingId;
      }

      id = ResourceIds.llAdditionalInfo;
      LinearLayout llAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalInfo == null) {
        break missingId;
      }

      id = ResourceIds.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = ResourceIds.llAmenities;
      LinearLayout llAmenities = ViewBindings.findChildViewById(rootView, id);
      if (llAmenities == null) {
        break missingId;
      }

      id = ResourceIds.llBooking;
      LinearLayout llBooking = ViewBindings.findChildViewById(rootView, id);
      if (llBooking == null) {
        break missingId;
      }

      id = ResourceIds.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = ResourceIds.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = ResourceIds.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = ResourceIds.llWebsite;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = ResourceIds.llWorkingHours;
      LinearLayout llWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingHours == null) {
        break missingId;
      }

      id = ResourceIds.rvAmenities;
      RecyclerView rvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (rvAmenities == null) {
        break missingId;
      }

      id = ResourceIds.rvTripadvisor;
      RecyclerView rvTripadvisor = ViewBindings.findChildViewById(rootView, id);
      if (rvTripadvisor == null) {
        break missingId;
      }

      // A found view of another class fails at this assignment with a ClassCastException, not
      // through the missing-id path.
      id = ResourceIds.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ResourceIds.tripadvisorDots;
      DotsIndicator tripadvisorDots = ViewBindings.findChildViewById(rootView, id);
      if (tripadvisorDots == null) {
        break missingId;
      }

      id = ResourceIds.tripadvisorTitle;
      TextView tripadvisorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripadvisorTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvAdditionalInfo;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = ResourceIds.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ResourceIds.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ResourceIds.tvShowAllAmenities;
      TextView tvShowAllAmenities = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllAmenities == null) {
        break missingId;
      }

      id = ResourceIds.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // Last of the twenty-two lookups; passing it is the only way to reach the constructor below.
      id = ResourceIds.tvWorkingHours;
      TextView tvWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingHours == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new FragmentLocationInfoBinding((ConstraintLayout) rootView, btnBooking, btnOrderServices, llAdditionalInfo, llAddress, llAmenities, llBooking, llContact, llMain, llPhone, llWebsite, llWorkingHours, rvAmenities, rvTripadvisor, shimmer, tripadvisorDots, tripadvisorTitle, tvAdditionalInfo, tvAddress, tvPhone, tvShowAllAmenities, tvWebsite, tvWorkingHours);
    }
    // Only reached after a break; getResourceName makes the id readable and throws
    // Resources.NotFoundException itself if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
