/*
 * Wraps an inflated fragment_active_monitoring tree so callers can reach its empty view, its
 * loading layout and its monitoring list without repeated lookups. Both inflate overloads build
 * the tree and pass it to bind. bind finds the three children in a fixed order and fails on the
 * first one absent, so a binding only exists when every field is filled.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.BlankLayoutBinding;
import app.resources.ResourceIds;

/**
 * View binding for layout fragment_active_monitoring: the views its callers read, looked up by id.
 */
public final class FragmentActiveMonitoringBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to ConstraintLayout, so a layout
   * with a different top view fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  /**
   * Holds a binding of an included layout rather than a plain view. bind builds it with
   * BlankLayoutBinding.bind from the child found under the loadingLayout id.
   */
  @NonNull
  public final BlankLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView monitoringList;

  private FragmentActiveMonitoringBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView, @NonNull BlankLayoutBinding loadingLayout, @NonNull RecyclerView monitoringList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingLayout = loadingLayout;
    this.monitoringList = monitoringList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveMonitoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is only passed so the root gets layout params sized for it; attachment happens on
    // the next lines. With attachToParent true, a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_active_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveMonitoringBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the child that was
    // not found. With emptyView absent, for example, no later id is assigned and the message names
    // emptyView.
    missingId: {
      id = ResourceIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.loadingLayout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      BlankLayoutBinding loadingLayout = BlankLayoutBinding.bind(loadingLayoutView);

      id = ResourceIds.monitoringList;
      RecyclerView monitoringList = ViewBindings.findChildViewById(rootView, id);
      if (monitoringList == null) {
        break missingId;
      }

      return new FragmentActiveMonitoringBinding((ConstraintLayout) rootView, emptyView, loadingLayout, monitoringList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
