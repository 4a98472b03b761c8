/*
 * Binds the reservations tab: an archive button, an empty-state view, a loading layout and the
 * reservation list. The loading layout is an included layout, so it is exposed as its own
 * BlankLayoutBinding built from the included root, while the empty-state view stays a plain View.
 * As in the other bindings, bind fails on the first missing id and names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import app.binding.BlankLayoutBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding for layout tab_reservations: the views its callers read, looked up by id.
 */
public final class FragmentReservationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabArchive;

  @NonNull
  public final View layoutEmpty;

  /**
   * Built by BlankLayoutBinding.bind from the view that carries the include's id, so it is only as
   * valid as that lookup.
   */
  @NonNull
  public final BlankLayoutBinding layoutLoading;

  @NonNull
  public final RecyclerView rvReservations;

  private FragmentReservationsBinding(@NonNull ConstraintLayout rootView, @NonNull ExtendedFloatingActionButton fabArchive, @NonNull View layoutEmpty, @NonNull BlankLayoutBinding layoutLoading, @NonNull RecyclerView rvReservations) {
    this.rootView = rootView;
    this.fabArchive = fabArchive;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoading = layoutLoading;
    this.rvReservations = rvReservations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the other inflate methods, the parent only supplies layout params unless
    // attachToParent is true, and in that case it must be non-null.
    View root = inflater.inflate(com.go.tou.R.layout.tab_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.fabArchive;
      ExtendedFloatingActionButton fabArchive = ViewBindings.findChildViewById(rootView, id);
      if (fabArchive == null) {
        break missingId;
      }

      id = ResourceIds.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The include's own id is looked up and checked before BlankLayoutBinding.bind is given
      // anything, so a missing include is reported under layoutLoading.
      id = com.go.tou.R.id.layoutLoading;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      BlankLayoutBinding layoutLoading = BlankLayoutBinding.bind(layoutLoadingView);

      id = ResourceIds.rvReservations;
      RecyclerView rvReservations = ViewBindings.findChildViewById(rootView, id);
      if (rvReservations == null) {
        break missingId;
      }

      // Reached only when all four views were found. layoutLoading here is the nested binding, not
      // the view.
      return new FragmentReservationsBinding((ConstraintLayout) rootView, fabArchive, layoutEmpty, layoutLoading, rvReservations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
